/*
 * Declares the views and the SubProfileListViewModel variable of the sub_profile_list_fragment
 * layout. These are an add button, a progress bar, a recycler view, a tab layout and a toolbar,
 * held as final fields set once in the constructor. The static inflate and bind methods create or
 * attach the binding for that layout, and the overloads without a component pass the
 * DataBindingUtil default on to those that take one. setViewModel and the binding work are left to
 * a subclass.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.sub_profiles.list.SubProfileListViewModel;

public abstract class SubProfileListFragmentBinding extends ViewDataBinding {
  public final FloatingActionButton addButton;

  public final ProgressBar progress;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  public final MaterialToolbar topAppBar;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected SubProfileListViewModel mViewModel;

  /**
   * The subclass passes in its observer slot count and the five views it takes from its mapped
   * array.
   */
  protected SubProfileListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addButton, ProgressBar progress,
      RecyclerView recyclerView, TabLayout tabLayout, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
  }

  public abstract void setViewModel(@Nullable SubProfileListViewModel viewModel);

  @Nullable
  public SubProfileListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SubProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated root is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<SubProfileListFragmentBinding>inflateInternal(inflater, R.layout.sub_profile_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SubProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<SubProfileListFragmentBinding>inflateInternal(inflater, R.layout.sub_profile_list_fragment, null, false, component);
  }

  public static SubProfileListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubProfileListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from sub_profile_list_fragment, cast to this type.
    return (SubProfileListFragmentBinding)bind(component, view, R.layout.sub_profile_list_fragment);
  }
}
