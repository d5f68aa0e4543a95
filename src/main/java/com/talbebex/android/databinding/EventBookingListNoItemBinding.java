/*
 * Typed entry point for the event_booking_list_no_item layout, which holds an
 * EventBookingListViewModel as its one bindable variable. The inflate and bind overloads create or
 * wrap the layout through ViewDataBinding. The overloads without a component use DataBindingUtil's
 * default component. The view model is stored in mViewModel, which only the abstract setViewModel
 * writes. A subclass implements setViewModel, so storing the model can also schedule a rebind.
 * getViewModel only reads the stored reference back.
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
import com.talbebex.android.ui.screens.events.booking.list.EventBookingListViewModel;

public abstract class EventBookingListNoItemBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; protected so the implementing subclass can write it and
   * read it when it binds.
   */
  @Bindable
  protected EventBookingListViewModel mViewModel;

  /**
   * No views are exposed as fields, so only the shared ViewDataBinding arguments are passed up.
   */
  protected EventBookingListNoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the implementation can store the model, mark the binding dirty and schedule a
   * rebind in one call.
   */
  public abstract void setViewModel(@Nullable EventBookingListViewModel viewModel);

  @Nullable
  public EventBookingListViewModel getViewModel() {
    // Returns whatever setViewModel last stored, including null.
    return mViewModel;
  }

  @NonNull
  public static EventBookingListNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component; attachToRoot decides whether the view joins root or
    // only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @NonNull
  @Deprecated
  public static EventBookingListNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's component instead of the default one.
    return ViewDataBinding.<EventBookingListNoItemBinding>inflateInternal(inflater, R.layout.event_booking_list_no_item, root, attachToRoot, component);
  }

  @NonNull
  public static EventBookingListNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is inflated on its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @NonNull
  @Deprecated
  public static EventBookingListNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root null and attachToRoot false produce a detached view.
    return ViewDataBinding.<EventBookingListNoItemBinding>inflateInternal(inflater, R.layout.event_booking_list_no_item, null, false, component);
  }

  public static EventBookingListNoItemBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @Deprecated
  public static EventBookingListNoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the result of ViewDataBinding.bind for the layout id to this type.
    return (EventBookingListNoItemBinding)bind(component, view, R.layout.event_booking_list_no_item);
  }
}
