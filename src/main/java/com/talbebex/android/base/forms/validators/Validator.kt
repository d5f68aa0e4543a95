/*
 * Contract the form validators implement; isValid returns true when the value passes.
 */
package com.talbebex.android.base.forms.validators

interface Validator {
    fun isValid(value: Any?): Boolean
}
