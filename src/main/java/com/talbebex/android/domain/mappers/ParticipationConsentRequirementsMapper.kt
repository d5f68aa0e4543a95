/*
 * Builds a participation consent requirements model tagged with the caller's key, from a DTO that
 * may be absent. With a null DTO the result still carries the key and reports
 * participationConsentRequired as false, while every other field is null.
 */
package com.talbebex.android.domain.mappers

import com.google.gson.Gson
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.data.api.dto.ParticipationConsentDto
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel

/**
 * The injected Gson is handed to EncodedArray when the required field list is encoded.
 */
class ParticipationConsentRequirementsMapper(val gson: Gson) {
    fun mapToParticipationConsentRequirements(
        key: String,
        dto: ParticipationConsentDto?
    ): ParticipationConsentRequirementsModel {
        // Only participationConsentRequired gets a non-null default. The waiver consent is reduced
        // to its id, and personalInformationRequiredFields is encoded only when the list is
        // present.
        return ParticipationConsentRequirementsModel(
            key = key,
            participationConsentRequired = dto?.participationConsentRequired ?: false,
            participationQuestionnaireRequired = dto?.participationQuestionnaireRequired,
            participationQuestionnaireExternalFormUrl = dto?.participationQuestionnaireExternalFormUrl,
            participationQuestionnaireDownloadURI = dto?.participationQuestionnaireDownloadURI,
            participationWaiverAdditionalInformation = dto?.participationWaiverAdditionalInformation,
            participationWaiverAdditionalInformationTitle = dto?.participationWaiverAdditionalInformationTitle,
            participationWaiverRequired = dto?.participationWaiverRequired,
            participationWaiverConsentRequiredId = dto?.participationWaiverConsentRequired?.id,
            personalInformationRequired = dto?.personalInformationRequired,
            personalInformationRequiredFields = dto?.personalInformationRequiredFields?.let { list ->
                EncodedArray.createEncodedArray(list, gson, Array<String>::class)
            }
        )
    }
}
