/*
 * Declares the binding base for the course details booking list layout. It gives public final
 * access to the RecyclerView and MaterialToolbar and holds a bindable
 * CourseDetailsBookingListViewModel. Its static factories inflate or bind
 * R.layout.course_details_booking_list_fragment through ViewDataBinding, and fill in
 * DataBindingUtil's default component when none is passed. The subclass finds the two views and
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

import com.google.android.material.appbar.MaterialToolbar;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.courses.details.booking.CourseDetailsBookingListViewModel;

public abstract class CourseDetailsBookingListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * The subclass stores this in setViewModel; getViewModel returns it.
   */
  @Bindable
  protected CourseDetailsBookingListViewModel mViewModel;

  /**
   * Both views are found in the inflated layout before this constructor runs; _localFieldCount is
   * the number of observable slots the subclass uses.
   */
  protected CourseDetailsBookingListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topAppBar = topAppBar;
  }

  public abstract void setViewModel(@Nullable CourseDetailsBookingListViewModel viewModel);

  @Nullable
  public CourseDetailsBookingListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CourseDetailsBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailsBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseDetailsBookingListFragmentBinding>inflateInternal(inflater, R.layout.course_details_booking_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDetailsBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailsBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseDetailsBookingListFragmentBinding>inflateInternal(inflater, R.layout.course_details_booking_list_fragment, null, false, component);
  }

  public static CourseDetailsBookingListFragmentBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailsBookingListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from course_details_booking_list_fragment.
    return (CourseDetailsBookingListFragmentBinding)bind(component, view, R.layout.course_details_booking_list_fragment);
  }
}
