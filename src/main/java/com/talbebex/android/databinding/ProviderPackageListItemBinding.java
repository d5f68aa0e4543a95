/*
 * Abstract base for a package list row: it exposes the card, frame, picture, date and title text
 * views and an overlay view, and holds the bindable view model and package item that a generated
 * subclass binds. The static inflate and bind factories resolve
 * R.layout.provider_package_list_item through data binding and return the concrete subclass. Each
 * overload without a component delegates to its deprecated twin with DataBindingUtil's default
 * component.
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

import com.google.android.material.card.MaterialCardView;
import com.talbebex.android.R;
import com.talbebex.android.domain.models.packages.PackageModel;
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel;

public abstract class ProviderPackageListItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView providerEventDefaultPicture;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTitle;
    /**
     * A plain View from the layout with no binding expression; its look and behaviour come from
     * the layout rather than from this binding.
     */
    @NonNull
    public final View viewAlpha;
    /**
     * Protected so the subclass setters can write these fields; the getters return the last values
     * set, and null is allowed.
     */
    @Bindable
    protected ProviderProfileViewModel mViewModel;
    @Bindable
    protected PackageModel mItem;

    /**
     * The views are handed over already resolved, in this parameter order, from the subclass's
     * bindings array.
     */
    protected ProviderPackageListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialCardView cardView, FrameLayout frameLayout,
            ImageView providerEventDefaultPicture, TextView tvDate, TextView tvTitle,
            View viewAlpha) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.providerEventDefaultPicture = providerEventDefaultPicture;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.viewAlpha = viewAlpha;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind, so the views change on
     * the next binding pass.
     */
    public abstract void setViewModel(@Nullable ProviderProfileViewModel viewModel);

    @Nullable
    public ProviderProfileViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem(@Nullable PackageModel item);

    @Nullable
    public PackageModel getItem() {
        return mItem;
    }

    @NonNull
    public static ProviderPackageListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProviderPackageListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters for the inflated view.
        return ViewDataBinding.<ProviderPackageListItemBinding>inflateInternal(inflater, R.layout.provider_package_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ProviderPackageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProviderPackageListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the row's root has no container layout parameters until someone
        // adds it to a parent.
        return ViewDataBinding.<ProviderPackageListItemBinding>inflateInternal(inflater, R.layout.provider_package_list_item, null, false, component);
    }

    public static ProviderPackageListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProviderPackageListItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if the view came from provider_package_list_item, which is what
        // makes data binding produce this type.
        return (ProviderPackageListItemBinding)bind(component, view, R.layout.provider_package_list_item);
    }
}
