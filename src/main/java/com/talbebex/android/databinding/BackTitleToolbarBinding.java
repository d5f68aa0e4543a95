/*
 * Exposes the views of the back_title_toolbar layout as typed fields and offers static factories
 * that either inflate that layout or attach to a copy that is already inflated. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.back_title_toolbar. The
 * concrete subclass passes the views it looked up to the protected constructor, so this class
 * holds only view references.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.ui.wigets.fonts.RobotoButton;
import com.talbebex.android.ui.wigets.fonts.RobotoTextView;

public abstract class BackTitleToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoButton toolbarAction;

  @NonNull
  public final RobotoButton toolbarActionCancel;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final ImageView toolbarInvite;

  @NonNull
  public final RobotoTextView toolbarTitle;

  /**
   * Each view is stored once in a final field, so a binding stays tied to the views it was built
   * from. _localFieldCount is passed on to ViewDataBinding, which sizes its observer slots with
   * it.
   */
  protected BackTitleToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, RobotoButton toolbarAction, RobotoButton toolbarActionCancel,
      ImageView toolbarBack, View toolbarDivider, ImageView toolbarInvite,
      RobotoTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarAction = toolbarAction;
    this.toolbarActionCancel = toolbarActionCancel;
    this.toolbarBack = toolbarBack;
    this.toolbarDivider = toolbarDivider;
    this.toolbarInvite = toolbarInvite;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static BackTitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app installed
    // one with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackTitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules. With a non-null root and false, root only
    // supplies layout parameters, and the caller must add the view itself.
    return ViewDataBinding.<BackTitleToolbarBinding>inflateInternal(inflater, R.layout.back_title_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static BackTitleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackTitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view stays detached and its root-level layout attributes are
    // not applied against any container.
    return ViewDataBinding.<BackTitleToolbarBinding>inflateInternal(inflater, R.layout.back_title_toolbar, null, false, component);
  }

  public static BackTitleToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackTitleToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from back_title_toolbar. If the view already has a binding, that binding
    // is reused; otherwise a new one is built.
    return (BackTitleToolbarBinding)bind(component, view, R.layout.back_title_toolbar);
  }
}
