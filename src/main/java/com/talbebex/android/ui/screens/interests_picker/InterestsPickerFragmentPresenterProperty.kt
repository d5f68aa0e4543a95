/*
 * Exposes the fragment's presenter as a mutable property reference: get and set cast the stored
 * receiver to InterestsPickerFragment, set also casts the value, and get throws while the lateinit
 * is unset.
 */
package com.talbebex.android.ui.screens.interests_picker

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class InterestsPickerFragmentPresenterProperty(receiver: InterestsPickerFragment)
    : MutablePropertyReference0Impl(receiver, InterestsPickerFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/interests_picker/InterestsPickerPresenter;", 0) {

    override fun get() = (receiver as InterestsPickerFragment).presenter

    override fun set(value: Any?) {
        (receiver as InterestsPickerFragment).presenter = value as com.talbebex.android.ui.screens.interests_picker.InterestsPickerPresenter
    }

}
