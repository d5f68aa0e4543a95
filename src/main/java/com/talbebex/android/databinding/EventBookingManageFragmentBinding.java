/*
 * Typed access to event_booking_manage_fragment: a progress view, a RecyclerView and a top app
 * bar, plus an EventBookingManageViewModel held as the bindable variable. The inflate and bind
 * overloads go through ViewDataBinding.inflateInternal or bind with this layout id. The overloads
 * without a component use DataBindingUtil's default component. The constructor receives the three
 * views from a subclass. The subclass also implements setViewModel, so that storing the model can
 * trigger a rebind, while getViewModel simply returns the stored reference.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.events.booking.manage.EventBookingManageViewModel;
import com.talbebex.android.ui.wigets.ProgressView;

public abstract class EventBookingManageFragmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; a subclass can change its visibility to follow the view model.
   */
  @NonNull
  public final ProgressView progress;

  /**
   * Exposed so that the screen can attach an adapter and layout manager itself; nothing in this
   * class configures it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Final and non-null, so the screen can set up the toolbar directly.
   */
  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected EventBookingManageViewModel mViewModel;

  /**
   * The views come in the order progress, recycler, toolbar, and each is assigned to its field
   * once.
   */
  protected EventBookingManageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressView progress, RecyclerView recyclerView,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.topAppBar = topAppBar;
  }

  /**
   * Left abstract so that the implementation can combine storing the model with marking the
   * binding dirty.
   */
  public abstract void setViewModel(@Nullable EventBookingManageViewModel viewModel);

  @Nullable
  public EventBookingManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EventBookingManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @NonNull
  @Deprecated
  public static EventBookingManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The supplied component takes the place of the default.
    return ViewDataBinding.<EventBookingManageFragmentBinding>inflateInternal(inflater, R.layout.event_booking_manage_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EventBookingManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @NonNull
  @Deprecated
  public static EventBookingManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attachToRoot leaves the view detached.
    return ViewDataBinding.<EventBookingManageFragmentBinding>inflateInternal(inflater, R.layout.event_booking_manage_fragment, null, false, component);
  }

  public static EventBookingManageFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @Deprecated
  public static EventBookingManageFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding result for the layout id to this type.
    return (EventBookingManageFragmentBinding)bind(component, view, R.layout.event_booking_manage_fragment);
  }
}
