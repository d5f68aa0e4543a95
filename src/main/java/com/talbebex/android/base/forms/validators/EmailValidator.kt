/*
 * Deprecated email check that treats null or the empty String as valid, otherwise passing the
 * value's toString() to the utils EmailValidator.
 */
package com.talbebex.android.base.forms.validators

import com.talbebex.android.base.utils.EmailValidator as BaseEmailValidator

/**
 * V2 does not allow empty values
 */
@Deprecated("Use EmailValidatorV2 which invalid blank or null value")
open class EmailValidator : Validator {
    override fun isValid(value: Any?): Boolean {
        if (value == null || value == "") {
            return true
        }

        return BaseEmailValidator.isValid(value.toString())
    }
}
