/*
 * Gives typed access to the views of the event booking list filter layout and holds the bindable
 * filter view model. The views are the user row with avatar and name, the toolbar, the reset and
 * apply buttons, and an anchor view. Instances come from the static inflate and bind factories,
 * which pass this layout's resource to ViewDataBinding. The subclass fills the view fields through
 * the constructor and supplies setViewModel, which binds the user name and the button clicks to
 * the model.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.events.booking.list.filter.EventBookingListFilterViewModel;
import com.talbebex.android.ui.wigets.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class EventBookingListFilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View anchorView;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final TextView userName;

  /**
   * Null until setViewModel runs; the subclass reads it both during binding and at click time.
   */
  @Bindable
  protected EventBookingListFilterViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the matching public field; the subclass decides
   * which bindings slot feeds which field.
   */
  protected EventBookingListFilterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View anchorView, MaterialButton buttonApply,
      MaterialButton buttonReset, MaterialToolbar topAppBar, CircleImageView userAvatar,
      LinearLayout userContainer, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.buttonApply = buttonApply;
    this.buttonReset = buttonReset;
    this.topAppBar = topAppBar;
    this.userAvatar = userAvatar;
    this.userContainer = userContainer;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable EventBookingListFilterViewModel viewModel);

  @Nullable
  public EventBookingListFilterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated layout is added to
   * root.
   */
  @NonNull
  public static EventBookingListFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; takes an explicit binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static EventBookingListFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventBookingListFilterFragmentBinding>inflateInternal(inflater, R.layout.event_booking_list_filter_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static EventBookingListFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBookingListFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventBookingListFilterFragmentBinding>inflateInternal(inflater, R.layout.event_booking_list_filter_fragment, null, false, component);
  }

  /**
   * Expects the root view of this filter layout and casts the result to this type.
   */
  public static EventBookingListFilterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventBookingListFilterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EventBookingListFilterFragmentBinding)bind(component, view, R.layout.event_booking_list_filter_fragment);
  }
}
