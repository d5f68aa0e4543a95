/*
 * Names payment providers, with each wire string written twice: in the Moshi @Json name used for
 * JSON and in value, which getFromValue searches.
 */
package com.talbebex.android.base.types

import com.squareup.moshi.Json

enum class PaymentProvider(val value: String) {
    @Json(name = "stripe")
    STRIPE("stripe"),

    @Json(name = "onDoor")
    PAY_ON_DOOR("onDoor"),

    @Json(name = "packagePass")
    PACKAGE_PASS("packagePass"),

    @Json(name = "packageBundle")
    PACKAGE_BUNDLE("packageBundle"),

    @Json(name = "packageMembership")
    PACKAGE_MEMBERSHIP("packageMembership"),

    @Json(name = "free")
    FREE("free"),
    ;

    companion object {
        /**
         * Scans values() in order and returns the first exact, case-sensitive match, so "onDoor"
         * gives PAY_ON_DOOR and "ondoor" gives null.
         */
        fun getFromValue(value: String): PaymentProvider? {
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
