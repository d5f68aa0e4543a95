/*
 * Exposes the presenter property of one fragment instance as a mutable property reference, with
 * get and set going straight to the field. get throws while the lateinit field is unset, and set
 * throws on any value that is not a PackageTermsPresenter.
 */
package com.talbebex.android.ui.screens.packages.details.terms

import kotlin.jvm.internal.MutablePropertyReference0Impl

@Suppress("DIFFERENT_NAMES_FOR_THE_SAME_PARAMETER_IN_SUPERTYPES")
internal class PackageTermsFragmentProvidePresenterReference : MutablePropertyReference0Impl {

    constructor(packageTermsfragment: PackageTermsFragment) : super(packageTermsfragment, PackageTermsFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/packages/details/terms/PackageTermsPresenter;", 0)

    override fun get(): Any? {
        return (this.receiver as PackageTermsFragment).presenter
    }

    override fun set(value: Any?) {
        (this.receiver as PackageTermsFragment).presenter = value as PackageTermsPresenter
    }
}
