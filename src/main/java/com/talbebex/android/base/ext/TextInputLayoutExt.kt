/*
 * Binding adapter that shows a layout error, clearing it when the message is null or blank.
 */
package com.talbebex.android.base.ext

import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("app:errorText")
fun setErrorText(view: TextInputLayout, errorMessage: String?) {
    if (errorMessage.isNullOrBlank()) {
        view.error = null
    } else {
        view.error = errorMessage
    }
}
