package com.talbebex.android.data.api.dto

/**
 * DTO for provider profile.
 */
data class ProviderProfileDto(
    override val id: Long,
    override val created: Long?,
    override val gcStatus: Int?,
    override val objectScope: Int?,
    override val updated: Long?,
    override val visibility: Int?,
    val about: String?,
    val categories: List<Long>?,
    val billingCurrency: String,
    val billingCurrencySymbol: String,
    val branch: String?,
    val defaultPicture: String?,
    val email: String?,
    val locale: String?,
    val location: LocationDto?,
    val logo: String?,
    val name: String,
    val openingTimes: List<OpeningTimeDto>?,
    val paymentOptions: List<String>?,
    val telephone: String?,
    val timezone: String?,
    val timezoneDisplay: String?,
    val website: String?
) : TalbebexObjectDto
