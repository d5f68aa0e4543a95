/*
 * Holds the participation requirements from an API response: whether consent, a questionnaire, a
 * waiver or personal information fields are needed, plus form links.
 */
package com.talbebex.android.data.api.dto

/**
 * Only participationConsentRequired is non-null, so every other field must be null-checked before
 * use.
 */
data class ParticipationConsentDto(
    val participationConsentRequired: Boolean,
    val participationQuestionnaireRequired: Boolean?,
    val participationQuestionnaireExternalFormUrl: String?,
    val participationQuestionnaireDownloadURI: String?,
    val participationWaiverAdditionalInformation: Boolean?,
    val participationWaiverAdditionalInformationTitle: String?,
    val participationWaiverRequired: Boolean?,
    val participationWaiverConsentRequired: ParticipationWaiverDto?,
    val personalInformationRequired: Boolean?,
    val personalInformationRequiredFields: List<String>?
)
