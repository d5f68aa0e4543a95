/*
 * Discount code actions keyed by their string value, with UNKNOWN as an explicit fallback entry.
 */
package com.talbebex.android.domain.data_models

enum class DiscountCodeAction(val value: String) {
    DISCOUNT("discount"),
    INCREASE("increase"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Returns null for any string matching no entry, not UNKNOWN.
         */
        fun getFromValue(value: String): DiscountCodeAction? {
            return values().firstOrNull { it.value == value }
        }
    }
}
