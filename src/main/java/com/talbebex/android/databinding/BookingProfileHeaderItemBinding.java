/*
 * Typed view holder for the booking_profile_header_item layout, exposing the places-available text
 * view and a bindable BookingProfileSelectViewModel. setViewModel is left to the subclass, which
 * stores mViewModel and triggers a rebind; getViewModel returns the stored model. All the static
 * inflate and bind overloads lead to ViewDataBinding with R.layout.booking_profile_header_item.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel;

public abstract class BookingProfileHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookingPlacesAvailable;

  /**
   * Set only through the subclass's setViewModel and null until then. While it is null, the places
   * text the views are given is null.
   */
  @Bindable
  protected BookingProfileSelectViewModel mViewModel;

  protected BookingProfileHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookingPlacesAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingPlacesAvailable = bookingPlacesAvailable;
  }

  public abstract void setViewModel(@Nullable BookingProfileSelectViewModel viewModel);

  @Nullable
  public BookingProfileSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingProfileHeaderItemBinding>inflateInternal(inflater, R.layout.booking_profile_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static BookingProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the view is detached and its root-level layout attributes are
    // not applied.
    return ViewDataBinding.<BookingProfileHeaderItemBinding>inflateInternal(inflater, R.layout.booking_profile_header_item, null, false, component);
  }

  public static BookingProfileHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingProfileHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already tied to the view if there is one; otherwise builds one for this
    // layout.
    return (BookingProfileHeaderItemBinding)bind(component, view, R.layout.booking_profile_header_item);
  }
}
