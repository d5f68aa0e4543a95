/*
 * Declares the binding type for the profile header item layout: its two text views and the profile
 * data model they show. Each static inflate and bind method ends in a base-class helper called
 * with that layout's resource id. The shorter forms pass the default binding component. A subclass
 * supplies setViewModel and fills the views.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.domain.data_models.UserProfileDataModel;

public abstract class UserProfileHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentUser;

  @NonNull
  public final TextView userName;

  /**
   * Read by getViewModel. It is written only through the subclass's setViewModel, which also
   * schedules the view update.
   */
  @Bindable
  protected UserProfileDataModel mViewModel;

  protected UserProfileHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentUser, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentUser = currentUser;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable UserProfileDataModel viewModel);

  @Nullable
  public UserProfileDataModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileHeaderItemBinding>inflateInternal(inflater, R.layout.user_profile_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view gets no container layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<UserProfileHeaderItemBinding>inflateInternal(inflater, R.layout.user_profile_header_item, null, false, component);
  }

  @NonNull
  public static UserProfileHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base helper which binding to build for an already inflated view.
    return (UserProfileHeaderItemBinding)bind(component, view, R.layout.user_profile_header_item);
  }
}
