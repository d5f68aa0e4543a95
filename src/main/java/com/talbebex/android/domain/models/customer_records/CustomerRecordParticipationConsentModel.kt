/*
 * Converts a participation consent DTO into the value that is embedded in a customer record row.
 * The waiver consent list is mapped item by item to ParticipationWaiverConsentModel and wrapped in
 * an EncodedArray with Gson and the array class. The required waiver is reduced to its id, and all
 * other fields are copied across.
 */
package com.talbebex.android.domain.models.customer_records

import com.google.gson.Gson
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.data.api.dto.CustomerRecordParticipationConsentDto
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverConsentModel

class CustomerRecordParticipationConsentModel(
    val participationQuestionnaireDownloadURI: String?,
    val participationQuestionnaireExternalFormUrl: String?,
    val participationWaiverConsent: EncodedArray<ParticipationWaiverConsentModel>?,
    val participationWaiverConsentRequiredId: Long?,
    val personalInformationRequired: Boolean?,
    val participationWaiverAdditionalInformation: String?,
    val participationWaiverAdditionalInformationTitle: String?
) {
    companion object {
        /**
         * A null waiver list becomes an empty list before encoding, so a model built here always
         * has a non-null participationWaiverConsent. participationWaiverConsentRequiredId is null
         * when the DTO has no required waiver.
         */
        fun fromDto(dto: CustomerRecordParticipationConsentDto, gson: Gson) = CustomerRecordParticipationConsentModel(
            dto.participationQuestionnaireDownloadURI,
            dto.participationQuestionnaireExternalFormUrl,
            EncodedArray.createEncodedArray(
                dto
                    .participationWaiverConsent
                    ?.map { ParticipationWaiverConsentModel.fromDto(it) }
                    ?: emptyList(),
                gson,
                Array<ParticipationWaiverConsentModel>::class
            ),
            dto.participationWaiverConsentRequired?.id,
            dto.personalInformationRequired,
            dto.participationWaiverAdditionalInformation,
            dto.participationWaiverAdditionalInformationTitle
        )
    }
}
