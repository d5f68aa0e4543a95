/*
 * Fills each bound field of a DatePicker by looking up its id under a root view and clears them
 * all on unbind. DatePicker.init reaches this through ButterKnife.bind, passing the inflated
 * layout as the root.
 */
package com.talbebex.android.ui.wigets.timepicker;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbebex.android.R;

public class DatePicker_ViewBinding implements Unbinder {
  private DatePicker target;

  public DatePicker_ViewBinding(DatePicker target) {
    // Uses the picker itself as the root view for the lookups.
    this(target, target);
  }

  public DatePicker_ViewBinding(DatePicker target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has the wrong type, and the
    // quoted field name goes into the message.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker_date, "field 'datePicker'", NumberPicker.class);
    target.hoursPicker = Utils.findRequiredViewAsType(source, R.id.date_picker_hours, "field 'hoursPicker'", NumberPicker.class);
    target.minutesPicker = Utils.findRequiredViewAsType(source, R.id.date_picker_minutes, "field 'minutesPicker'", NumberPicker.class);
    target.weeksPicker = Utils.findRequiredViewAsType(source, R.id.date_picker_weeks, "field 'weeksPicker'", NumberPicker.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.date_picker_tv_hours, "field 'tvHours'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.date_picker_tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvWeeks = Utils.findRequiredViewAsType(source, R.id.date_picker_tv_weeks, "field 'tvWeeks'", TextView.class);
    target.vTopDivider = Utils.findRequiredView(source, R.id.date_picker_top_divider, "field 'vTopDivider'");
    target.vBottomDivider = Utils.findRequiredView(source, R.id.date_picker_bottom_divider, "field 'vBottomDivider'");
  }

  @Override
  public void unbind() {
    DatePicker target = this.target;
    // The target is dropped on the first call, so a second unbind throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
    target.hoursPicker = null;
    target.minutesPicker = null;
    target.weeksPicker = null;
    target.tvHours = null;
    target.tvMinutes = null;
    target.tvWeeks = null;
    target.vTopDivider = null;
    target.vBottomDivider = null;
  }
}
