/*
 * Holds the two views that the participation_consent_fragment layout exposes, a
 * FragmentContainerView and a ProgressView, plus one bindable ParticipationConsentViewModel. The
 * static inflate and bind overloads all pass that layout id to ViewDataBinding. setViewModel is
 * left abstract for a concrete binding such as ParticipationConsentFragmentBindingImpl in the same
 * package.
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
import androidx.fragment.app.FragmentContainerView;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.participation.consent.ParticipationConsentViewModel;
import com.talbebex.android.ui.wigets.ProgressView;

public abstract class ParticipationConsentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView participationConsentNavHostFragment;

  @NonNull
  public final ProgressView progress;

  @Bindable
  protected ParticipationConsentViewModel mViewModel;

  /**
   * Parameters follow the fields in alphabetical order; the Impl passes the nav host from bindings
   * slot 2 and progress from slot 1.
   */
  protected ParticipationConsentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView participationConsentNavHostFragment,
      ProgressView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.participationConsentNavHostFragment = participationConsentNavHostFragment;
    this.progress = progress;
  }

  /**
   * ParticipationConsentFragmentBindingImpl implements this: it stores the model, marks it dirty
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ParticipationConsentViewModel viewModel);

  @Nullable
  public ParticipationConsentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ParticipationConsentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflate with the default component; root provides layout params and is the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParticipationConsentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParticipationConsentFragmentBinding>inflateInternal(inflater, R.layout.participation_consent_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ParticipationConsentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParticipationConsentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ParticipationConsentFragmentBinding>inflateInternal(inflater, R.layout.participation_consent_fragment, null, false, component);
  }

  public static ParticipationConsentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParticipationConsentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for participation_consent_fragment.
    return (ParticipationConsentFragmentBinding)bind(component, view, R.layout.participation_consent_fragment);
  }
}
