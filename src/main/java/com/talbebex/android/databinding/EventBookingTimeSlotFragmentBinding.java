package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotViewModel;

public abstract class EventBookingTimeSlotFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View backTitleToolbar;

  @NonNull
  public final RecyclerView listRecyclerView;

  @Bindable
  protected EventBookingTimeSlotViewModel mViewModel;

  protected EventBookingTimeSlotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, View backTitleToolbar, RecyclerView listRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.backTitleToolbar = backTitleToolbar;
    this.listRecyclerView = listRecyclerView;
  }

  public abstract void setViewModel(@Nullable EventBookingTimeSlotViewModel viewModel);

  @Nullable
  public EventBookingTimeSlotViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EventBookingTimeSlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBookingTimeSlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventBookingTimeSlotFragmentBinding>inflateInternal(inflater, R.layout.event_booking_time_slot_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EventBookingTimeSlotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBookingTimeSlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventBookingTimeSlotFragmentBinding>inflateInternal(inflater, R.layout.event_booking_time_slot_fragment, null, false, component);
  }

  public static EventBookingTimeSlotFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventBookingTimeSlotFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventBookingTimeSlotFragmentBinding)bind(component, view, R.layout.event_booking_time_slot_fragment);
  }
}
