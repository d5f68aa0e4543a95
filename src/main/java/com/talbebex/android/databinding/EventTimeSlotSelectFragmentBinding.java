/*
 * Declares the binding for the event time slot select layout: it holds the toolbar, list and
 * progress views, the bindable view model, and static factories that inflate the layout or bind an
 * existing view through ViewDataBinding. setViewModel is abstract, so a concrete subclass supplies
 * how the view model reaches the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.events.timeslot.EventTimeSlotSelectViewModel;
import com.talbebex.android.ui.wigets.ProgressView;

public abstract class EventTimeSlotSelectFragmentBinding extends ViewDataBinding {
  public final View backTitleToolbar;

  public final RecyclerView listRecyclerView;

  public final ProgressView progress;

  /**
   * Bindable so a change can be announced to observers; getViewModel returns it as last set, or
   * null before any is set.
   */
  @Bindable
  protected EventTimeSlotSelectViewModel mViewModel;

  protected EventTimeSlotSelectFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backTitleToolbar, RecyclerView listRecyclerView,
      ProgressView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTitleToolbar = backTitleToolbar;
    this.listRecyclerView = listRecyclerView;
    this.progress = progress;
  }

  /**
   * Implementations store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable EventTimeSlotSelectViewModel viewModel);

  @Nullable
  public EventTimeSlotSelectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static EventTimeSlotSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventTimeSlotSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventTimeSlotSelectFragmentBinding>inflateInternal(inflater, R.layout.event_time_slot_select_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EventTimeSlotSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * in a hierarchy.
   */
  @NonNull
  @Deprecated
  public static EventTimeSlotSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventTimeSlotSelectFragmentBinding>inflateInternal(inflater, R.layout.event_time_slot_select_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from event_time_slot_select_fragment, using the default
   * component.
   */
  public static EventTimeSlotSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventTimeSlotSelectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventTimeSlotSelectFragmentBinding)bind(component, view, R.layout.event_time_slot_select_fragment);
  }
}
