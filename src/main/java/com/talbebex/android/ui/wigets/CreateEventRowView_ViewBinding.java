/*
 * ButterKnife binding that CreateEventRowView.init reaches through ButterKnife.bind, with the
 * inflated row as source. It looks up the primary, secondary and info labels, the disclosure view
 * and the Toggle by id and stores them in the row's fields. unbind nulls them and can run once.
 */
package com.talbebex.android.ui.wigets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbebex.android.R;

public class CreateEventRowView_ViewBinding implements Unbinder {
  private CreateEventRowView target;

  public CreateEventRowView_ViewBinding(CreateEventRowView target) {
    this(target, target);
  }

  public CreateEventRowView_ViewBinding(CreateEventRowView target, View source) {
    this.target = target;

    target.tvPrimary = Utils.findRequiredViewAsType(source, R.id.create_event_row_tv_primary, "field 'tvPrimary'", TextView.class);
    target.tvSecondary = Utils.findRequiredViewAsType(source, R.id.create_event_row_tv_secondary, "field 'tvSecondary'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.create_event_row_tv_info, "field 'tvInfo'", TextView.class);
    // vDisclosure is a plain View, so only its presence is checked, not its type.
    target.vDisclosure = Utils.findRequiredView(source, R.id.create_event_row_disclosure, "field 'vDisclosure'");
    target.toggle = Utils.findRequiredViewAsType(source, R.id.create_event_row_toggle, "field 'toggle'", Toggle.class);
  }

  @Override
  public void unbind() {
    CreateEventRowView target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrimary = null;
    target.tvSecondary = null;
    target.tvInfo = null;
    target.vDisclosure = null;
    target.toggle = null;
  }
}
