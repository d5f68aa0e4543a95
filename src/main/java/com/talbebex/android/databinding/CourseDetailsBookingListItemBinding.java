/*
 * Declares the typed view holder for one booking row on a course's details screen: four final view
 * references, plus static factories that either inflate the course_details_booking_list_item
 * layout or attach to a view already inflated from it. Every factory hands off to ViewDataBinding,
 * which creates the concrete subclass and fills these fields through the protected constructor, so
 * callers obtain instances only through inflate or bind.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.talbebex.android.R;
import com.talbebex.android.ui.wigets.CircleImageView;

public abstract class CourseDetailsBookingListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hostContainer;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final MaterialCardView userCard;

  @NonNull
  public final TextView userName;

  /**
   * Receives views the subclass has already located; _localFieldCount goes to the base class so it
   * can size its slots for observed fields.
   */
  protected CourseDetailsBookingListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout hostContainer, CircleImageView userAvatar,
      MaterialCardView userCard, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostContainer = hostContainer;
    this.userAvatar = userAvatar;
    this.userCard = userCard;
    this.userName = userName;
  }

  @NonNull
  public static CourseDetailsBookingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailsBookingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseDetailsBookingListItemBinding>inflateInternal(inflater, R.layout.course_details_booking_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDetailsBookingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailsBookingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout parameters are not applied and the caller
    // must add the returned view to a container itself.
    return ViewDataBinding.<CourseDetailsBookingListItemBinding>inflateInternal(inflater, R.layout.course_details_booking_list_item, null, false, component);
  }

  public static CourseDetailsBookingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailsBookingListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from course_details_booking_list_item; the result of the base lookup
    // is cast to this binding type.
    return (CourseDetailsBookingListItemBinding)bind(component, view, R.layout.course_details_booking_list_item);
  }
}
