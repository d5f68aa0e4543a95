/*
 * Units a discount code value is measured in, keyed by their string value, with an UNKNOWN entry.
 */
package com.talbebex.android.domain.data_models

enum class DiscountCodeActionUnit(val value: String) {
    AMOUNT("amount"),
    PERCENTAGE("percentage"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Unmatched strings give null; only "unknown" maps to UNKNOWN.
         */
        fun getFromValue(value: String): DiscountCodeActionUnit? {
            return values().firstOrNull { it.value == value }
        }
    }
}
