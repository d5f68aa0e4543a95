/*
 * Gives typed access to the apply and reset buttons, the top app bar and an anchor view of the
 * event filter dialog layout, together with an EventFilterDialogViewModel slot that the layout's
 * expressions read. Instances come from inflate, which builds
 * R.layout.event_filter_dialog_fragment, or from bind, which wraps an already inflated copy. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() on to deprecated ones that
 * work through ViewDataBinding.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel;

public abstract class EventFilterDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View anchorView;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected EventFilterDialogViewModel mViewModel;

  /**
   * buttonApply and buttonReset share a type, so swapping these two positional arguments would
   * compile but exchange the fields.
   */
  protected EventFilterDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View anchorView, MaterialButton buttonApply,
      MaterialButton buttonReset, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.buttonApply = buttonApply;
    this.buttonReset = buttonReset;
    this.topAppBar = topAppBar;
  }

  public abstract void setViewModel(@Nullable EventFilterDialogViewModel viewModel);

  @Nullable
  public EventFilterDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true and root is non-null, the dialog's hierarchy is added to root.
   * Otherwise root only supplies layout parameters.
   */
  @NonNull
  public static EventFilterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventFilterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventFilterDialogFragmentBinding>inflateInternal(inflater, R.layout.event_filter_dialog_fragment, root, attachToRoot, component);
  }

  /**
   * Uses a null root and no attach, so the caller must place getRoot() into a container itself.
   */
  @NonNull
  public static EventFilterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventFilterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventFilterDialogFragmentBinding>inflateInternal(inflater, R.layout.event_filter_dialog_fragment, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from event_filter_dialog_fragment, since the
   * binding class is looked up by that layout id.
   */
  public static EventFilterDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventFilterDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EventFilterDialogFragmentBinding)bind(component, view, R.layout.event_filter_dialog_fragment);
  }
}
