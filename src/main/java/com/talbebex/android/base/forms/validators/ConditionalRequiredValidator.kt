package com.talbebex.android.base.forms.validators

/**
 * Validator which skip validation of some field base on external condition.
 * Can be inherited addition checks.
 */
open class ConditionalRequiredValidator(val condition: () -> Boolean) : RequiredValidator() {
    /**
     * The condition is re-evaluated on every call; while it returns false, any value passes.
     */
    override fun isValid(value: Any?): Boolean {
        if (condition()) {
            return super.isValid(value)
        }
        return true
    }
}
