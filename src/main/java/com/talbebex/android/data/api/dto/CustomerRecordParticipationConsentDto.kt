/*
 * Holds a customer record's participation waiver consents, questionnaire download URI and external
 * form URL, plus waiver notes; every field is nullable, so callers must handle any value being
 * absent.
 */
package com.talbebex.android.data.api.dto

data class CustomerRecordParticipationConsentDto(
    val participationQuestionnaireDownloadURI: String?,
    val participationQuestionnaireExternalFormUrl: String?,
    val participationWaiverConsent: List<ParticipationWaiverConsentDto>?,
    val participationWaiverConsentRequired: ParticipationWaiverDto?,
    val personalInformationRequired: Boolean?,
    val participationWaiverAdditionalInformation: String?,
    val participationWaiverAdditionalInformationTitle: String?,
)
