/*
 * Attaches a PaymentMethodPicker to its ViewPager and CirclePageIndicator children by id, and
 * unbind releases both references. Both views are required, so a missing or wrongly typed view
 * makes the constructor throw, and calling unbind twice throws IllegalStateException.
 */
package com.talbebex.android.ui.wigets.payments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbebex.android.R;
import com.talbebex.android.ui.wigets.pageindicators.CirclePageIndicator;

public final class PaymentMethodPicker_ViewBinding implements Unbinder {
    private PaymentMethodPicker target;

    public PaymentMethodPicker_ViewBinding(PaymentMethodPicker target) {
        this(target, target);
    }

    public PaymentMethodPicker_ViewBinding(PaymentMethodPicker target, View source) {
        this.target = target;

        target.vPager = Utils.findRequiredViewAsType(source, R.id.payment_method_picker_pager, "field 'vPager'", ViewPager.class);
        target.vPageIndicator = Utils.findRequiredViewAsType(source, R.id.payment_method_picker_indicator, "field 'vPageIndicator'", CirclePageIndicator.class);
    }

    @Override
    public void unbind() {
        PaymentMethodPicker target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.vPager = null;
        target.vPageIndicator = null;
    }
}
