/*
 * Abstract data-binding class for the provider_item layout. It holds the provider avatar ImageView
 * and the MaterialCardView, and stores a bindable ProviderProfileDataModel under the name
 * viewModel. A subclass implements setViewModel. The static inflate overloads create the view tree
 * from this layout, and bind attaches to one already inflated from it, falling back to the default
 * binding component when none is given.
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

import com.google.android.material.card.MaterialCardView;
import com.talbebex.android.R;
import com.talbebex.android.domain.data_models.ProviderProfileDataModel;

public abstract class ProviderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView providerAvatar;

  @NonNull
  public final MaterialCardView providerCard;

  /**
   * Holds a ProviderProfileDataModel; null until setViewModel is called.
   */
  @Bindable
  protected ProviderProfileDataModel mViewModel;

  /**
   * The card and avatar arrive already found by id in the root view tree.
   */
  protected ProviderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView providerAvatar, MaterialCardView providerCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.providerAvatar = providerAvatar;
    this.providerCard = providerCard;
  }

  public abstract void setViewModel(@Nullable ProviderProfileDataModel viewModel);

  @Nullable
  public ProviderProfileDataModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProviderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so all inflate paths use the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ProviderItemBinding>inflateInternal(inflater, R.layout.provider_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ProviderItemBinding>inflateInternal(inflater, R.layout.provider_item, null, false, component);
  }

  public static ProviderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from provider_item.
    return (ProviderItemBinding)bind(component, view, R.layout.provider_item);
  }
}
