/*
 * Defines the typed handle for the providers list layout. It exposes that layout's title bar, add
 * icon, progress bar, empty-state cell, list and title text as final fields, and keeps the bound
 * ProviderListViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.providers_list_fragment, so the caller
 * receives whichever concrete binding the library maps to that layout. Callers inflate or bind
 * first, then call setViewModel, which the subclass implements, to push view-model state into the
 * views.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.providers.list.ProviderListViewModel;
import com.talbebex.android.ui.wigets.OnBoardingCell;
import com.talbebex.android.ui.wigets.fonts.RobotoTextView;

/**
 * The class is abstract, so a layout-specific subclass supplies setViewModel and the code that
 * copies values into the views; the view fields are fixed once the constructor runs.
 */
public abstract class ProvidersListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddProvider;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final OnBoardingCell providersEmptyStub;

  @NonNull
  public final RelativeLayout rlProvidersTitle;

  @NonNull
  public final RecyclerView rvProvidersList;

  @NonNull
  public final RobotoTextView tvTitle;

  /**
   * This stays null until setViewModel assigns it, and getViewModel returns it unchanged; the
   * subclass announces changes with notifyPropertyChanged(3).
   */
  @Bindable
  protected ProviderListViewModel mViewModel;

  /**
   * The subclass passes views it has already located in the inflated tree; _localFieldCount is how
   * many observable sources it tracks, which is 3 in ProvidersListFragmentBindingImpl.
   */
  protected ProvidersListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddProvider, ProgressBar progress, OnBoardingCell providersEmptyStub,
      RelativeLayout rlProvidersTitle, RecyclerView rvProvidersList, RobotoTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddProvider = ivAddProvider;
    this.progress = progress;
    this.providersEmptyStub = providersEmptyStub;
    this.rlProvidersTitle = rlProvidersTitle;
    this.rvProvidersList = rvProvidersList;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ProviderListViewModel viewModel);

  @Nullable
  public ProviderListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProvidersListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // This overload uses the default binding component; with attachToRoot true the inflated tree
    // is added to root as well as being returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProvidersListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every root-based inflate lands here, with the layout id fixed to providers_list_fragment.
    return ViewDataBinding.<ProvidersListFragmentBinding>inflateInternal(inflater, R.layout.providers_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProvidersListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProvidersListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, no parent layout params are applied and the
    // tree is not attached anywhere.
    return ViewDataBinding.<ProvidersListFragmentBinding>inflateInternal(inflater, R.layout.providers_list_fragment, null, false, component);
  }

  public static ProvidersListFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProvidersListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is providers_list_fragment; the layout id is what selects
    // the binding type.
    return (ProvidersListFragmentBinding)bind(component, view, R.layout.providers_list_fragment);
  }
}
