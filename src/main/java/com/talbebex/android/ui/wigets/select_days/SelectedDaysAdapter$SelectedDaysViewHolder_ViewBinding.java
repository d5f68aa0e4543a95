/*
 * Fills a SelectedDaysViewHolder's title, checkbox and top divider fields from one inflated row,
 * and unbind nulls them again. There is only a two-argument constructor, because a ViewHolder is
 * not itself a View, so the row view must be passed in as the source.
 */
package com.talbebex.android.ui.wigets.select_days;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbebex.android.R;
import com.talbebex.android.ui.wigets.CircularCheckBox;

public class SelectedDaysAdapter$SelectedDaysViewHolder_ViewBinding implements Unbinder {
    private SelectedDaysAdapter.SelectedDaysViewHolder target;

    public SelectedDaysAdapter$SelectedDaysViewHolder_ViewBinding(SelectedDaysAdapter.SelectedDaysViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.create_event_selected_days_item_tv_title, "field 'tvTitle'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.create_event_selected_days_item_checkbox, "field 'checkBox'", CircularCheckBox.class);
        // The divider is looked up as a plain View with no type cast, since the adapter only
        // changes its visibility.
        target.vTopDivider = Utils.findRequiredView(source, R.id.create_event_selected_days_item_top_divider, "field 'vTopDivider'");
    }

    @Override
    public void unbind() {
        SelectedDaysAdapter.SelectedDaysViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.checkBox = null;
        target.vTopDivider = null;
    }
}
