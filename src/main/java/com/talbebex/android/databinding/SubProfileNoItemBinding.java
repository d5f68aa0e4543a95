/*
 * Typed entry points for inflating or binding the sub_profile_no_item layout, which declares no
 * variables and exposes no views. Each overload without a component fills in DataBindingUtil's
 * default component. It then delegates to the deprecated overload that takes one, which calls the
 * base class and casts the result to this type.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public abstract class SubProfileNoItemBinding extends ViewDataBinding {

    protected SubProfileNoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // _localFieldCount is passed straight through. The implementation supplies 0 because this
        // layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static SubProfileNoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SubProfileNoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflation goes through the base class with this layout's resource id. The cast assumes
        // the binding built for that layout is of this type.
        return (SubProfileNoItemBinding)inflateInternal(inflater, R.layout.sub_profile_no_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SubProfileNoItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SubProfileNoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the view is inflated without being attached anywhere.
        return (SubProfileNoItemBinding)inflateInternal(inflater, R.layout.sub_profile_no_item, null, false, bindingComponent);
    }
    @NonNull
    public static SubProfileNoItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SubProfileNoItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (SubProfileNoItemBinding)bind(bindingComponent, view, R.layout.sub_profile_no_item);
    }
}
