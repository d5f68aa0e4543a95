/*
 * Typed base for the sub_profile_picker_fragment layout. It holds a SubProfileListViewModel
 * variable and exposes the layout's recycler view and toolbar as fields. The static inflate and
 * bind overloads resolve the layout resource and cast the base-class result to this type. The
 * overloads without a component fill in DataBindingUtil's default one. setViewModel is left to the
 * implementation, which decides whether storing a model triggers a rebind.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.talbebex.android.R;

public abstract class SubProfilePickerFragmentBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.talbebex.android.ui.screens.sub_profiles.list.SubProfileListViewModel mViewModel;
    // views
    public final RecyclerView recyclerView;
    /**
     * Both view fields are final and filled once in the constructor, so they stay valid for the
     * life of the binding.
     */
    public final MaterialToolbar topAppBar;

    protected SubProfilePickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.appbar.MaterialToolbar topAppBar
        ) {
        // The views arrive already located and cast by the implementation's constructor; this
        // class only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topAppBar = topAppBar;
    }
    public abstract void setViewModel(@Nullable com.talbebex.android.ui.screens.sub_profiles.list.SubProfileListViewModel viewModel);
    @Nullable
    public com.talbebex.android.ui.screens.sub_profiles.list.SubProfileListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SubProfilePickerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SubProfilePickerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding built for this layout resource is of this type.
        return (SubProfilePickerFragmentBinding)inflateInternal(inflater, R.layout.sub_profile_picker_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SubProfilePickerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SubProfilePickerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view.
        return (SubProfilePickerFragmentBinding)inflateInternal(inflater, R.layout.sub_profile_picker_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static SubProfilePickerFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SubProfilePickerFragmentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, and that view is expected to be the root of this
        // layout.
        return (SubProfilePickerFragmentBinding)bind(bindingComponent, view, R.layout.sub_profile_picker_fragment);
    }
}
