package com.talbebex.android.base.forms

/**
 * Two-way link: the control sets the callbacks, and the view calls them on input and focus.
 */
interface FormControlWidget<T> {

    var changeFocus: ((Boolean) -> Unit)?
    var updateValue: ((T?) -> Unit)?

    fun writeValue(value: T?)

    fun updateValidity(isValid: Boolean)
}
