/*
 * Gives typed access to the single inner FragmentContainerView in nav_host_fragment. inflate
 * creates the layout, optionally inside a parent, and bind wraps a tree that already exists. The
 * overloads without a component forward to deprecated ones using DataBindingUtil's default
 * component. That funnels every call into inflateInternal or bind with the nav_host_fragment
 * layout id.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talbebex.android.R;

public abstract class NavHostFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView innerNavHostFragment;

  /**
   * Keeps the container that the concrete subclass found; because the field is final, it cannot be
   * swapped later.
   */
  protected NavHostFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView innerNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerNavHostFragment = innerNavHostFragment;
  }

  @NonNull
  public static NavHostFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHostFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // If attachToRoot is false, the parent only supplies layout parameters, which suits a fragment
    // that returns the view from its own creation step.
    return ViewDataBinding.<NavHostFragmentBinding>inflateInternal(inflater, R.layout.nav_host_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NavHostFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Has no parent, so the inflated root comes back without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHostFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes null and false, so the caller decides where the returned view goes.
    return ViewDataBinding.<NavHostFragmentBinding>inflateInternal(inflater, R.layout.nav_host_fragment, null, false, component);
  }

  @NonNull
  public static NavHostFragmentBinding bind(@NonNull final View view) {
    // Wraps a view that is already inflated, such as one created by other code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHostFragmentBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The lookup is keyed on this layout id, so view has to come from nav_host_fragment for the
    // cast to hold.
    return (NavHostFragmentBinding)bind(component, view, R.layout.nav_host_fragment);
  }
}
