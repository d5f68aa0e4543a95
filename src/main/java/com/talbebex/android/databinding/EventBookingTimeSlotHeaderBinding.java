package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public abstract class EventBookingTimeSlotHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View eventCard;

  protected EventBookingTimeSlotHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View eventCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventCard = eventCard;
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
    return ViewDataBinding.<EventBookingTimeSlotHeaderBinding>inflateInternal(inflater, R.layout.event_booking_time_slot_header, null, false, component);
  }

  public static EventBookingTimeSlotHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventBookingTimeSlotHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventBookingTimeSlotHeaderBinding)bind(component, view, R.layout.event_booking_time_slot_header);
  }
}
