/*
 * Typed base for the text_body_item layout. It carries a UserProfileDataModel variable and exposes
 * the layout's TextView as the text field. The inflate and bind overloads pass this layout's
 * resource id to the base class and cast the result. Overloads without a component use
 * DataBindingUtil's default component, and implementations supply setViewModel.
 */
package com.talbebex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public abstract class TextBodyItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.talbebex.android.domain.data_models.UserProfileDataModel mViewModel;
    // views
    public final TextView text;

    protected TextBodyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The TextView is located by the implementation's constructor and stays fixed here for the
        // life of the binding.
        this.text = text;
    }
    /**
     * getViewModel returns the last model given to an implementation of this method, or null if
     * none was given.
     */
    public abstract void setViewModel(@Nullable com.talbebex.android.domain.data_models.UserProfileDataModel viewModel);
    @Nullable
    public com.talbebex.android.domain.data_models.UserProfileDataModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static TextBodyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TextBodyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding built for text_body_item is of this type.
        return (TextBodyItemBinding)inflateInternal(inflater, R.layout.text_body_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TextBodyItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TextBodyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attach, the caller must add the returned root to a view hierarchy
        // itself.
        return (TextBodyItemBinding)inflateInternal(inflater, R.layout.text_body_item, null, false, bindingComponent);
    }
    @NonNull
    public static TextBodyItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TextBodyItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, and that view is expected to come from
        // text_body_item.
        return (TextBodyItemBinding)bind(bindingComponent, view, R.layout.text_body_item);
    }
}
