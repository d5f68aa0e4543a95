/*
 * Nulls pass, and 0L always passes: with bound 5, values 0 and 7 pass and 3 fails; non-Long values
 * fail.
 */
package com.talbebex.android.base.forms.validators

class GreaterOrZeroValidator(val compareValueGetter: () -> Long?) : Validator {

    override fun isValid(value: Any?): Boolean {
        val compareValue = compareValueGetter()
        return when {
            value == null -> true
            compareValue == null -> true
            value is Long -> value >= compareValue || value == 0L
            else -> false
        }
    }
}
