package com.talbebex.android.data.api.dto

import java.util.Date

/**
 * Only id, colour, name and providerId are non-null; every other field may be null. The first six
 * properties are overrides required by TalbebexObjectDto.
 */
data class CourseDto(
    override val id: Long,
    override val createdAt: Date?,
    override val updatedAt: Date?,
    override val gcStatus: Int?,
    override val objectScope: Int?,
    override val visibility: Int?,
    val billingCurrency: String?,
    val billingCurrencySymbol: String?,
    val cancelled: Boolean?,
    val colour: String,
    val courseStatus: CourseStatusDto?,
    val defaultPictureId: String?,
    val description: String?,
    val endsAt: Date?,
    val eventCancellationPolicy: String?,
    val eventCount: Int?,
    val eventDetails: CourseEventDetailsDto?,
    val firstOnSaleAt: Date?,
    val name: String,
    val paymentOptions: List<String>?,
    val price: Long?,
    val providerId: Long,
    val providerProfile: ProviderProfileDto?,
    val startsAt: Date?,
    val status: String?,
    val terms: String?,
    val suitabilityText: String?
) : TalbebexObjectDto
