/*
 * Binding base for the provider_profile_fragment layout. It holds final references to the layout's
 * views, filled once by the constructor, and the ProviderProfileViewModel those views display.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that one
 * layout id and casts the result to this type. The object returned is therefore a concrete
 * subclass that implements setViewModel.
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

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel;

/**
 * Being abstract, instances come only from the static factories below or from a subclass that
 * supplies setViewModel.
 */
public abstract class ProviderProfileFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonFollow;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonMessage;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonUnfollow;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineHorizontalEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineHorizontalStart;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineVerticalEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineVerticalStart;
    @NonNull
    public final android.widget.ImageView ivDefaultImage;
    @NonNull
    public final android.widget.ImageView ivInfo;
    @NonNull
    public final android.widget.ImageView ivLogoImage;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewCourses;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewEvents;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewOnDemandObjects;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewPackages;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar topAppBar;
    @NonNull
    public final android.widget.TextView tvAbout;
    @NonNull
    public final android.widget.TextView tvAvailableCourses;
    @NonNull
    public final android.widget.TextView tvAvailablePackages;
    @NonNull
    public final android.widget.TextView tvCoursesShow;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOnDemand;
    @NonNull
    public final android.widget.TextView tvOnDemandShow;
    @NonNull
    public final android.widget.TextView tvPackagesShow;
    @NonNull
    public final android.widget.TextView tvSessionsShow;
    @NonNull
    public final android.widget.TextView tvUpcomingSessions;
    @NonNull
    public final android.view.View viewDivider;
    @Bindable
    protected ProviderProfileViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The view
     * arguments arrive already typed from the subclass's mapped bindings array and are stored
     * unchanged.
     */
    protected ProviderProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonFollow
        , com.google.android.material.button.MaterialButton buttonMessage
        , com.google.android.material.button.MaterialButton buttonUnfollow
        , androidx.constraintlayout.widget.Guideline guidelineHorizontalEnd
        , androidx.constraintlayout.widget.Guideline guidelineHorizontalStart
        , androidx.constraintlayout.widget.Guideline guidelineVerticalEnd
        , androidx.constraintlayout.widget.Guideline guidelineVerticalStart
        , android.widget.ImageView ivDefaultImage
        , android.widget.ImageView ivInfo
        , android.widget.ImageView ivLogoImage
        , android.widget.ProgressBar progress
        , androidx.recyclerview.widget.RecyclerView recyclerViewCourses
        , androidx.recyclerview.widget.RecyclerView recyclerViewEvents
        , androidx.recyclerview.widget.RecyclerView recyclerViewOnDemandObjects
        , androidx.recyclerview.widget.RecyclerView recyclerViewPackages
        , com.google.android.material.appbar.MaterialToolbar topAppBar
        , android.widget.TextView tvAbout
        , android.widget.TextView tvAvailableCourses
        , android.widget.TextView tvAvailablePackages
        , android.widget.TextView tvCoursesShow
        , android.widget.TextView tvInfo
        , android.widget.TextView tvName
        , android.widget.TextView tvOnDemand
        , android.widget.TextView tvOnDemandShow
        , android.widget.TextView tvPackagesShow
        , android.widget.TextView tvSessionsShow
        , android.widget.TextView tvUpcomingSessions
        , android.view.View viewDivider
    ) {
        // Must come first, because the base class sets up the root and the observer slots before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFollow = buttonFollow;
        this.buttonMessage = buttonMessage;
        this.buttonUnfollow = buttonUnfollow;
        this.guidelineHorizontalEnd = guidelineHorizontalEnd;
        this.guidelineHorizontalStart = guidelineHorizontalStart;
        this.guidelineVerticalEnd = guidelineVerticalEnd;
        this.guidelineVerticalStart = guidelineVerticalStart;
        this.ivDefaultImage = ivDefaultImage;
        this.ivInfo = ivInfo;
        this.ivLogoImage = ivLogoImage;
        this.progress = progress;
        this.recyclerViewCourses = recyclerViewCourses;
        this.recyclerViewEvents = recyclerViewEvents;
        this.recyclerViewOnDemandObjects = recyclerViewOnDemandObjects;
        this.recyclerViewPackages = recyclerViewPackages;
        this.topAppBar = topAppBar;
        this.tvAbout = tvAbout;
        this.tvAvailableCourses = tvAvailableCourses;
        this.tvAvailablePackages = tvAvailablePackages;
        this.tvCoursesShow = tvCoursesShow;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvOnDemand = tvOnDemand;
        this.tvOnDemandShow = tvOnDemandShow;
        this.tvPackagesShow = tvPackagesShow;
        this.tvSessionsShow = tvSessionsShow;
        this.tvUpcomingSessions = tvUpcomingSessions;
        this.viewDivider = viewDivider;
    }

    /**
     * Each subclass decides how a new model is stored and when the views are refreshed.
     */
    public abstract void setViewModel(@Nullable ProviderProfileViewModel viewModel);

    @Nullable
    public ProviderProfileViewModel getViewModel() {
        // Returns null before any model is set and also after setViewModel(null).
        return mViewModel;
    }

    @NonNull
    public static ProviderProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ProviderProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<ProviderProfileFragmentBinding>inflateInternal(inflater, R.layout.provider_profile_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ProviderProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Used when there is no parent yet, for example for a layout that is attached later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ProviderProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the root's layout_* attributes have no parent to
        // resolve against.
        return ViewDataBinding.<ProviderProfileFragmentBinding>inflateInternal(inflater, R.layout.provider_profile_fragment, null, false, component);
    }

    @NonNull
    public static ProviderProfileFragmentBinding bind(@NonNull View view) {
        // Binds to a view hierarchy that was already inflated from provider_profile_fragment,
        // rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ProviderProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from provider_profile_fragment, because the
        // layout id passed here selects which binding class is built.
        return (ProviderProfileFragmentBinding)bind(component, view, R.layout.provider_profile_fragment);
    }
}
