/*
 * Abstract data-binding class for the provider_list_item layout. It exposes the disclosure
 * ImageView and the avatar ImageView, and stores two bindable variables: a ProviderListViewModel
 * and a ProviderModel item. A subclass implements both setters, while the getters return the
 * stored fields. The static inflate overloads create the view tree from the layout, and bind
 * attaches to one already inflated from it, each falling back to the default binding component.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.domain.models.provider.ProviderModel;
import com.talbebex.android.ui.screens.providers.list.ProviderListViewModel;

public abstract class ProviderListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventIvDisclosure;

  @NonNull
  public final ImageView providerListItemAvatar;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected ProviderListViewModel mViewModel;

  /**
   * The row's data object; null until setItem is called.
   */
  @Bindable
  protected ProviderModel mItem;

  /**
   * Both image views arrive already located in the root view tree by the concrete class.
   */
  protected ProviderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eventIvDisclosure, ImageView providerListItemAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventIvDisclosure = eventIvDisclosure;
    this.providerListItemAvatar = providerListItemAvatar;
  }

  public abstract void setViewModel(@Nullable ProviderListViewModel viewModel);

  @Nullable
  public ProviderListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable ProviderModel item);

  @Nullable
  public ProviderModel getItem() {
    return mItem;
  }

  @NonNull
  public static ProviderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so every inflate path uses provider_list_item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters for the new view, and attachToRoot decides whether the
    // view is added to root.
    return ViewDataBinding.<ProviderListItemBinding>inflateInternal(inflater, R.layout.provider_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root view.
    return ViewDataBinding.<ProviderListItemBinding>inflateInternal(inflater, R.layout.provider_list_item, null, false, component);
  }

  public static ProviderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from provider_list_item, since bind resolves the binding
    // class by that layout id.
    return (ProviderListItemBinding)bind(component, view, R.layout.provider_list_item);
  }
}
