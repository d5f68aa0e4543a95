/*
 * Booking target types; the @Json names set the wire strings, which match value.
 */
package com.talbebex.android.data.api.request

import com.squareup.moshi.Json

enum class MakeEventBookingForWhoType(val value: String) {
    @Json(name = "me") ME("me"),
    @Json(name = "subProfile") SUB_PROFILE("subProfile"),
}
