/*
 * Exposes ProviderListFragment's presenter as a mutable property reference. Reads and writes go
 * through casts, so set throws ClassCastException for anything that is not a
 * ProviderListPresenter.
 */
package com.talbebex.android.ui.screens.providers.list

import kotlin.jvm.internal.MutablePropertyReference0Impl

/* Kotlin interoperability */
private class ProviderListFragmentPresenterReference(receiver: ProviderListFragment) :
        MutablePropertyReference0Impl(receiver, ProviderListFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/providers/list/ProviderListPresenter;", 0) {
    override fun get(): Any? = (receiver as ProviderListFragment).presenter
    override fun set(value: Any?) { (receiver as ProviderListFragment).presenter = value as ProviderListPresenter }
}
