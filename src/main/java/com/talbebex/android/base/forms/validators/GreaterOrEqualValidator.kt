/*
 * Passes if the value or the bound, fetched on each call, is null; otherwise only a Long at or
 * above the bound passes.
 */
package com.talbebex.android.base.forms.validators

class GreaterOrEqualValidator(val compareValueGetter: () -> Long?) : Validator {

    override fun isValid(value: Any?): Boolean {
        val compareValue = compareValueGetter()
        return when {
            value == null -> true
            compareValue == null -> true
            value is Long -> value >= compareValue
            else -> false
        }
    }
}
