/*
 * Declares the binding for the course_booking_list_filter_fragment layout. It exposes seven views:
 * the anchor view, the apply and reset buttons, the toolbar, the user avatar, the user row and the
 * user name. It also holds a CourseBookingListFilterViewModel that a concrete subclass stores
 * through setViewModel and observes. The static inflate and bind factories create or attach a
 * binding for that layout, and the overloads without a component use DataBindingUtil's default
 * one.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.courses.booking.list.filter.CourseBookingListFilterViewModel;
import com.talbebex.android.ui.wigets.CircleImageView;

public abstract class CourseBookingListFilterFragmentBinding extends ViewDataBinding {

    @NonNull
    public final View anchorView;
    @NonNull
    public final MaterialButton buttonApply;
    @NonNull
    public final MaterialButton buttonReset;
    @NonNull
    public final MaterialToolbar topAppBar;
    @NonNull
    public final CircleImageView userAvatar;
    @NonNull
    public final LinearLayout userContainer;
    @NonNull
    public final TextView userName;

    @Bindable
    protected CourseBookingListFilterViewModel mViewModel;

    protected CourseBookingListFilterFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View anchorView, MaterialButton buttonApply,
        MaterialButton buttonReset, MaterialToolbar topAppBar, CircleImageView userAvatar,
        LinearLayout userContainer, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorView = anchorView;
        this.buttonApply = buttonApply;
        this.buttonReset = buttonReset;
        this.topAppBar = topAppBar;
        this.userAvatar = userAvatar;
        this.userContainer = userContainer;
        this.userName = userName;
    }

    /**
     * Left abstract so the concrete class can both store the field and mark its own dirty bit to
     * schedule a rebind.
     */
    public abstract void setViewModel(@Nullable CourseBookingListFilterViewModel viewModel);

    @Nullable
    public CourseBookingListFilterViewModel getViewModel() {
        // Returns the last view model set, or null if none was set.
        return mViewModel;
    }

    @NonNull
    public static CourseBookingListFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and attaches to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseBookingListFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CourseBookingListFilterFragmentBinding>inflateInternal(inflater, R.layout.course_booking_list_filter_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CourseBookingListFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseBookingListFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller places the root view itself.
        return ViewDataBinding.<CourseBookingListFilterFragmentBinding>inflateInternal(inflater, R.layout.course_booking_list_filter_fragment, null, false, component);
    }

    public static CourseBookingListFilterFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseBookingListFilterFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the binding the library returns for this view and this layout id to this type.
        return (CourseBookingListFilterFragmentBinding)bind(component, view, R.layout.course_booking_list_filter_fragment);
    }
}
