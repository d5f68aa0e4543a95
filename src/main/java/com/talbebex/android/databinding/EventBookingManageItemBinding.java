/*
 * Typed access to one row of event_booking_manage_item, backed by an EventBookingDataModel held as
 * its bindable variable. The row exposes cancel and check-in buttons, a host container, the user's
 * avatar and name, and the card around them. The inflate and bind overloads resolve the layout
 * through ViewDataBinding, and those without a component use DataBindingUtil's default component.
 * setViewModel is abstract, so a subclass decides how storing a model refreshes the row, while
 * getViewModel returns the stored reference.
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
import com.talbebex.android.domain.data_models.EventBookingDataModel;
import com.talbebex.android.ui.wigets.CircleImageView;

public abstract class EventBookingManageItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelBookingButton;

  @NonNull
  public final MaterialButton checkInButton;

  @NonNull
  public final LinearLayout hostContainer;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final MaterialCardView userCard;

  @NonNull
  public final TextView userName;

  /**
   * Holds the row's data model, not a screen view model; null until setViewModel stores one.
   */
  @Bindable
  protected EventBookingDataModel mViewModel;

  /**
   * The six views arrive in alphabetical order of their field names, and each is assigned to its
   * field exactly once.
   */
  protected EventBookingManageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancelBookingButton, MaterialButton checkInButton,
      LinearLayout hostContainer, CircleImageView userAvatar, MaterialCardView userCard,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBookingButton = cancelBookingButton;
    this.checkInButton = checkInButton;
    this.hostContainer = hostContainer;
    this.userAvatar = userAvatar;
    this.userCard = userCard;
    this.userName = userName;
  }

  /**
   * Abstract so that an implementation can store the model and schedule the row's rebind together.
   */
  public abstract void setViewModel(@Nullable EventBookingDataModel viewModel);

  @Nullable
  public EventBookingDataModel getViewModel() {
    // Returns the last model stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static EventBookingManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row joins root or only takes its layout parameters; in a
    // list this is usually false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @NonNull
  @Deprecated
  public static EventBookingManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The supplied component replaces the default.
    return ViewDataBinding.<EventBookingManageItemBinding>inflateInternal(inflater, R.layout.event_booking_manage_item, root, attachToRoot, component);
  }

  @NonNull
  public static EventBookingManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @NonNull
  @Deprecated
  public static EventBookingManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot leave the row unattached.
    return ViewDataBinding.<EventBookingManageItemBinding>inflateInternal(inflater, R.layout.event_booking_manage_item, null, false, component);
  }

  public static EventBookingManageItemBinding bind(@NonNull View view) {
    // Wraps an already inflated row view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @Deprecated
  public static EventBookingManageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding result for this layout id to the item binding type.
    return (EventBookingManageItemBinding)bind(component, view, R.layout.event_booking_manage_item);
  }
}
