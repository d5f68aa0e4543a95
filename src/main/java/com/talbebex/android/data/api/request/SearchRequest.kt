/*
 * Pairs search text with user, gym, event, friend and provider flags, all false by default;
 * location and date bounds start as null and categories as an empty list.
 */
package com.talbebex.android.data.api.request

import com.talbebex.android.data.api.dto.v2.LocationDto

class SearchRequest(
    var searchText: String,
    var searchUsers: Boolean = false,
    var searchGyms: Boolean = false,
    var searchEvents: Boolean = false,
    var searchWithFriends: Boolean = false,
    var searchWithProviders: Boolean = false,
    var location: LocationDto? = null,
    var dateStart: Long? = null,
    var dateEnd: Long? = null,
    var categories: List<Long> = emptyList(),
)
