/*
 * Exposes the customer-creation layout as typed view fields plus a bindable view model, and offers
 * static factories that either inflate that layout or attach to an already inflated view. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.customer_create_fragment.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass receives the seven views through the constructor and implements setViewModel, which
 * writes mViewModel. getViewModel returns that field, so it is null until a model is set.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.customers.create.CustomerCreateViewModel;
import com.talbebex.android.ui.wigets.CircularCheckBox;
import com.talbebex.android.ui.wigets.ProgressView;
import com.talbebex.android.ui.wigets.fonts.RobotoButton;

public abstract class CustomerCreateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CircularCheckBox agreeToTerms;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final EditText firstMame;

  @NonNull
  public final RobotoButton fragmentPaymentEventBookBtn;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Holds the model last passed to setViewModel; getViewModel returns it as is, and it stays null
   * until a model has been set.
   */
  @Bindable
  protected CustomerCreateViewModel mViewModel;

  /**
   * Only stores the views the subclass located in the layout; _localFieldCount tells the base
   * class how many observable sources the subclass may register.
   */
  protected CustomerCreateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularCheckBox agreeToTerms, EditText emailAddress, EditText firstMame,
      RobotoButton fragmentPaymentEventBookBtn, EditText lastName, ProgressView progress,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeToTerms = agreeToTerms;
    this.emailAddress = emailAddress;
    this.firstMame = firstMame;
    this.fragmentPaymentEventBookBtn = fragmentPaymentEventBookBtn;
    this.lastName = lastName;
    this.progress = progress;
    this.topAppBar = topAppBar;
  }

  /**
   * The subclass both stores the model and schedules a rebind, so views pick up the new model's
   * values on the next binding pass.
   */
  public abstract void setViewModel(@Nullable CustomerCreateViewModel viewModel);

  @Nullable
  public CustomerCreateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CustomerCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, so adapters registered as the
    // default component are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomerCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflated layout take layout params from the parent; with attachToRoot
    // true the view is also added to it.
    return ViewDataBinding.<CustomerCreateFragmentBinding>inflateInternal(inflater, R.layout.customer_create_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CustomerCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomerCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<CustomerCreateFragmentBinding>inflateInternal(inflater, R.layout.customer_create_fragment, null, false, component);
  }

  public static CustomerCreateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CustomerCreateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from customer_create_fragment; the cast
    // assumes that layout id maps to this class.
    return (CustomerCreateFragmentBinding)bind(component, view, R.layout.customer_create_fragment);
  }
}
