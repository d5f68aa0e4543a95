/*
 * Gives typed access to the views of the course_booking_list_fragment layout (a progress bar, a
 * recycler view, a tab layout and a top app bar) along with the list view model the layout binds.
 * Callers get an instance from one of the static inflate methods, which inflate that layout, or
 * from bind, which wraps a view already inflated from it. Both routes go through ViewDataBinding,
 * which builds the concrete subclass. The view model is then supplied through setViewModel, which
 * the subclass implements by storing it in mViewModel, where getViewModel reads it back.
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
import com.google.android.material.tabs.TabLayout;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.courses.booking.list.CourseBookingListViewModel;

public abstract class CourseBookingListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar topAppBar;

  @Bindable
  protected CourseBookingListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The four views
   * arrive already found in the inflated tree and are kept as final, non-null references.
   */
  protected CourseBookingListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, RecyclerView recyclerView, TabLayout tabLayout,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
  }

  public abstract void setViewModel(@Nullable CourseBookingListViewModel viewModel);

  @Nullable
  public CourseBookingListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CourseBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component. The four-argument overload then does the actual
    // inflation of course_booking_list_fragment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseBookingListFragmentBinding>inflateInternal(inflater, R.layout.course_booking_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CourseBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and without parent
    // layout parameters, so the caller must add it to a hierarchy.
    return ViewDataBinding.<CourseBookingListFragmentBinding>inflateInternal(inflater, R.layout.course_booking_list_fragment, null, false, component);
  }

  public static CourseBookingListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseBookingListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a course_booking_list_fragment layout. The library's
    // result is cast to this type.
    return (CourseBookingListFragmentBinding)bind(component, view, R.layout.course_booking_list_fragment);
  }
}
