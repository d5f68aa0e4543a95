/*
 * Gives typed access to the views of the event booking fragment layout and holds the bindable
 * booking process view model for it. Callers get an instance through the static inflate or bind
 * factories, all of which hand the layout resource to ViewDataBinding. The caller then passes a
 * model to setViewModel. That method's body, and the filling of the view fields through this
 * constructor, come from the concrete subclass.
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
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel;
import com.talbebex.android.ui.wigets.ProgressView;

@SuppressWarnings("unchecked")
public abstract class EventBookingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView eventBookingNavHostFragment;

  @NonNull
  public final ProgressView progress;

  /**
   * Read by the subclass's binding pass. It stays null until setViewModel is called, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected EventBookingProcessViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable values the subclass may
   * register for change tracking.
   */
  protected EventBookingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView eventBookingNavHostFragment, ProgressView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventBookingNavHostFragment = eventBookingNavHostFragment;
    this.progress = progress;
  }

  public abstract void setViewModel(@Nullable EventBookingProcessViewModel viewModel);

  @Nullable
  public EventBookingProcessViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated layout is added to
   * root.
   */
  @NonNull
  public static EventBookingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBookingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventBookingFragmentBinding>inflateInternal(inflater, R.layout.event_booking_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static EventBookingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBookingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventBookingFragmentBinding>inflateInternal(inflater, R.layout.event_booking_fragment, null, false, component);
  }

  /**
   * The view must be the root of this layout, and the result is cast to this type.
   */
  public static EventBookingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventBookingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventBookingFragmentBinding)bind(component, view, R.layout.event_booking_fragment);
  }
}
