/*
 * Adapts a v2 gym profile into the older ProviderProfileDto, which the bundle and pass converters
 * place in their providerProfile field.
 */
package com.talbebex.android.data.api.dto.v2

import com.talbebex.android.data.api.dto.ProviderProfileDto

/**
 * id is the only non-nullable field, so the converters can pass it through without a fallback.
 */
class V2ProviderDto(
    val id: Long,
    val updated: Long?,
    val scope: Int?,
    val allowedScope: Int?,
    val gcStatus: Int?,
    val visibility: Int?,
    val ownerId: Long?,
    val name: String?,
    val branch: String?,
    val picture: String?,
    val logo: String?,
    val countryCode: String?,
    val location: LocationDto?,
    val billingCurrency: String?,
    val billingCurrencySymbol: String?,
    val timezone: String?,
    val showCancelledEvents: String?,
    val businessAccountId: String?
) {
    /**
     * Built on each read. created reuses the updated timestamp, objectScope is fixed at 0, and
     * about and categories are empty. A null name or billing currency becomes an empty string,
     * while branch, logo, timezone and visibility stay nullable. picture is mapped to
     * defaultPicture.
     */
    val compat: ProviderProfileDto
        get() = ProviderProfileDto(
            id = id,
            created = updated,
            gcStatus = gcStatus,
            objectScope = 0,
            updated = updated,
            visibility = visibility,
            about = "",
            categories = emptyList(),
            billingCurrency = billingCurrency ?: "",
            billingCurrencySymbol = billingCurrencySymbol ?: "",
            branch = branch,
            defaultPicture = picture,
            null,
            null,
            null,
            logo = logo,
            name = name ?: "",
            emptyList(),
            emptyList(),
            null,
            timezone = timezone,
            null,
            null
        )
}
