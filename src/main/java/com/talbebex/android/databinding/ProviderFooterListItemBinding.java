/*
 * Abstract data-binding class for the provider_footer_list_item layout. It exposes the
 * ExtendedFloatingActionButton fabAddAll and the root FrameLayout, and stores one bindable
 * ProviderProfileViewModel. A subclass implements setViewModel. The static inflate overloads
 * create the view tree from this layout, and bind attaches to one already inflated from it, using
 * the default binding component when none is passed.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel;

public abstract class ProviderFooterListItemBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton fabAddAll;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Null until setViewModel stores a value; getViewModel returns this field as it is.
   */
  @Bindable
  protected ProviderProfileViewModel mViewModel;

  /**
   * The concrete class passes the button, found by id, and the root FrameLayout, found by tag.
   */
  protected ProviderFooterListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtendedFloatingActionButton fabAddAll, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAddAll = fabAddAll;
    this.frameLayout = frameLayout;
  }

  public abstract void setViewModel(@Nullable ProviderProfileViewModel viewModel);

  @Nullable
  public ProviderProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProviderFooterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so every path uses the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderFooterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters for the new view, and attachToRoot decides whether the
    // view is also added to root.
    return ViewDataBinding.<ProviderFooterListItemBinding>inflateInternal(inflater, R.layout.provider_footer_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderFooterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderFooterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view.
    return ViewDataBinding.<ProviderFooterListItemBinding>inflateInternal(inflater, R.layout.provider_footer_list_item, null, false, component);
  }

  public static ProviderFooterListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderFooterListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from provider_footer_list_item, since bind resolves
    // the binding by that layout id.
    return (ProviderFooterListItemBinding)bind(component, view, R.layout.provider_footer_list_item);
  }
}
