/*
 * Inflates or binds event_booking_manage_header_item and exposes its single TextView as header.
 * Each factory goes through ViewDataBinding, with inflateInternal for new views and bind for
 * existing ones, using the layout id. The overloads without a component use DataBindingUtil's
 * default component. No variable is bindable, so callers set the text on header themselves.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public abstract class EventBookingManageHeaderItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the only view this binding exposes.
   */
  @NonNull
  public final TextView header;

  /**
   * Passes the shared arguments to ViewDataBinding and stores the header view it receives.
   */
  protected EventBookingManageHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static EventBookingManageHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @NonNull
  @Deprecated
  public static EventBookingManageHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's component overrides the default one.
    return ViewDataBinding.<EventBookingManageHeaderItemBinding>inflateInternal(inflater, R.layout.event_booking_manage_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static EventBookingManageHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @NonNull
  @Deprecated
  public static EventBookingManageHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot produce a stand-alone view.
    return ViewDataBinding.<EventBookingManageHeaderItemBinding>inflateInternal(inflater, R.layout.event_booking_manage_header_item, null, false, component);
  }

  public static EventBookingManageHeaderItemBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-deprecated override instead.
   */
  @Deprecated
  public static EventBookingManageHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the result of ViewDataBinding.bind for this layout id to the header binding type.
    return (EventBookingManageHeaderItemBinding)bind(component, view, R.layout.event_booking_manage_header_item);
  }
}
