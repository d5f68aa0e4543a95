package com.talbebex.android.data.api.dto

/**
 * Abstract and not a data class, so equality is by reference. The six overridden properties come
 * from TalbebexObjectDto. Only id is non-null.
 */
abstract class PackageDto(
    override val id: Long,
    override val created: Long?,
    override val updated: Long?,
    override val gcStatus: Int?,
    override val objectScope: Int?,
    override val visibility: Int?,
    val allowMultiBook: Boolean?,
    val colour: String?,
    val cost: Long?,
    val eventCount: Int?,
    val eventType: Int?,
    val expiryDuration: String?,
    val firstPublishedTimestamp: Long?,
    val futureBookingLimit: String?,
    val name: String?,
    val paymentOptions: List<String>?,
    val providerId: Long?,
    val providerProfile: ProviderProfileDto?,
    val status: Int?,
    val statusText: String?,
    val subTitle: String?,
    val termsText: String?,
    val type: String?,
    val description: String?) : TalbebexObjectDto
