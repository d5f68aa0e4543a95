package com.talbebex.android.data.api.request

import com.squareup.moshi.Json

/**
 * Discriminator for course booking attendee selection.
 *
 * - [ME]: the booking applies to the user themselves.
 * - [SUB_PROFILE]: the booking is made on behalf of a sub-profile.
 *
 * Serialised using the JSON names given on each constant.
 */
enum class MakeCourseBookingForWhoType (val value: String){
	@Json(name = "me") ME("me"),
	@Json(name = "subProfile") SUB_PROFILE("subProfile")
}
