/*
 * Abstract data binding base for the time-slot header layout. The eventCard field is given once
 * through the constructor, and mViewModel holds the view model that subclasses set. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with event_booking_time_slot_header, and both
 * bind overloads end in the superclass bind with the same id. Overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotViewModel;

/**
 * Binding for event_booking_time_slot_header. It holds the eventCard view and the bindable view
 * model.
 */
public abstract class EventBookingTimeSlotHeaderBinding extends ViewDataBinding {
  public final View eventCard;

  /**
   * Holds whatever setViewModel last stored, and getViewModel returns it as is, so it reads null
   * before the first call.
   */
  @Bindable
  protected EventBookingTimeSlotViewModel mViewModel;

  protected EventBookingTimeSlotHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View eventCard) {
    super(_bindingComponent, _root, _localFieldCount);
    // eventCard is typed as a plain View, so callers must cast it themselves before making
    // card-specific calls.
    this.eventCard = eventCard;
  }

  /**
   * Implementations store the model. Passing null is allowed.
   */
  public abstract void setViewModel(@Nullable EventBookingTimeSlotViewModel viewModel);

  @Nullable
  public EventBookingTimeSlotViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EventBookingTimeSlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBookingTimeSlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated header is added to root or only takes layout
    // params from it.
    return ViewDataBinding.<EventBookingTimeSlotHeaderBinding>inflateInternal(inflater, R.layout.event_booking_time_slot_header, root, attachToRoot, component);
  }

  @NonNull
  public static EventBookingTimeSlotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBookingTimeSlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the header comes back detached until a caller adds it.
    return ViewDataBinding.<EventBookingTimeSlotHeaderBinding>inflateInternal(inflater, R.layout.event_booking_time_slot_header, null, false, component);
  }

  /**
   * Uses the default binding component.
   */
  public static EventBookingTimeSlotHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventBookingTimeSlotHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the event_booking_time_slot_header layout, because the result is cast
    // to this type.
    return (EventBookingTimeSlotHeaderBinding)bind(component, view, R.layout.event_booking_time_slot_header);
  }
}
