/*
 * Defines the abstract binding for the event_booking_profiles_header layout. It holds the event
 * card view and an EventBookingProfilesViewModel variable. The static inflate and bind factories
 * ask ViewDataBinding to build the concrete class registered for that layout id. Subclasses decide
 * how setViewModel stores the view model and whether it triggers a rebind.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public abstract class EventBookingProfilesHeaderBinding extends ViewDataBinding {
    // variables
    @Bindable protected com.talbebex.android.ui.screens.events.booking.profiles.EventBookingProfilesViewModel mViewModel;

    /**
     * eventCard is typed as a plain View, so callers need a cast to use anything beyond View
     * methods.
     */
    protected EventBookingProfilesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View eventCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventCard = eventCard;
    }
    // getters and abstracts
    public abstract void setViewModel(@Nullable com.talbebex.android.ui.screens.events.booking.profiles.EventBookingProfilesViewModel ViewModel);

    /**
     * Returns the last stored view model, or null if none has been set yet.
     */
    public com.talbebex.android.ui.screens.events.booking.profiles.EventBookingProfilesViewModel getViewModel() {
        return mViewModel;
    }
    // views
    @NonNull
    public final View eventCard;

    // binding and data binding methods
    public static EventBookingProfilesHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventBookingProfilesHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is valid because inflateInternal builds the binding class mapped to
        // R.layout.event_booking_profiles_header.
        return (EventBookingProfilesHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.event_booking_profiles_header, root, attachToRoot, bindingComponent);
    }
    public static EventBookingProfilesHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventBookingProfilesHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, leaving placement of the root view to
        // the caller.
        return (EventBookingProfilesHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.event_booking_profiles_header, null, false, bindingComponent);
    }
    public static EventBookingProfilesHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventBookingProfilesHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The given view must come from the event_booking_profiles_header layout, because that
        // layout id chooses the binding class.
        return (EventBookingProfilesHeaderBinding)bind(bindingComponent, view, R.layout.event_booking_profiles_header);
    }
}
