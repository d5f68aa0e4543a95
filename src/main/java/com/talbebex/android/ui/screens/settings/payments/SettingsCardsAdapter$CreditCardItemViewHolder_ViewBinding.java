/*
 * Binds the seven view fields of a card row holder to views in the row layout and later clears
 * them. The constructor looks up each view in source by id and assigns it straight onto the target
 * holder. unbind drops those references again. The target stays set between the two calls.
 */
package com.talbebex.android.ui.screens.settings.payments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbebex.android.prod.R;

public class SettingsCardsAdapter$CreditCardItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once unbind has run, which is how a repeat call is
   * detected.
   */
  private SettingsCardsAdapter.CreditCardItemViewHolder target;

  public SettingsCardsAdapter$CreditCardItemViewHolder_ViewBinding(SettingsCardsAdapter.CreditCardItemViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is absent or the view has the wrong
    // type. The quoted string names the field in that error.
    target.tvCardEnding = Utils.findRequiredViewAsType(source, R.id.payment_tv_card_ending, "field 'tvCardEnding'", TextView.class);
    target.tvCardDate = Utils.findRequiredViewAsType(source, R.id.payment_tv_card_date, "field 'tvCardDate'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.payment_iv_card, "field 'ivCard'", ImageView.class);
    // Plain View lookups need no cast, so findRequiredView is used instead of the typed variant.
    target.vRemove = Utils.findRequiredView(source, com.talbebex.android.R.id.payment_v_remove, "field 'vRemove'");
    target.vTopLine = Utils.findRequiredView(source, com.talbebex.android.R.id.payment_settings_item_top_line, "field 'vTopLine'");
    target.tvDelete = Utils.findRequiredViewAsType(source, com.talbebex.android.R.id.payment_tv_delete, "field 'tvDelete'", TextView.class);
    target.vCardContainer = Utils.findRequiredView(source, com.talbebex.android.R.id.payment_card_container, "field 'vCardContainer'");
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are nulled, so
    // only the first call gets past the null check. A second call throws.
    SettingsCardsAdapter.CreditCardItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardEnding = null;
    target.tvCardDate = null;
    target.ivCard = null;
    target.vRemove = null;
    target.vTopLine = null;
    target.tvDelete = null;
    target.vCardContainer = null;
  }
}
