/*
 * Exposes the fragment's presenter property as a Kotlin property reference tied to one fragment
 * instance. get reads the field, and set casts the incoming value to TextValuePickerPresenter
 * before it stores it.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class TextValuePickerFragmentPresenterReference(fragment: TextValuePickerFragment) : MutablePropertyReference0Impl(fragment, TextValuePickerFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/events/create/additionals/text_value_picker/TextValuePickerPresenter;", 0) {
    override fun get(): Any {
        return (receiver as TextValuePickerFragment).presenter
    }

    override fun set(value: Any?) {
        (receiver as TextValuePickerFragment).presenter = (value as TextValuePickerPresenter)
    }
}
