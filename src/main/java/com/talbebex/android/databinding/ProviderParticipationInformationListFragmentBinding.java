/*
 * Abstract binding for the provider participation list screen: it exposes the progress bar, the
 * recycler view and the top app bar, and holds one bindable view model. A generated subclass
 * implements setViewModel and binds the layout's expressions. The static factories inflate or bind
 * R.layout.provider_participation_information_list_fragment and return that subclass, and each
 * overload without a component forwards to its deprecated counterpart using DataBindingUtil's
 * default component.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.participation.list.provider.ProviderParticipationInformationListViewModel;

public abstract class ProviderParticipationInformationListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar topAppBar;
    /**
     * Protected so the subclass setter can assign it; getViewModel returns it as it stands, null
     * until a view model is set.
     */
    @Bindable
    protected ProviderParticipationInformationListViewModel mViewModel;

    /**
     * The views come already resolved from the subclass's bindings array; _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected ProviderParticipationInformationListFragmentBinding(Object _bindingComponent,
            View _root, int _localFieldCount, ProgressBar progress, RecyclerView recyclerView,
            MaterialToolbar topAppBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.topAppBar = topAppBar;
    }

    /**
     * Implementations store the model and schedule a rebind, so the views reflect it only after
     * the next binding pass.
     */
    public abstract void setViewModel(@Nullable ProviderParticipationInformationListViewModel viewModel);

    @Nullable
    public ProviderParticipationInformationListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ProviderParticipationInformationListFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProviderParticipationInformationListFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot decides whether the inflated screen is added to root or only takes layout
        // parameters from it.
        return ViewDataBinding.<ProviderParticipationInformationListFragmentBinding>inflateInternal(inflater, R.layout.provider_participation_information_list_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ProviderParticipationInformationListFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProviderParticipationInformationListFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the returned root has no layout parameters
        // from a container.
        return ViewDataBinding.<ProviderParticipationInformationListFragmentBinding>inflateInternal(inflater, R.layout.provider_participation_information_list_fragment, null, false, component);
    }

    public static ProviderParticipationInformationListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProviderParticipationInformationListFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from
        // provider_participation_information_list_fragment, so data binding maps it to this
        // binding type.
        return (ProviderParticipationInformationListFragmentBinding)bind(component, view, R.layout.provider_participation_information_list_fragment);
    }
}
