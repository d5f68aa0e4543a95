/*
 * Holds the views of the sub-profile details layout that code outside the layout needs: the
 * archive button, progress bar, toolbar and avatar, kept as final fields, plus the bound view
 * model in mViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.sub_profile_details_fragment. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent(). SubProfileDetailsFragmentBindingImpl
 * implements setViewModel by storing the model and scheduling a rebind.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.sub_profiles.details.SubProfileDetailsViewModel;
import com.talbebex.android.ui.wigets.CircleImageView;

public abstract class SubProfileDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton archiveButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final CircleImageView userAvatar;

  @Bindable
  protected SubProfileDetailsViewModel mViewModel;

  /**
   * The subclass passes views it has already looked up. _localFieldCount tells the base class how
   * many observable fields it will track; the details subclass passes 2.
   */
  protected SubProfileDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton archiveButton, ProgressBar progress, MaterialToolbar topAppBar,
      CircleImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveButton = archiveButton;
    this.progress = progress;
    this.topAppBar = topAppBar;
    this.userAvatar = userAvatar;
  }

  /**
   * Implementations must store the model and trigger a rebind so the views reflect it; null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable SubProfileDetailsViewModel viewModel);

  @Nullable
  public SubProfileDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SubProfileDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so callers need
    // not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubProfileDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for the inflated views.
    return ViewDataBinding.<SubProfileDetailsFragmentBinding>inflateInternal(inflater, R.layout.sub_profile_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SubProfileDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubProfileDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the views are inflated with no container and are not
    // attached anywhere.
    return ViewDataBinding.<SubProfileDetailsFragmentBinding>inflateInternal(inflater, R.layout.sub_profile_details_fragment, null, false, component);
  }

  public static SubProfileDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubProfileDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, narrowed to this type.
    return (SubProfileDetailsFragmentBinding)bind(component, view, R.layout.sub_profile_details_fragment);
  }
}
