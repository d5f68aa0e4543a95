/*
 * Carries one customer's record at a provider, with contact, emergency-contact and consent
 * details, and meets TalbebexObjectDto through its six overridden properties.
 */
package com.talbebex.android.data.api.dto

/**
 * Only id, customerId, customerType and providerId are non-nullable; the address, profile,
 * external-user and consent objects default to null, so callers may omit them.
 */
data class CustomerRecordDto(
    override val id: Long,
    override val created: Long?,
    override val updated: Long?,
    override val gcStatus: Int?,
    override val objectScope: Int?,
    override val visibility: Int?,
    val customerId: Long,
    val customerType: Int,
    val providerId: Long,
    val emailAddress: String?,
    val telephone: String?,
    val dob: String?,
    val gender: String?,
    val emergencyName: String?,
    val emergencyRelationship: String?,
    val emergencyTelephone: String?,
    val emergencyEmailAddress: String?,
    val address: LocationDto? = null,
    val providerProfile: ProviderProfileDto? = null,
    val customerUserProfile: UserProfileDto? = null,
    val customerExternalUser: ExternalUserDto? = null,
    val participationConsent: CustomerRecordParticipationConsentDto? = null,
    val participationExternalForm: Boolean?,
    val participationQuestionnaire: Boolean?
) : TalbebexObjectDto
