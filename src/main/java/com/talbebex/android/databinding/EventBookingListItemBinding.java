/*
 * Inflates or binds the event_booking_list_item layout and exposes three of its views: an event
 * section view, the FrameLayout container around it, and an underline FrameLayout. Each static
 * factory resolves the layout through ViewDataBinding, either inflating it with inflateInternal or
 * wrapping an existing view with bind. The factories without a component argument fill in
 * DataBindingUtil's default component and then delegate to the overload that takes one. This
 * binding has no bindable variable and no getter or setter, so it only provides typed access to
 * views.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public abstract class EventBookingListItemBinding extends ViewDataBinding {
  @NonNull
  public final View eventItemEventSection;

  @NonNull
  public final FrameLayout eventItemEventSectionContainer;

  @NonNull
  public final FrameLayout eventItemUnderline;

  /**
   * The three views arrive in the order section, container, underline and are stored in that
   * order, each exactly once.
   */
  protected EventBookingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View eventItemEventSection, FrameLayout eventItemEventSectionContainer,
      FrameLayout eventItemUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventItemEventSection = eventItemEventSection;
    this.eventItemEventSectionContainer = eventItemEventSectionContainer;
    this.eventItemUnderline = eventItemUnderline;
  }

  @NonNull
  public static EventBookingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @NonNull
  @Deprecated
  public static EventBookingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the explicit component in place of the default that the three-argument overload
    // supplies.
    return ViewDataBinding.<EventBookingListItemBinding>inflateInternal(inflater, R.layout.event_booking_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EventBookingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @NonNull
  @Deprecated
  public static EventBookingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new view stays unattached.
    return ViewDataBinding.<EventBookingListItemBinding>inflateInternal(inflater, R.layout.event_booking_list_item, null, false, component);
  }

  public static EventBookingListItemBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @Deprecated
  public static EventBookingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind for this layout id to this
    // binding type.
    return (EventBookingListItemBinding)bind(component, view, R.layout.event_booking_list_item);
  }
}
