/*
 * Declares the binding base for the profiles header layout; it exposes no view fields, only a
 * bindable CourseBookingProfilesViewModel. Its static inflate and bind factories all resolve to
 * R.layout.course_booking_profiles_header through ViewDataBinding.inflateInternal or bind, and use
 * DataBindingUtil's default component when none is passed. The subclass implements setViewModel.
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
import com.talbebex.android.ui.screens.courses.booking.profiles.CourseBookingProfilesViewModel;

public abstract class CourseBookingProfilesHeaderBinding extends ViewDataBinding {
  /**
   * The subclass stores this in setViewModel; getViewModel returns it.
   */
  @Bindable
  protected CourseBookingProfilesViewModel mViewModel;

  /**
   * No views are passed in because the layout has none that is reached through a field.
   */
  protected CourseBookingProfilesHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CourseBookingProfilesViewModel viewModel);

  @Nullable
  public CourseBookingProfilesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CourseBookingProfilesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseBookingProfilesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseBookingProfilesHeaderBinding>inflateInternal(inflater, R.layout.course_booking_profiles_header, root, attachToRoot, component);
  }

  @NonNull
  public static CourseBookingProfilesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseBookingProfilesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<CourseBookingProfilesHeaderBinding>inflateInternal(inflater, R.layout.course_booking_profiles_header, null, false, component);
  }

  public static CourseBookingProfilesHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseBookingProfilesHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from course_booking_profiles_header.
    return (CourseBookingProfilesHeaderBinding)bind(component, view, R.layout.course_booking_profiles_header);
  }
}
