/*
 * A concrete subclass of PackageDto that forwards its first twenty-four constructor parameters
 * unchanged and adds validForObjects and restrictSubProfiles; as a plain class it compares by
 * reference.
 */
package com.talbebex.android.data.api.dto

/**
 * The super call passes its arguments by position, so their order must match PackageDto's;
 * restrictSubProfiles is false when omitted.
 */
class PackageBundleDto(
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
    val validForObjects: List<String>?,
    val restrictSubProfiles: Boolean = false) : PackageDto(id, created, updated, gcStatus, objectScope, visibility, allowMultiBook, colour, cost, eventCount, eventType, expiryDuration, firstPublishedTimestamp, futureBookingLimit, name, paymentOptions, providerId, providerProfile, status, statusText, subTitle, termsText, type, description)
