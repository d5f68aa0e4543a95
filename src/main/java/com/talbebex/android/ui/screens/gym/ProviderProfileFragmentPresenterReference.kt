/*
 * Gives reflective access to a fragment's presenter property: get reads the presenter from the
 * receiver fragment, and set casts the given value to ProviderProfilePresenter before assigning
 * it, throwing on any other type.
 */
package com.talbebex.android.ui.screens.gym

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ProviderProfileFragmentPresenterReference(fragment: ProviderProfileFragment) : MutablePropertyReference0Impl(fragment, ProviderProfileFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/gym/ProviderProfilePresenter;", 0) {
    override fun get(): Any? {
        return (this.receiver as ProviderProfileFragment).presenter
    }

    override fun set(value: Any?) {
        (this.receiver as ProviderProfileFragment).presenter = value as ProviderProfilePresenter
    }
}
