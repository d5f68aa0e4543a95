/*
 * Typed view holder for the booking_profile_add_item layout, exposing the add-new-profile text
 * view and a bindable BookingProfileSelectViewModel. The subclass implements setViewModel, which
 * stores the model in mViewModel and schedules a rebind; getViewModel just returns that field. All
 * the static inflate and bind overloads lead into ViewDataBinding with
 * R.layout.booking_profile_add_item.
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

public abstract class BookingProfileAddItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textAddNewProfile;

  /**
   * Written only by the subclass's setViewModel and null until then. The bound views treat null as
   * having no model.
   */
  @Bindable
  protected BookingProfileSelectViewModel mViewModel;

  protected BookingProfileAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textAddNewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAddNewProfile = textAddNewProfile;
  }

  public abstract void setViewModel(@Nullable BookingProfileSelectViewModel viewModel);

  @Nullable
  public BookingProfileSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingProfileAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component, which is null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingProfileAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingProfileAddItemBinding>inflateInternal(inflater, R.layout.booking_profile_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static BookingProfileAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingProfileAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and its root-level layout attributes
    // are ignored.
    return ViewDataBinding.<BookingProfileAddItemBinding>inflateInternal(inflater, R.layout.booking_profile_add_item, null, false, component);
  }

  public static BookingProfileAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingProfileAddItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses the binding already attached to the view when there is one.
    return (BookingProfileAddItemBinding)bind(component, view, R.layout.booking_profile_add_item);
  }
}
