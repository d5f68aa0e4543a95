/*
 * Abstract base for an on-demand list row: it exposes the frame, picture and title views and holds
 * the bindable view model and item, which a generated subclass fills in through its setters. The
 * static factories either inflate R.layout.provider_on_demand_list_item or bind an existing view,
 * and in both cases data binding returns the concrete subclass. Each overload without a component
 * passes DataBindingUtil's default component to the deprecated overload that takes one.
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
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel;
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel;

public abstract class ProviderOnDemandListItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView providerEventDefaultPicture;
    @NonNull
    public final TextView tvTitle;
    /**
     * These fields are protected so the subclass setters can assign them, and the getters below
     * simply return whatever was last assigned, which may be null.
     */
    @Bindable
    protected ProviderProfileViewModel mViewModel;
    @Bindable
    protected OnDemandObjectModel mItem;

    /**
     * The views arrive already resolved from the subclass's bindings array; _localFieldCount is
     * the number of observable fields the subclass watches.
     */
    protected ProviderOnDemandListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout frameLayout, ImageView providerEventDefaultPicture,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.providerEventDefaultPicture = providerEventDefaultPicture;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind, so the views update on
     * the next binding pass rather than straight away.
     */
    public abstract void setViewModel(@Nullable ProviderProfileViewModel viewModel);

    @Nullable
    public ProviderProfileViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem(@Nullable OnDemandObjectModel item);

    @Nullable
    public OnDemandObjectModel getItem() {
        return mItem;
    }

    @NonNull
    public static ProviderOnDemandListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProviderOnDemandListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater's meaning: when true, the inflated view is added to
        // root; when false, root only supplies layout parameters.
        return ViewDataBinding.<ProviderOnDemandListItemBinding>inflateInternal(inflater, R.layout.provider_on_demand_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ProviderOnDemandListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProviderOnDemandListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attaching, the row's root gets no layout parameters from a
        // container, so whoever adds it later must supply them.
        return ViewDataBinding.<ProviderOnDemandListItemBinding>inflateInternal(inflater, R.layout.provider_on_demand_list_item, null, false, component);
    }

    public static ProviderOnDemandListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProviderOnDemandListItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from provider_on_demand_list_item, so data
        // binding resolves it to this binding type.
        return (ProviderOnDemandListItemBinding)bind(component, view, R.layout.provider_on_demand_list_item);
    }
}
