/*
 * Defines the abstract binding for the event_booking_profiles_fragment layout. It holds the action
 * button, toolbar, list and progress views, plus the EventBookingProfilesViewModel variable. The
 * static inflate and bind factories go through ViewDataBinding, which builds the concrete subclass
 * for that layout. Subclasses must implement setViewModel, which is where writes to mViewModel and
 * rebinding happen.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public abstract class EventBookingProfilesFragmentBinding extends ViewDataBinding {
    // variables
    @Bindable protected com.talbebex.android.ui.screens.events.booking.profiles.EventBookingProfilesViewModel mViewModel;

    /**
     * _localFieldCount is the number of LiveData slots the subclass will observe; the view
     * arguments are already resolved from the mapped bindings array.
     */
    protected EventBookingProfilesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , View backTitleToolbar
        , androidx.recyclerview.widget.RecyclerView listRecyclerView
        , com.talbebex.android.ui.wigets.ProgressView progress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.backTitleToolbar = backTitleToolbar;
        this.listRecyclerView = listRecyclerView;
        this.progress = progress;
    }
    // getters and abstracts
    public abstract void setViewModel(@Nullable com.talbebex.android.ui.screens.events.booking.profiles.EventBookingProfilesViewModel ViewModel);

    /**
     * Returns whatever view model was last set, or null before setViewModel is called.
     */
    public com.talbebex.android.ui.screens.events.booking.profiles.EventBookingProfilesViewModel getViewModel() {
        return mViewModel;
    }
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listRecyclerView;
    @NonNull
    public final com.talbebex.android.ui.wigets.ProgressView progress;
    @NonNull
    public final View backTitleToolbar;

    // binding and data binding methods
    public static EventBookingProfilesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is the usual entry point for fragments
        // inflating into a container.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventBookingProfilesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal creates the binding class registered for
        // R.layout.event_booking_profiles_fragment.
        return (EventBookingProfilesFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.event_booking_profiles_fragment, root, attachToRoot, bindingComponent);
    }
    public static EventBookingProfilesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventBookingProfilesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller is responsible for adding the
        // root view.
        return (EventBookingProfilesFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.event_booking_profiles_fragment, null, false, bindingComponent);
    }
    public static EventBookingProfilesFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventBookingProfilesFragmentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from event_booking_profiles_fragment, because the
        // layout id passed here selects the binding class.
        return (EventBookingProfilesFragmentBinding)bind(bindingComponent, view, R.layout.event_booking_profiles_fragment);
    }
}
