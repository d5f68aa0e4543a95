/*
 * Defines the typed handle for the account-cancel settings layout. It exposes the included
 * back-title toolbar as a nested BackTitleToolbarBinding, not as a plain view, together with the
 * cancel button, the password field and a progress view, and keeps the bound
 * SettingsCancelViewModel. The static inflate and bind overloads all resolve with
 * R.layout.settings_cancel_fragment. Callers inflate or bind first, then set the model through the
 * subclass's setViewModel.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.settings.cancel.SettingsCancelViewModel;
import com.talbebex.android.ui.wigets.ProgressView;
import com.talbebex.android.ui.wigets.fonts.RobotoButton;

public abstract class SettingsCancelFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BackTitleToolbarBinding backTitleToolbar;

  @NonNull
  public final RobotoButton cancelAccountButton;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ProgressView progress;

  /**
   * This stays null until setViewModel assigns it, and getViewModel returns it as set; the
   * subclass announces changes with notifyPropertyChanged(3).
   */
  @Bindable
  protected SettingsCancelViewModel mViewModel;

  /**
   * The subclass passes already-located views plus the toolbar's own binding; _localFieldCount is
   * 4 in SettingsCancelFragmentBindingImpl.
   */
  protected SettingsCancelFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackTitleToolbarBinding backTitleToolbar,
      RobotoButton cancelAccountButton, EditText etPassword, ProgressView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTitleToolbar = backTitleToolbar;
    this.cancelAccountButton = cancelAccountButton;
    this.etPassword = etPassword;
    this.progress = progress;
  }

  public abstract void setViewModel(@Nullable SettingsCancelViewModel viewModel);

  @Nullable
  public SettingsCancelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsCancelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsCancelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every root-based inflate lands here, with the layout fixed to settings_cancel_fragment.
    return ViewDataBinding.<SettingsCancelFragmentBinding>inflateInternal(inflater, R.layout.settings_cancel_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsCancelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsCancelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree is returned unattached and without parent
    // layout params.
    return ViewDataBinding.<SettingsCancelFragmentBinding>inflateInternal(inflater, R.layout.settings_cancel_fragment, null, false, component);
  }

  public static SettingsCancelFragmentBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsCancelFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from settings_cancel_fragment.
    return (SettingsCancelFragmentBinding)bind(component, view, R.layout.settings_cancel_fragment);
  }
}
