package com.talbebex.android.base.utils

import android.util.Patterns

/**
 * The email rule that the form validators (base.forms.validators) and the screens share. Null or
 * empty text is not a valid address.
 */
object EmailValidator {

    @JvmStatic
    fun isValid(email: CharSequence?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
