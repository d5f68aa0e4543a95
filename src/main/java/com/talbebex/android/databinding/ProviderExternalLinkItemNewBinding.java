/*
 * Abstract data-binding class for the provider_external_link_item_new layout. It holds the link
 * icon ImageView and the title TextView, and stores two bindable variables: a
 * ProviderProfileDialogViewModel and a ProviderExternalLinkModel item. A concrete subclass
 * implements both setters. The static inflate overloads build the view tree from the layout, and
 * the bind overloads attach to a view tree that was already inflated from it; both use the default
 * binding component when none is passed.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.domain.models.provider.ProviderExternalLinkModel;
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel;

public abstract class ProviderExternalLinkItemNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLinkIcon;

  @NonNull
  public final TextView providerExternalLinkTitle;

  /**
   * Read when the row is clicked, not when it is bound; null until setViewModel is called.
   */
  @Bindable
  protected ProviderProfileDialogViewModel mViewModel;

  @Bindable
  protected ProviderExternalLinkModel mItem;

  /**
   * The subclass passes in views it has already found. _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected ProviderExternalLinkItemNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLinkIcon, TextView providerExternalLinkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLinkIcon = ivLinkIcon;
    this.providerExternalLinkTitle = providerExternalLinkTitle;
  }

  public abstract void setViewModel(@Nullable ProviderProfileDialogViewModel viewModel);

  @Nullable
  public ProviderProfileDialogViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable ProviderExternalLinkModel item);

  @Nullable
  public ProviderExternalLinkModel getItem() {
    return mItem;
  }

  @NonNull
  public static ProviderExternalLinkItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so every inflate path uses the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderExternalLinkItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProviderExternalLinkItemNewBinding>inflateInternal(inflater, R.layout.provider_external_link_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderExternalLinkItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderExternalLinkItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any container,
    // so the caller must attach it.
    return ViewDataBinding.<ProviderExternalLinkItemNewBinding>inflateInternal(inflater, R.layout.provider_external_link_item_new, null, false, component);
  }

  public static ProviderExternalLinkItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderExternalLinkItemNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from provider_external_link_item_new, because bind
    // looks up the binding class by that layout id.
    return (ProviderExternalLinkItemNewBinding)bind(component, view, R.layout.provider_external_link_item_new);
  }
}
