/*
 * Requires a name plus a geo and a country code, which may be null but have no defaults.
 */
package com.talbebex.android.data.api.request

import com.talbebex.android.data.api.dto.LocationDto

class SearchProviderRequest(
    val name: String,
    val geo: LocationDto.Geo?,
    val countryCode: String?,
)
