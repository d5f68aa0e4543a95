/*
 * Fails only for null or the empty String; blank text passes.
 */
package com.talbebex.android.base.forms.validators

open class RequiredValidator : Validator {
    override fun isValid(value: Any?): Boolean {
        return value != null && value != ""
    }
}
