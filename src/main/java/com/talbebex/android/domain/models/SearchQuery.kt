/*
 * Carries a search request: query text plus filters that search gyms, events and profiles by
 * default, while friend and provider limits, location, dates and country stay off unless set.
 */
package com.talbebex.android.domain.models

import com.talbebex.android.data.api.dto.LocationDto

data class SearchQuery(
    val query: String,
    val searchGym: Boolean = true,
    val searchEvents: Boolean = true,
    val searchProfiles: Boolean = true,
    val searchWithFriends: Boolean = false,
    val searchWithProviders: Boolean = false,
    val geo: LocationDto.Geo? = null,
    val startDate: Long? = null,
    val countryCode: String? = null,
    val endDate: Int? = null,
    val categories: List<Long> = emptyList(),
)
