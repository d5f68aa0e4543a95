/*
 * Wraps one fragment as a mutable property reference to its presenter field, so reads and writes
 * go straight to that fragment.
 */
package com.talbebex.android.ui.screens.on_demand.details.resource

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to [OnDemandObjectResourceFragment.presenter].
 */
private class OnDemandObjectResourceFragmentPresenterReference(fragment: OnDemandObjectResourceFragment) : MutablePropertyReference0Impl(fragment, OnDemandObjectResourceFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/on_demand/details/resource/OnDemandObjectResourcePresenter;", 0) {
    override fun get(): Any? = (receiver as OnDemandObjectResourceFragment).presenter
    /**
     * A value that is not an OnDemandObjectResourcePresenter makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as OnDemandObjectResourceFragment).presenter = value as OnDemandObjectResourcePresenter
    }
}
