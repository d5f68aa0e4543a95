/*
 * Shows an EditText as valid or invalid by text colour and activated state.
 */
@file:JvmName("EditTextExtKt")

package com.talbebex.android.base.ext

import android.widget.EditText
import androidx.core.content.ContextCompat
import com.talbebex.android.R

fun EditText.setValidity(isValid: Boolean) {
    if (isValid) {
        setTextColor(ContextCompat.getColor(context, R.color.GCUIForeGroundDefault))
        // Activated marks the error state for any activated-state drawables.
        isActivated = false
    }
    else {
        setTextColor(ContextCompat.getColor(context, R.color.GCUIError))
        isActivated = true
    }
}
