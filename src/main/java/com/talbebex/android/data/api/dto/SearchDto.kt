package com.talbebex.android.data.api.dto

import com.talbebex.android.data.api.dto.v2.V2EventDto
import com.talbebex.android.data.api.dto.v2.V2ProviderDto
import com.talbebex.android.data.api.dto.v2.V2UserProfileDto

/**
 * DTO for search results.
 */
class SearchDto(
    val userProfiles: List<V2UserProfileDto>?,
    val gymProfiles: List<V2ProviderDto>?,
    val eventItems: List<V2EventDto>?
)
