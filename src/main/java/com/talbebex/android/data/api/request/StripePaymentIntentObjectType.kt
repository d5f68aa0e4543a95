/*
 * Each constant stores the same string that its Moshi @Json name uses, so the JSON form and the
 * value property agree; a new constant needs both set alike.
 */
package com.talbebex.android.data.api.request

import com.squareup.moshi.Json

enum class StripePaymentIntentObjectType(val value: String) {
    @Json(name = "course")
    COURSE("course"),

    @Json(name = "event")
    EVENT("event"),

    @Json(name = "packageBundle")
    PACKAGE_BUNDLE("packageBundle"),

    @Json(name = "packagePass")
    PACKAGE_PASS("packagePass"),

    @Json(name = "packageMembership")
    PACKAGE_MEMBERSHIP("packageMembership"),

    @Json(name = "onDemand")
    ON_DEMAND("onDemand")
}
