/*
 * Data class pairing a who choice with an optional userId, null by default.
 */
package com.talbebex.android.data.api.request

data class MakeCourseBookingForWho(
    val who: MakeCourseBookingForWhoType,
    val userId: Long? = null
)
