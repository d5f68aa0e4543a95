/*
 * Exposes the fragment's presenter property as a mutable property reference named presenter; its
 * get and set read and write the property on the fragment passed as receiver.
 */
package com.talbebex.android.ui.screens.participation

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ContactInformationFragmentPresenterReference(fragment: ContactInformationFragment)
    : MutablePropertyReference0Impl(fragment, ContactInformationFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/participation/ContactInformationPresenter;", 0) {
    override fun get() = (receiver as ContactInformationFragment).presenter
    override fun set(value: Any?) {
        (receiver as ContactInformationFragment).presenter = value as ContactInformationPresenter
    }
}
