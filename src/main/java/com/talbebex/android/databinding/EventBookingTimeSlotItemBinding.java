/*
 * Declares the views of event_booking_time_slot_item that callers reach after inflating or binding
 * it: the card at the root and its time and status texts. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the base
 * bind; both return the layout's concrete binding class. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.talbebex.android.R;

public abstract class EventBookingTimeSlotItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView eventCard;

  @NonNull
  public final TextView eventStatus;

  @NonNull
  public final TextView eventTime;

  /**
   * _localFieldCount is the number of observed fields, chosen by the concrete class.
   */
  protected EventBookingTimeSlotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView eventCard, TextView eventStatus, TextView eventTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventCard = eventCard;
    this.eventStatus = eventStatus;
    this.eventTime = eventTime;
  }

  @NonNull
  public static EventBookingTimeSlotItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot true the inflated card is added to root; with false, root still supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBookingTimeSlotItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<EventBookingTimeSlotItemBinding>inflateInternal(inflater, R.layout.event_booking_time_slot_item, root, attachToRoot, component);
  }

  @NonNull
  public static EventBookingTimeSlotItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBookingTimeSlotItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With no parent view, the card's own layout_ attributes are not turned into layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<EventBookingTimeSlotItemBinding>inflateInternal(inflater, R.layout.event_booking_time_slot_item, null, false, component);
  }

  @NonNull
  public static EventBookingTimeSlotItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBookingTimeSlotItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The view must be the root of an inflated event_booking_time_slot_item hierarchy for the cast
    // to hold.
    return (EventBookingTimeSlotItemBinding)bind(component, view, R.layout.event_booking_time_slot_item);
  }
}
