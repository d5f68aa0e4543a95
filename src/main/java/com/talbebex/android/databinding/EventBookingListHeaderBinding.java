/*
 * Inflates or attaches the event_booking_list_header layout and hands back a binding whose one
 * exposed view is the month picker. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the event_booking_list_header layout id. The
 * overloads without a component pass DataBindingUtil's default component. The protected
 * constructor is where a subclass supplies the picker view it found in that layout.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.ui.wigets.monthpicker.MonthPicker;

public abstract class EventBookingListHeaderBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so callers can use it directly instead of
   * looking the picker up by id.
   */
  @NonNull
  public final MonthPicker eventBookingMonthPicker;

  /**
   * Protected so that only subclasses create instances; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected EventBookingListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MonthPicker eventBookingMonthPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventBookingMonthPicker = eventBookingMonthPicker;
  }

  @NonNull
  public static EventBookingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @NonNull
  @Deprecated
  public static EventBookingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's component replaces the default one that the shorter overload would use.
    return ViewDataBinding.<EventBookingListHeaderBinding>inflateInternal(inflater, R.layout.event_booking_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static EventBookingListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container to take layout parameters from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @NonNull
  @Deprecated
  public static EventBookingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot leave the inflated view detached.
    return ViewDataBinding.<EventBookingListHeaderBinding>inflateInternal(inflater, R.layout.event_booking_list_header, null, false, component);
  }

  public static EventBookingListHeaderBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @Deprecated
  public static EventBookingListHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a binding for the given layout id, and the cast narrows it to
    // this type.
    return (EventBookingListHeaderBinding)bind(component, view, R.layout.event_booking_list_header);
  }
}
