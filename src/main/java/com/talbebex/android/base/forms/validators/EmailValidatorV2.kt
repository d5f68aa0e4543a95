/*
 * Email check that rejects null or the empty String, then passes the value's toString() to the
 * utils EmailValidator.
 */
package com.talbebex.android.base.forms.validators

import com.talbebex.android.base.utils.EmailValidator as BaseEmailValidator

open class EmailValidatorV2 : Validator {
    override fun isValid(value: Any?): Boolean {
        if (value == null || value == "") {
            return false
        }

        return BaseEmailValidator.isValid(value.toString())
    }
}
