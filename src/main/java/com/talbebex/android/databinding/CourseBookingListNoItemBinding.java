/*
 * Binds the course_booking_list_no_item layout to the course booking list view model. It exposes
 * no view fields, so the layout's content is reached only through the root. The static inflate and
 * bind methods hand off to ViewDataBinding with the layout id. setViewModel, implemented by the
 * subclass, keeps the model in mViewModel for getViewModel to return.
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
import com.talbebex.android.ui.screens.courses.booking.list.CourseBookingListViewModel;

public abstract class CourseBookingListNoItemBinding extends ViewDataBinding {
  @Bindable
  protected CourseBookingListViewModel mViewModel;

  /**
   * Takes no view arguments because the layout has no views with ids. Only the local field count
   * is forwarded.
   */
  protected CourseBookingListNoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CourseBookingListViewModel viewModel);

  @Nullable
  public CourseBookingListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CourseBookingListNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseBookingListNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates course_booking_list_no_item with the given parent and attach choice, using the
    // supplied component, or the default one when reached through the three-argument overload.
    return ViewDataBinding.<CourseBookingListNoItemBinding>inflateInternal(inflater, R.layout.course_booking_list_no_item, root, attachToRoot, component);
  }

  @NonNull
  public static CourseBookingListNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseBookingListNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseBookingListNoItemBinding>inflateInternal(inflater, R.layout.course_booking_list_no_item, null, false, component);
  }

  public static CourseBookingListNoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseBookingListNoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a course_booking_list_no_item layout. The library's
    // result is cast to this type.
    return (CourseBookingListNoItemBinding)bind(component, view, R.layout.course_booking_list_no_item);
  }
}
