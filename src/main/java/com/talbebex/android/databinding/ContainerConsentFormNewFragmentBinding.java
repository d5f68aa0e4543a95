/*
 * Declares the binding for the container_consent_form_new_fragment layout and exposes its
 * ViewPager2. Its static factories either inflate that layout resource or wrap a view that is
 * already inflated. The overloads that take no component pass DataBindingUtil's default component.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talbebex.android.R;

public abstract class ContainerConsentFormNewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 consentFormsViewpager;

    /**
     * _localFieldCount goes to ViewDataBinding so it can size the observer slots the concrete
     * class uses.
     */
    protected ContainerConsentFormNewFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ViewPager2 consentFormsViewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consentFormsViewpager = consentFormsViewpager;
    }

    @NonNull
    public static ContainerConsentFormNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload, inflating into root and attaching only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContainerConsentFormNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContainerConsentFormNewFragmentBinding>inflateInternal(inflater, R.layout.container_consent_form_new_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ContainerConsentFormNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContainerConsentFormNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the root view to a
        // container itself.
        return ViewDataBinding.<ContainerConsentFormNewFragmentBinding>inflateInternal(inflater, R.layout.container_consent_form_new_fragment, null, false, component);
    }

    public static ContainerConsentFormNewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContainerConsentFormNewFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the binding that the library returns for this view and this layout id to this
        // type.
        return (ContainerConsentFormNewFragmentBinding)bind(component, view, R.layout.container_consent_form_new_fragment);
    }
}
