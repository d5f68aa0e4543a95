/*
 * Carries latitude and longitude as nullable strings; either may be absent.
 */
package com.talbebex.android.data.api.dto.v2

data class LocationDto(
    val latitude: String?,
    val longitude: String?
)
