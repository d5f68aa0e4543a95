/*
 * Gives typed access to the views of the course_booking_list_item layout. These are the
 * CourseListItemView root, an image inside a frame, a color label, an arrow image, and title,
 * start date, end date and price text views grouped in a text layout. It declares no bindable
 * variable, so a caller fills these views directly through the public fields. Instances come from
 * the inflate overloads, which inflate the layout, or from bind, which wraps an existing view of
 * that layout. Every route ends in ViewDataBinding, using the default component unless one is
 * passed.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.courses.CourseListItemView;
import com.talbebex.android.ui.wigets.fonts.RobotoTextView;

public abstract class CourseBookingListItemBinding extends ViewDataBinding {
  /**
   * Root of the item layout. Every other field is a view inside it.
   */
  @NonNull
  public final CourseListItemView courseListItem;

  @NonNull
  public final ImageView courseListItemArrow;

  @NonNull
  public final RobotoTextView courseListItemColorLabel;

  @NonNull
  public final RobotoTextView courseListItemEndDate;

  @NonNull
  public final ImageView courseListItemImage;

  @NonNull
  public final FrameLayout courseListItemImageFrame;

  @NonNull
  public final RobotoTextView courseListItemPrice;

  @NonNull
  public final RobotoTextView courseListItemStartDate;

  @NonNull
  public final RelativeLayout courseListItemTextLayout;

  @NonNull
  public final RobotoTextView courseListItemTitle;

  /**
   * The subclass finds the views in the inflated tree and passes them in. This constructor only
   * stores them as final references.
   */
  protected CourseBookingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseListItemView courseListItem, ImageView courseListItemArrow,
      RobotoTextView courseListItemColorLabel, RobotoTextView courseListItemEndDate,
      ImageView courseListItemImage, FrameLayout courseListItemImageFrame,
      RobotoTextView courseListItemPrice, RobotoTextView courseListItemStartDate,
      RelativeLayout courseListItemTextLayout, RobotoTextView courseListItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseListItem = courseListItem;
    this.courseListItemArrow = courseListItemArrow;
    this.courseListItemColorLabel = courseListItemColorLabel;
    this.courseListItemEndDate = courseListItemEndDate;
    this.courseListItemImage = courseListItemImage;
    this.courseListItemImageFrame = courseListItemImageFrame;
    this.courseListItemPrice = courseListItemPrice;
    this.courseListItemStartDate = courseListItemStartDate;
    this.courseListItemTextLayout = courseListItemTextLayout;
    this.courseListItemTitle = courseListItemTitle;
  }

  @NonNull
  public static CourseBookingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseBookingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Used when a parent is given with attachToRoot false: the root gets layout parameters from
    // that parent but is not added to it, so the caller attaches it.
    return ViewDataBinding.<CourseBookingListItemBinding>inflateInternal(inflater, R.layout.course_booking_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CourseBookingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseBookingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root receives no layout parameters from a container and comes
    // back unattached.
    return ViewDataBinding.<CourseBookingListItemBinding>inflateInternal(inflater, R.layout.course_booking_list_item, null, false, component);
  }

  public static CourseBookingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseBookingListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a course_booking_list_item layout. The library's
    // result is cast to this type.
    return (CourseBookingListItemBinding)bind(component, view, R.layout.course_booking_list_item);
  }
}
