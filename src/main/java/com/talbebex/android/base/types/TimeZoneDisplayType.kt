/*
 * Names time-zone display styles by string key, with getFromValue mapping a key back to its
 * constant.
 */
package com.talbebex.android.base.types

enum class TimeZoneDisplayType(val value: String) {
    NONE("none"),
    FULLNAME("fullName"),
    SHORTNAME("shortName"),
    UTC_OFFSET("utcOffset"),
    ;

    companion object {
        /**
         * Exact, case-sensitive match: "utcOffset" gives UTC_OFFSET, while "UTCOFFSET" gives null.
         */
        fun getFromValue(value: String): TimeZoneDisplayType? {
            val allValues = values()
            for (i in allValues.indices) {
                val obj = allValues[i]

                if (obj.value == value) {
                    return obj
                }
            }
            return null
        }
    }
}
