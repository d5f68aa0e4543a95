/*
 * Holds typed references to the views of the participation_information_new_fragment layout and to
 * the view model that layout binds, and offers static factories that inflate the layout or wrap a
 * view already inflated from it. The plain inflate and bind overloads pass DataBindingUtil's
 * default component to the deprecated overloads, which hand the fixed layout id to
 * ViewDataBinding. A concrete subclass supplies the views through the constructor and implements
 * setViewModel. getViewModel only returns what setViewModel last stored.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.participation.new_booking_flow.ParticipationInformationNewViewModel;
import com.talbebex.android.ui.wigets.ProgressView;
import com.talbebex.android.ui.wigets.fonts.RobotoTextView;

public abstract class ParticipationInformationNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialToolbar backTitleToolbar;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RobotoTextView toolbarCancel;

  @NonNull
  public final RobotoTextView tvBusinessName;

  /**
   * Written only by the subclass's setViewModel; stays null until then, and null is accepted.
   */
  @Bindable
  protected ParticipationInformationNewViewModel mViewModel;

  /**
   * The subclass finds each view in the inflated hierarchy and passes it here; _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected ParticipationInformationNewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionButton, MaterialToolbar backTitleToolbar,
      RecyclerView listRecyclerView, ProgressView progress, RobotoTextView toolbarCancel,
      RobotoTextView tvBusinessName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.backTitleToolbar = backTitleToolbar;
    this.listRecyclerView = listRecyclerView;
    this.progress = progress;
    this.toolbarCancel = toolbarCancel;
    this.tvBusinessName = tvBusinessName;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind instead of updating the
   * views in place.
   */
  public abstract void setViewModel(@Nullable ParticipationInformationNewViewModel viewModel);

  @Nullable
  public ParticipationInformationNewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ParticipationInformationNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @NonNull
  @Deprecated
  public static ParticipationInformationNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for it.
    return ViewDataBinding.<ParticipationInformationNewFragmentBinding>inflateInternal(inflater, R.layout.participation_information_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ParticipationInformationNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @NonNull
  @Deprecated
  public static ParticipationInformationNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ParticipationInformationNewFragmentBinding>inflateInternal(inflater, R.layout.participation_information_new_fragment, null, false, component);
  }

  /**
   * The view must come from participation_information_new_fragment, since the lookup below uses
   * that layout id.
   */
  public static ParticipationInformationNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  public static ParticipationInformationNewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is resolved for this exact layout.
    return (ParticipationInformationNewFragmentBinding)bind(component, view, R.layout.participation_information_new_fragment);
  }
}
