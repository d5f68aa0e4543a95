/*
 * Holds the views of the sub-profile edit dialog layout that code outside the layout needs: the
 * first-name field, picture picker, progress bar and toolbar, kept as final fields, plus the
 * current SubProfileEditDialogViewModel in mViewModel. The static inflate and bind methods end in
 * ViewDataBinding.inflateInternal or bind with R.layout.sub_profile_edit_dialog_fragment. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent(). A subclass supplies
 * setViewModel, while this class only stores the views and returns the model.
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
import com.google.android.material.textfield.TextInputEditText;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.sub_profiles.edit.SubProfileEditDialogViewModel;
import com.talbebex.android.ui.wigets.CircleImageView;

public abstract class SubProfileEditDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText firstNameField;

  @NonNull
  public final CircleImageView picturePicker;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialToolbar topAppBar;

  @Bindable
  protected SubProfileEditDialogViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track. The
   * four views arrive already looked up.
   */
  protected SubProfileEditDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText firstNameField, CircleImageView picturePicker,
      ProgressBar progress, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameField = firstNameField;
    this.picturePicker = picturePicker;
    this.progress = progress;
    this.topAppBar = topAppBar;
  }

  /**
   * Implementations decide how a new model, which may be null, is stored and pushed to the views.
   */
  public abstract void setViewModel(@Nullable SubProfileEditDialogViewModel viewModel);

  @Nullable
  public SubProfileEditDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SubProfileEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubProfileEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout under root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<SubProfileEditDialogFragmentBinding>inflateInternal(inflater, R.layout.sub_profile_edit_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SubProfileEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubProfileEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the views are created detached, with no container layout
    // params.
    return ViewDataBinding.<SubProfileEditDialogFragmentBinding>inflateInternal(inflater, R.layout.sub_profile_edit_dialog_fragment, null, false, component);
  }

  public static SubProfileEditDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubProfileEditDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, narrowed to this type.
    return (SubProfileEditDialogFragmentBinding)bind(component, view, R.layout.sub_profile_edit_dialog_fragment);
  }
}
