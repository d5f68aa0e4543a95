/*
 * ButterKnife binding that finds a BookingPlacePicker's increment button, decrement button and
 * count label by id and stores them in its fields. unbind later nulls those fields and detaches
 * the binding.
 */
package com.talbebex.android.ui.wigets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbebex.android.R;

public final class BookingPlacePicker_ViewBinding implements Unbinder {
  private BookingPlacePicker target;

  public BookingPlacePicker_ViewBinding(BookingPlacePicker target) {
    // Searches the picker's own view tree, so its layout must already be inflated into it.
    this(target, target);
  }

  public BookingPlacePicker_ViewBinding(BookingPlacePicker target, View source) {
    this.target = target;

    target.vIncrementBtn = Utils.findRequiredViewAsType(source, R.id.booking_place_picker_increment, "field 'vIncrementBtn'", TextView.class);
    target.vDecrementBtn = Utils.findRequiredViewAsType(source, R.id.booking_place_picker_decrement, "field 'vDecrementBtn'", TextView.class);
    target.vCount = Utils.findRequiredViewAsType(source, R.id.booking_place_picker_count, "field 'vCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingPlacePicker target = this.target;
    // Because target is nulled below, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIncrementBtn = null;
    target.vDecrementBtn = null;
    target.vCount = null;
  }
}
