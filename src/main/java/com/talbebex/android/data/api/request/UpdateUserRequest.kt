/*
 * Holds user profile update fields; only the two locations default to null, so every other
 * argument must be passed explicitly, even as null.
 */
package com.talbebex.android.data.api.request

import com.talbebex.android.data.api.dto.LocationDto

class UpdateUserRequest(
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String?,
    val bio: String?,
    val myInterests: List<Long>?,
    val defaultPicture: String?,
    val countryCode: String?,
    val locationHome: LocationDto? = null,
    val locationWork: LocationDto? = null,
    val excludeFromSearch: Boolean?
)
