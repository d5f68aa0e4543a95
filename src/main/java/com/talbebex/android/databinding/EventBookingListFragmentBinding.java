/*
 * Gives typed access to the event booking list layout's progress bar, recycler view and toolbar,
 * and holds the bindable list view model. Instances come from the static inflate and bind
 * factories, which pass this layout's resource to ViewDataBinding. The subclass fills the view
 * fields through the constructor and implements setViewModel, which drives the progress bar's
 * visibility.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.events.booking.list.EventBookingListViewModel;

@SuppressWarnings("unchecked")
public abstract class EventBookingListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last set, including null.
   */
  @Bindable
  protected EventBookingListViewModel mViewModel;

  /**
   * The local field count sizes the base class's table of observed values; the subclass passes
   * one.
   */
  protected EventBookingListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress, RecyclerView recyclerView,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.topAppBar = topAppBar;
  }

  public abstract void setViewModel(@Nullable EventBookingListViewModel viewModel);

  @Nullable
  public EventBookingListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated layout is attached
   * to root.
   */
  @NonNull
  public static EventBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventBookingListFragmentBinding>inflateInternal(inflater, R.layout.event_booking_list_fragment, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller places the returned root view.
   */
  @NonNull
  public static EventBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventBookingListFragmentBinding>inflateInternal(inflater, R.layout.event_booking_list_fragment, null, false, component);
  }

  /**
   * The view must be this layout's root, and the result is cast to this type.
   */
  public static EventBookingListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventBookingListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EventBookingListFragmentBinding)bind(component, view, R.layout.event_booking_list_fragment);
  }
}
