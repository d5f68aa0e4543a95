/*
 * Typed base for the user_participation_information_list_fragment layout. It holds a
 * UserParticipationInformationListViewModel variable and exposes the layout's progress bar,
 * recycler view and toolbar as final fields. The constructor stores the three views passed in by
 * an implementation, and setViewModel is left abstract so the implementation decides what a new
 * model triggers. The static inflate and bind overloads pass this layout's resource id to the base
 * class and cast the result. When no component is given, they use DataBindingUtil's default
 * component.
 */
package com.talbebex.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.talbebex.android.R;

public abstract class UserParticipationInformationListFragmentBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.talbebex.android.ui.screens.main.my_profile.participation.list.UserParticipationInformationListViewModel mViewModel;
    // views
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final MaterialToolbar topAppBar;

    protected UserParticipationInformationListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progress
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.appbar.MaterialToolbar topAppBar
        ) {
        // _localFieldCount tells the base class how many observer slots to reserve. The views that
        // follow arrive already located and cast.
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.recyclerView = recyclerView;
        // Each field is assigned once and is final, so it always points at the view from the root
        // this binding was built for.
        this.topAppBar = topAppBar;
    }
    /**
     * mViewModel is written only by implementations of this method, so getViewModel returns null
     * until one of them is called.
     */
    public abstract void setViewModel(@Nullable com.talbebex.android.ui.screens.main.my_profile.participation.list.UserParticipationInformationListViewModel viewModel);
    @Nullable
    public com.talbebex.android.ui.screens.main.my_profile.participation.list.UserParticipationInformationListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static UserParticipationInformationListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserParticipationInformationListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding created for this layout resource is of this type.
        return (UserParticipationInformationListFragmentBinding)inflateInternal(inflater, R.layout.user_participation_information_list_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserParticipationInformationListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserParticipationInformationListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated with no parent and is not attached; the caller adds the root view
        // itself.
        return (UserParticipationInformationListFragmentBinding)inflateInternal(inflater, R.layout.user_participation_information_list_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static UserParticipationInformationListFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserParticipationInformationListFragmentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an existing view, which is expected to be the root of this layout.
        return (UserParticipationInformationListFragmentBinding)bind(bindingComponent, view, R.layout.user_participation_information_list_fragment);
    }
}
