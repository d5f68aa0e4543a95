/*
 * Pairs a booking target type with an optional place count and user id.
 */
package com.talbebex.android.data.api.request

data class MakeEventBookingForWho(
    val who: MakeEventBookingForWhoType,
    val placesToBook: Int? = null,
    val userId: Long? = null
)
