/*
 * Exposes four views of the participation_consent_user_item layout: a LinearLayout named
 * hostContainer, a CircleImageView avatar, a MaterialCardView and a name TextView. It also holds
 * one bindable BookingProfileViewModel. Instances come from the static inflate or bind overloads,
 * which hand the layout id to ViewDataBinding. ParticipationConsentUserItemBindingImpl fills the
 * view fields and implements setViewModel.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel;
import com.talbebex.android.ui.wigets.CircleImageView;

public abstract class ParticipationConsentUserItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hostContainer;

  @NonNull
  public final CircleImageView profileAvatar;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final TextView profileName;

  /**
   * Read back by getViewModel; starts null and is not assigned in this class.
   */
  @Bindable
  protected BookingProfileViewModel mViewModel;

  /**
   * The Impl passes the card from slot 0, the name from slot 1, hostContainer from slot 2 and the
   * avatar from slot 3.
   */
  protected ParticipationConsentUserItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout hostContainer, CircleImageView profileAvatar,
      MaterialCardView profileCard, TextView profileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostContainer = hostContainer;
    this.profileAvatar = profileAvatar;
    this.profileCard = profileCard;
    this.profileName = profileName;
  }

  /**
   * The Impl stores the model and requests a rebind. The name is read only when bindings run, so
   * later changes inside the model are not picked up on their own.
   */
  public abstract void setViewModel(@Nullable BookingProfileViewModel viewModel);

  @Nullable
  public BookingProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ParticipationConsentUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParticipationConsentUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParticipationConsentUserItemBinding>inflateInternal(inflater, R.layout.participation_consent_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static ParticipationConsentUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParticipationConsentUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ParticipationConsentUserItemBinding>inflateInternal(inflater, R.layout.participation_consent_user_item, null, false, component);
  }

  /**
   * Reuses an existing view inflated from participation_consent_user_item instead of inflating a
   * new one.
   */
  public static ParticipationConsentUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParticipationConsentUserItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ParticipationConsentUserItemBinding)bind(component, view, R.layout.participation_consent_user_item);
  }
}
