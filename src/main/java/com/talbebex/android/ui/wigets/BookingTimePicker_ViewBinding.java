/*
 * ButterKnife binding that finds a BookingTimePicker's slider container and its time, start and
 * end labels inside a source view and writes them into its fields. unbind nulls them and can run
 * only once.
 */
package com.talbebex.android.ui.wigets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbebex.android.R;

public final class BookingTimePicker_ViewBinding implements Unbinder {
  private BookingTimePicker target;

  public BookingTimePicker_ViewBinding(BookingTimePicker target) {
    this(target, target);
  }

  public BookingTimePicker_ViewBinding(BookingTimePicker target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the quoted field
    // name appears in that message.
    target.sliderContainer = Utils.findRequiredViewAsType(source, R.id.booking_time_picker_picker, "field 'sliderContainer'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.booking_time_picker_tv_time, "field 'tvTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.booking_time_picker_tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.booking_time_picker_tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingTimePicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.sliderContainer = null;
    target.tvTime = null;
    target.tvStart = null;
    target.tvEnd = null;
  }
}
