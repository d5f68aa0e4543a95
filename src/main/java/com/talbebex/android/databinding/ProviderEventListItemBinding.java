/*
 * Holds typed references to the views of the provider_event_list_item layout together with its two
 * bound variables, a ProviderProfileViewModel and an EventWithStatusItemModel item, and offers
 * static factories that inflate that layout or wrap a view already inflated from it. The plain
 * inflate and bind overloads pass DataBindingUtil's default component to the deprecated overloads,
 * which hand the fixed layout id to ViewDataBinding. A concrete subclass supplies the views
 * through the constructor and implements both setters; the getters only return what was last
 * stored.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.domain.models.event.EventWithStatusItemModel;
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel;

public abstract class ProviderEventListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Indicator whose visibility the subclass drives from the event's online availability.
   */
  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView providerEventDefaultPicture;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setViewModel; null until set.
   */
  @Bindable
  protected ProviderProfileViewModel mViewModel;

  /**
   * The event shown by this row; written only by the subclass's setItem and may be null.
   */
  @Bindable
  protected EventWithStatusItemModel mItem;

  /**
   * The subclass finds each view in the inflated hierarchy and passes it here; _localFieldCount is
   * how many observable fields the base class tracks.
   */
  protected ProviderEventListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ImageView ivOnline,
      ImageView providerEventDefaultPicture, TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivOnline = ivOnline;
    this.providerEventDefaultPicture = providerEventDefaultPicture;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ProviderProfileViewModel viewModel);

  @Nullable
  public ProviderProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind, so title and online
   * indicator change on the next pass.
   */
  public abstract void setItem(@Nullable EventWithStatusItemModel item);

  @Nullable
  public EventWithStatusItemModel getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as a list adapter creating a
   * row would need.
   */
  @NonNull
  public static ProviderEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @NonNull
  @Deprecated
  public static ProviderEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed row layout and returns the binding created for it.
    return ViewDataBinding.<ProviderEventListItemBinding>inflateInternal(inflater, R.layout.provider_event_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderEventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @NonNull
  @Deprecated
  public static ProviderEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProviderEventListItemBinding>inflateInternal(inflater, R.layout.provider_event_list_item, null, false, component);
  }

  /**
   * The view must come from provider_event_list_item, since the lookup below uses that layout id.
   */
  public static ProviderEventListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  public static ProviderEventListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is resolved for this exact layout.
    return (ProviderEventListItemBinding)bind(component, view, R.layout.provider_event_list_item);
  }
}
