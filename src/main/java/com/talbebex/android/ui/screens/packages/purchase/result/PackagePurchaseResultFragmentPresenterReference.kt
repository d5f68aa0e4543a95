/*
 * Gives get and set access to a fragment's presenter property as a bound Kotlin property
 * reference. get reads the property from the receiver fragment. set casts the value to
 * PackagePurchaseResultPresenter before assigning it.
 */
package com.talbebex.android.ui.screens.packages.purchase.result

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * The string argument is the JVM signature of the property's getter, getPresenter.
 */
internal class PackagePurchaseResultFragmentPresenterReference(fragment: PackagePurchaseResultFragment) : MutablePropertyReference0Impl(fragment, PackagePurchaseResultFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/packages/purchase/result/PackagePurchaseResultPresenter;", 0) {

    override fun get(): Any? {
        return (this.receiver as PackagePurchaseResultFragment).presenter
    }

    override fun set(value: Any?) {
        (this.receiver as PackagePurchaseResultFragment).presenter = value as PackagePurchaseResultPresenter
    }
}
