/*
 * Declares the binding base for the profiles fragment layout. It holds the action button, back
 * toolbar, list and progress view as public final fields, plus the bindable view model, and offers
 * static inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.course_booking_profiles_fragment, and uses DataBindingUtil's default component
 * when none is given. The concrete subclass passes the views in through the constructor and
 * implements setViewModel.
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

import com.google.android.material.button.MaterialButton;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.courses.booking.profiles.CourseBookingProfilesViewModel;
import com.talbebex.android.ui.wigets.ProgressView;

public abstract class CourseBookingProfilesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View backTitleToolbar;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final ProgressView progress;

  /**
   * getViewModel returns this field; the subclass sets it in setViewModel and reads it while
   * binding.
   */
  @Bindable
  protected CourseBookingProfilesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already found in the inflated layout.
   */
  protected CourseBookingProfilesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionButton, View backTitleToolbar,
      RecyclerView listRecyclerView, ProgressView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.backTitleToolbar = backTitleToolbar;
    this.listRecyclerView = listRecyclerView;
    this.progress = progress;
  }

  public abstract void setViewModel(@Nullable CourseBookingProfilesViewModel viewModel);

  @Nullable
  public CourseBookingProfilesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CourseBookingProfilesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseBookingProfilesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseBookingProfilesFragmentBinding>inflateInternal(inflater, R.layout.course_booking_profiles_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CourseBookingProfilesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseBookingProfilesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseBookingProfilesFragmentBinding>inflateInternal(inflater, R.layout.course_booking_profiles_fragment, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; the default component is filled in.
   */
  public static CourseBookingProfilesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseBookingProfilesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from course_booking_profiles_fragment.
    return (CourseBookingProfilesFragmentBinding)bind(component, view, R.layout.course_booking_profiles_fragment);
  }
}
