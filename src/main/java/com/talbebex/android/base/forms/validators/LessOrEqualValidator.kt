/*
 * Nulls and a bound of zero or below pass, so bound 0 turns the check off; otherwise a Long must
 * not exceed the bound.
 */
package com.talbebex.android.base.forms.validators

class LessOrEqualValidator(val compareValueGetter: () -> Long?) : Validator {
    override fun isValid(value: Any?): Boolean {
        val compareValue = compareValueGetter()
        return when {
            value == null -> true
            compareValue == null -> true
            compareValue <= 0 -> true
            value is Long -> value <= compareValue
            else -> false
        }
    }
}
