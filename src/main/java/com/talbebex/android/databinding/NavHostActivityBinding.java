/*
 * Gives typed access to the single FragmentContainerView in nav_host_activity. The inflate
 * overloads build that layout fresh, and the bind overloads wrap a tree that is already inflated.
 * Each overload without a component forwards to a deprecated one with DataBindingUtil's default
 * component, so every path reaches inflateInternal or bind with the same layout id.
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

public abstract class NavHostActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Stores the container that a concrete subclass has already looked up; it cannot be replaced
   * afterwards.
   */
  protected NavHostActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static NavHostActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHostActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // If attachToRoot is false, root only lends layout parameters and the returned view stays
    // detached from it.
    return ViewDataBinding.<NavHostActivityBinding>inflateInternal(inflater, R.layout.nav_host_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NavHostActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    // Has no parent, so the caller has to attach or set the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHostActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes null and false, so no container shapes the layout parameters.
    return ViewDataBinding.<NavHostActivityBinding>inflateInternal(inflater, R.layout.nav_host_activity, null, false, component);
  }

  @NonNull
  public static NavHostActivityBinding bind(@NonNull final View view) {
    // Wraps a view tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHostActivityBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The lookup uses this layout id, so view has to come from nav_host_activity for the cast to
    // succeed.
    return (NavHostActivityBinding)bind(component, view, R.layout.nav_host_activity);
  }
}
