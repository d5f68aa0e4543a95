/*
 * Typed view holder for the booking_profile_select_item layout: a profile card with an avatar,
 * name, status text, action button and host container, plus a bindable BookingProfileViewModel.
 * The subclass supplies setViewModel and fills the view fields through the protected constructor;
 * getViewModel returns whatever was last stored. All the static inflate and bind overloads lead to
 * ViewDataBinding with R.layout.booking_profile_select_item.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel;
import com.talbebex.android.ui.wigets.CircleImageView;

public abstract class BookingProfileSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hostContainer;

  @NonNull
  public final MaterialButton profileActionButton;

  @NonNull
  public final CircleImageView profileAvatar;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileStatusText;

  /**
   * Holds the model for one row. It is written only by the subclass's setViewModel and is null
   * until then.
   */
  @Bindable
  protected BookingProfileViewModel mViewModel;

  /**
   * Each view is stored once in a final field, so the binding stays tied to the views it was built
   * from. _localFieldCount goes to ViewDataBinding, which sizes its observer slots with it.
   */
  protected BookingProfileSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout hostContainer, MaterialButton profileActionButton,
      CircleImageView profileAvatar, MaterialCardView profileCard, TextView profileName,
      TextView profileStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostContainer = hostContainer;
    this.profileActionButton = profileActionButton;
    this.profileAvatar = profileAvatar;
    this.profileCard = profileCard;
    this.profileName = profileName;
    this.profileStatusText = profileStatusText;
  }

  public abstract void setViewModel(@Nullable BookingProfileViewModel viewModel);

  @Nullable
  public BookingProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingProfileSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingProfileSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
    // caller must add the view itself.
    return ViewDataBinding.<BookingProfileSelectItemBinding>inflateInternal(inflater, R.layout.booking_profile_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static BookingProfileSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingProfileSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is detached and its root-level layout attributes are
    // ignored.
    return ViewDataBinding.<BookingProfileSelectItemBinding>inflateInternal(inflater, R.layout.booking_profile_select_item, null, false, component);
  }

  public static BookingProfileSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingProfileSelectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses the binding already attached to the view if there is one. The cast assumes the view
    // was inflated from this layout.
    return (BookingProfileSelectItemBinding)bind(component, view, R.layout.booking_profile_select_item);
  }
}
