package com.talbebex.android.data.api.dto

/**
 * Full package pass details.
 */
class PackagePassDto(
    id: Long,
    created: Long?,
    updated: Long?,
    gcStatus: Int?,
    objectScope: Int?,
    visibility: Int?,
    allowMultiBook: Boolean?,
    colour: String?,
    cost: Long?,
    eventCount: Int?,
    eventType: Int?,
    expiryDuration: String?,
    firstPublishedTimestamp: Long?,
    futureBookingLimit: String?,
    name: String?,
    paymentOptions: List<String>?,
    providerId: Long?,
    providerProfile: ProviderProfileDto?,
    status: Int?,
    statusText: String?,
    subTitle: String?,
    termsText: String?,
    type: String?,
    description: String?,
    val allowAutoRenew: Boolean?,
    val validForObjects: List<String>?,
    val restrictSubProfiles: Boolean = false
) : PackageDto(
    id = id, created = created, updated = updated, gcStatus = gcStatus,
    objectScope = objectScope, visibility = visibility,
    allowMultiBook = allowMultiBook, colour = colour, cost = cost,
    eventCount = eventCount, eventType = eventType,
    expiryDuration = expiryDuration,
    firstPublishedTimestamp = firstPublishedTimestamp,
    futureBookingLimit = futureBookingLimit, name = name,
    paymentOptions = paymentOptions, providerId = providerId,
    providerProfile = providerProfile, status = status,
    statusText = statusText, subTitle = subTitle,
    termsText = termsText, type = type, description = description
)
