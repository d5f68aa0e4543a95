/*
 * Exposes the three buttons of the attendee-add action sheet layout as typed fields. It offers
 * static factories that inflate that layout or bind to an already inflated view. All factories end
 * in ViewDataBinding.inflateInternal or bind with
 * R.layout.event_attendee_add_action_sheet_fragment. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). No variable is declared, so the buttons get no behavior
 * from the binding itself.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.ui.wigets.fonts.RobotoButton;

public abstract class EventAttendeeAddActionSheetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RobotoButton eventAttendeesAddExisting;

  @NonNull
  public final RobotoButton eventAttendeesAddNew;

  @NonNull
  public final RobotoButton eventAttendeesCancel;

  /**
   * Stores the views found by the subclass, which passes 0 as _localFieldCount because it observes
   * nothing.
   */
  protected EventAttendeeAddActionSheetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoButton eventAttendeesAddExisting, RobotoButton eventAttendeesAddNew,
      RobotoButton eventAttendeesCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventAttendeesAddExisting = eventAttendeesAddExisting;
    this.eventAttendeesAddNew = eventAttendeesAddNew;
    this.eventAttendeesCancel = eventAttendeesCancel;
  }

  @NonNull
  public static EventAttendeeAddActionSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EventAttendeeAddActionSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing root lets the layout take params from the parent; with attachToRoot true the view is
    // also added to it.
    return ViewDataBinding.<EventAttendeeAddActionSheetFragmentBinding>inflateInternal(inflater, R.layout.event_attendee_add_action_sheet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EventAttendeeAddActionSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EventAttendeeAddActionSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<EventAttendeeAddActionSheetFragmentBinding>inflateInternal(inflater, R.layout.event_attendee_add_action_sheet_fragment, null, false, component);
  }

  public static EventAttendeeAddActionSheetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EventAttendeeAddActionSheetFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout; the cast assumes the
    // layout id resolves to this type.
    return (EventAttendeeAddActionSheetFragmentBinding)bind(component, view, R.layout.event_attendee_add_action_sheet_fragment);
  }
}
