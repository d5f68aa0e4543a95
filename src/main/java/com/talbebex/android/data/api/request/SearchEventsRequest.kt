/*
 * Only the title and a nullable country code must be passed; geo, search days, start date and
 * category ids default to null.
 */
package com.talbebex.android.data.api.request

import com.talbebex.android.data.api.dto.LocationDto

class SearchEventsRequest(
    val title: String,
    val countryCode: String?,
    val geo: LocationDto.Geo? = null,
    val searchDays: Int? = null,
    val startDate: String? = null,
    val categoryIds: List<Long>? = null,
)
