/*
 * Holds typed references to the views of the provider profile dialog layout plus one view-model
 * slot, and offers static factories that build an instance by inflating that layout or by wrapping
 * a view that is already inflated. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout id, and each bind overload ends in ViewDataBinding.bind, so the
 * data-binding library picks the concrete subclass. The view fields are final and set only at
 * construction; the view model changes later through the subclass's setViewModel.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel;
import com.talbebex.android.ui.wigets.NonSwipeableRecyclerView;

public abstract class ProviderProfileDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineHorizontalEnd;

  @NonNull
  public final Guideline guidelineHorizontalStart;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final LinearLayout gymFragmentHeaderLocation;

  @NonNull
  public final TextView gymFragmentHeaderLocationDisclosure;

  @NonNull
  public final TextView gymFragmentHeaderTvLocation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPhoneWeb;

  @NonNull
  public final Barrier paricipationConsentBarrier;

  @NonNull
  public final NonSwipeableRecyclerView rvExternalLinks;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParticipationInformation;

  @NonNull
  public final TextView tvParticipationInformationOpenEntry;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWeb;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Marked bindable so that a change of view model can be announced as a property change; the
   * concrete subclass assigns it in setViewModel.
   */
  @Bindable
  protected ProviderProfileDialogViewModel mViewModel;

  /**
   * Subclasses must pass the views in exactly this parameter order, since each argument is stored
   * in the field of the same name; _localFieldCount is the number of observed fields the parent
   * class tracks.
   */
  protected ProviderProfileDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineHorizontalEnd, Guideline guidelineHorizontalStart,
      Guideline guidelineVerticalEnd, Guideline guidelineVerticalStart,
      LinearLayout gymFragmentHeaderLocation, TextView gymFragmentHeaderLocationDisclosure,
      TextView gymFragmentHeaderTvLocation, ImageView ivClose, LinearLayout llPhoneWeb,
      Barrier paricipationConsentBarrier, NonSwipeableRecyclerView rvExternalLinks,
      TextView tvAbout, TextView tvName, TextView tvParticipationInformation,
      TextView tvParticipationInformationOpenEntry, TextView tvPhone, TextView tvWeb, View viewDivider,
      View viewDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineHorizontalEnd = guidelineHorizontalEnd;
    this.guidelineHorizontalStart = guidelineHorizontalStart;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.gymFragmentHeaderLocation = gymFragmentHeaderLocation;
    this.gymFragmentHeaderLocationDisclosure = gymFragmentHeaderLocationDisclosure;
    this.gymFragmentHeaderTvLocation = gymFragmentHeaderTvLocation;
    this.ivClose = ivClose;
    this.llPhoneWeb = llPhoneWeb;
    this.paricipationConsentBarrier = paricipationConsentBarrier;
    this.rvExternalLinks = rvExternalLinks;
    this.tvAbout = tvAbout;
    this.tvName = tvName;
    this.tvParticipationInformation = tvParticipationInformation;
    this.tvParticipationInformationOpenEntry = tvParticipationInformationOpenEntry;
    this.tvPhone = tvPhone;
    this.tvWeb = tvWeb;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  /**
   * The concrete subclass decides how the model drives the views; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable ProviderProfileDialogViewModel viewModel);

  @Nullable
  public ProviderProfileDialogViewModel getViewModel() {
    // Returns whatever model the subclass last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static ProviderProfileDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any binding adapters supplied through it apply
    // to the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderProfileDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ProviderProfileDialogFragmentBinding>inflateInternal(inflater, R.layout.provider_profile_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderProfileDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderProfileDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProviderProfileDialogFragmentBinding>inflateInternal(inflater, R.layout.provider_profile_dialog_fragment, null, false, component);
  }

  public static ProviderProfileDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderProfileDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of provider_profile_dialog_fragment, because the
    // library chooses the binding class from that layout id.
    return (ProviderProfileDialogFragmentBinding)bind(component, view, R.layout.provider_profile_dialog_fragment);
  }
}
