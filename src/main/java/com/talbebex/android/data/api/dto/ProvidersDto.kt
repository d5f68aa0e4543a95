package com.talbebex.android.data.api.dto

/**
 * DTO for user providers.
 */
class ProvidersDto(
    val adminGyms: List<ProviderProfileDto>?,
    val homeGyms: List<ProviderProfileDto>?
)
