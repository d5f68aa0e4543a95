/*
 * Abstract data binding base for the time-slot booking screen, holding direct references to four
 * views and the current view model. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with event_booking_time_slot_fragment, and both bind overloads
 * end in the superclass bind with the same id. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). Subclasses supply the views through the constructor and
 * implement setViewModel, and getViewModel returns whatever was last stored in mViewModel.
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
import com.google.android.material.button.MaterialButton;
import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotViewModel;
import com.talbebex.android.ui.wigets.ProgressView;

/**
 * Binding for event_booking_time_slot_fragment. It exposes the action button, toolbar, list and
 * progress views plus the bindable view model.
 */
public abstract class EventBookingTimeSlotFragmentBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final View backTitleToolbar;

  public final RecyclerView listRecyclerView;

  public final ProgressView progress;

  /**
   * Subclasses write this field in setViewModel, and getViewModel reads it back unchecked, so it
   * is null until a model is set.
   */
  @Bindable
  protected EventBookingTimeSlotViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData fields the concrete binding observes.
   */
  protected EventBookingTimeSlotFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionButton, View backTitleToolbar,
      RecyclerView listRecyclerView, ProgressView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here and final afterwards, so these views stay fixed for the life of the
    // binding.
    this.actionButton = actionButton;
    this.backTitleToolbar = backTitleToolbar;
    this.listRecyclerView = listRecyclerView;
    this.progress = progress;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null is allowed.
   */
  public abstract void setViewModel(@Nullable EventBookingTimeSlotViewModel viewModel);

  @Nullable
  public EventBookingTimeSlotViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EventBookingTimeSlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBookingTimeSlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type, with no cast at
    // the call site.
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
    // A null root with attachToRoot false yields a detached view whose root layout attributes get
    // no LayoutParams until it is added to a container.
    return ViewDataBinding.<EventBookingTimeSlotFragmentBinding>inflateInternal(inflater, R.layout.event_booking_time_slot_fragment, null, false, component);
  }

  /**
   * The view must come from the event_booking_time_slot_fragment layout, because the result is cast
   * to this type.
   */
  public static EventBookingTimeSlotFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventBookingTimeSlotFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventBookingTimeSlotFragmentBinding)bind(component, view, R.layout.event_booking_time_slot_fragment);
  }
}
