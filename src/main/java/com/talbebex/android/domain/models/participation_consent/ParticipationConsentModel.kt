/*
 * Turns a ParticipationConsentDto from the API layer into the domain ParticipationConsentModel.
 * Most values are copied across unchanged, nulls included. Two are reshaped: the waiver-consent
 * object is reduced to its id, and the list of required personal-information fields is wrapped
 * through EncodedArray using a Gson instance that the caller supplies.
 */
package com.talbebex.android.domain.models.participation_consent

import com.google.gson.Gson
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.data.api.dto.ParticipationConsentDto

/**
 * Only participationConsentRequired is non-null, so consumers must handle null for every other
 * flag and value, including the two derived fields.
 */
data class ParticipationConsentModel (
    val participationConsentRequired: Boolean,
    val participationQuestionnaireRequired: Boolean?,
    val participationQuestionnaireExternalFormUrl: String?,
    val participationQuestionnaireDownloadURI: String?,
    val participationWaiverAdditionalInformation: Boolean?,
    val participationWaiverAdditionalInformationTitle: String?,
    val participationWaiverRequired: Boolean?,
    val participationWaiverConsentRequiredId: Long?,
    val personalInformationRequired: Boolean?,
    val personalInformationRequiredFields: EncodedArray<String>?
) {
    companion object {
        /**
         * Takes no decisions; a null nested waiver-consent object becomes a null
         * participationWaiverConsentRequiredId rather than an error.
         */
        fun fromDto(
            dto: ParticipationConsentDto,
            gson: Gson
        ): ParticipationConsentModel {
            return ParticipationConsentModel(
                participationConsentRequired = dto.participationConsentRequired,
                participationQuestionnaireRequired = dto.participationQuestionnaireRequired,
                participationQuestionnaireExternalFormUrl = dto.participationQuestionnaireExternalFormUrl,
                participationQuestionnaireDownloadURI = dto.participationQuestionnaireDownloadURI,
                participationWaiverAdditionalInformation = dto.participationWaiverAdditionalInformation,
                participationWaiverAdditionalInformationTitle = dto.participationWaiverAdditionalInformationTitle,
                participationWaiverRequired = dto.participationWaiverRequired,
                participationWaiverConsentRequiredId = dto.participationWaiverConsentRequired?.id,
                personalInformationRequired = dto.personalInformationRequired,
                personalInformationRequiredFields =
                    dto.personalInformationRequiredFields?.let {
                        // Runs only when the DTO field is non-null; otherwise
                        // personalInformationRequiredFields stays null and no EncodedArray is
                        // created.
                        EncodedArray.createEncodedArray(it, gson, Array<String>::class)
                    }
            )
        }
    }
}
