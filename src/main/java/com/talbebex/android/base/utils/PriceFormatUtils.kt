/*
 * Formats a cent amount: 1500 gives "15", and 1505 gives "15.05".
 */
package com.talbebex.android.base.utils

object PriceFormatUtils {
    fun format(cost: Long) : String {
        val units = cost / 100
        val cents = cost % 100

        if (cents == 0L) {
            return "${units}"
        }

        return String.format("%d.%02d", units, cents)
    }
}
