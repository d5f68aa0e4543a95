/*
 * A mutable property reference to a PackagesFragment's presenter, whose get and set cast the
 * receiver to the fragment and read or write its presenter directly.
 */
package com.talbebex.android.ui.screens.packages.list

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class PackagesFragmentPresenterReference(fragment: PackagesFragment) : MutablePropertyReference0Impl(fragment, PackagesFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/packages/list/PackagesPresenter;", 0) {

    override fun get(): Any {
        return (receiver as PackagesFragment).presenter
    }

    override fun set(value: Any?) {
        (receiver as PackagesFragment).presenter = value as PackagesPresenter
    }
}
