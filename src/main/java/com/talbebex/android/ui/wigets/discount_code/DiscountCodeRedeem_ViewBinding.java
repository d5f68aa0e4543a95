/*
 * Connects a DiscountCodeRedeem view to its child views. The constructor looks up six views by
 * resource id in the source view and stores them in the target's fields, and unbind later clears
 * them. Each lookup is required, so a layout that lacks one of the ids makes construction throw an
 * exception that names the field. unbind may run only once per binding.
 */
package com.talbebex.android.ui.wigets.discount_code;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbebex.android.R;

public final class DiscountCodeRedeem_ViewBinding implements Unbinder {
    private DiscountCodeRedeem target;

    public DiscountCodeRedeem_ViewBinding(DiscountCodeRedeem target) {
        // The target also serves as the source, so the ids are searched inside the
        // DiscountCodeRedeem view itself.
        this(target, target);
    }

    public DiscountCodeRedeem_ViewBinding(DiscountCodeRedeem target, View source) {
        this.target = target;

        target.redeemCodeToggle = Utils.findRequiredViewAsType(source, R.id.discount_code_redeem_toggle, "field 'redeemCodeToggle'", TextView.class);
        target.redeemCodeText = Utils.findRequiredViewAsType(source, R.id.discount_code_redeem_text, "field 'redeemCodeText'", TextView.class);
        target.redeemCodeMessage = Utils.findRequiredViewAsType(source, R.id.discount_code_redeem_message, "field 'redeemCodeMessage'", TextView.class);
        target.redeemCodeMessageContainer = Utils.findRequiredView(source, R.id.discount_code_redeem_message_container, "field 'redeemCodeMessageContainer'");
        target.redeemCodeControl = Utils.findRequiredViewAsType(source, R.id.discount_code_redeem_control, "field 'redeemCodeControl'", EditText.class);
        target.redeemCodeAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.discount_code_redeem_additional_info, "field 'redeemCodeAdditionalInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscountCodeRedeem target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redeemCodeToggle = null;
        target.redeemCodeText = null;
        target.redeemCodeMessage = null;
        target.redeemCodeMessageContainer = null;
        target.redeemCodeControl = null;
        target.redeemCodeAdditionalInfo = null;
    }
}
