/*
 * Gives typed access to the course_booking_process_fragment layout: a FragmentContainerView that
 * holds fragments and a ProgressView, together with a CourseBookingProcessViewModel variable.
 * Instances come from the inflate overloads, which inflate the layout, or from bind, which wraps
 * an existing view of it, all through ViewDataBinding. The subclass supplies setViewModel and
 * stores the model in mViewModel.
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
import androidx.fragment.app.FragmentContainerView;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.courses.booking.CourseBookingProcessViewModel;
import com.talbebex.android.ui.wigets.ProgressView;

public abstract class CourseBookingProcessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView courseBookingNavHostFragment;

  @NonNull
  public final ProgressView progress;

  @Bindable
  protected CourseBookingProcessViewModel mViewModel;

  /**
   * The subclass locates the two views in the inflated tree. They are stored here as final,
   * non-null references.
   */
  protected CourseBookingProcessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView courseBookingNavHostFragment,
      ProgressView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseBookingNavHostFragment = courseBookingNavHostFragment;
    this.progress = progress;
  }

  public abstract void setViewModel(@Nullable CourseBookingProcessViewModel viewModel);

  @Nullable
  public CourseBookingProcessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CourseBookingProcessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The deprecated overload below accepts an explicit one and names
    // the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseBookingProcessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseBookingProcessFragmentBinding>inflateInternal(inflater, R.layout.course_booking_process_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CourseBookingProcessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseBookingProcessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached and without
    // parent layout parameters.
    return ViewDataBinding.<CourseBookingProcessFragmentBinding>inflateInternal(inflater, R.layout.course_booking_process_fragment, null, false, component);
  }

  public static CourseBookingProcessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseBookingProcessFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a course_booking_process_fragment layout. The
    // library's result is cast to this type.
    return (CourseBookingProcessFragmentBinding)bind(component, view, R.layout.course_booking_process_fragment);
  }
}
