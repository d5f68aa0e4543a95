/*
 * Wraps a participation consent requirements model and turns its raw fields into what the consent
 * flow needs: plain booleans, a default empty field list, parsed URIs and a waiver stream.
 * Nullable flags count as false unless they are exactly true. An external questionnaire form URL
 * makes the questionnaire required on its own. The waiver observable is requested from
 * dataManager() on each read, and only when a waiver id exists.
 */
package com.talbebex.android.domain.data_models

import android.net.Uri

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel

import io.reactivex.Observable

data class ParticipationConsentRequirementsDataModel(
    val participationConsentRequirements: ParticipationConsentRequirementsModel
) : DataModel {

    /**
     * This checks only for null, so an empty URL string still counts as required, while
     * participationQuestionnaireExternalFormUrl below returns null for that same string.
     */
    val participationQuestionnaireExternalFormRequired: Boolean
        get() = participationConsentRequirements.participationQuestionnaireExternalFormUrl != null

    val participationConsentRequired: Boolean
        get() = participationConsentRequirements.participationConsentRequired

    /**
     * If the model's flag is null but an external form URL is present, the result is still true.
     */
    val participationQuestionnaireRequired: Boolean
        get() = participationConsentRequirements.participationQuestionnaireRequired == true ||
                participationQuestionnaireExternalFormRequired

    val participationWaiverAdditionalInformation: Boolean?
        get() = participationConsentRequirements.participationWaiverAdditionalInformation

    val participationWaiverAdditionalInformationTitle: String?
        get() = participationConsentRequirements.participationWaiverAdditionalInformationTitle

    val participationWaiverRequired: Boolean
        get() = participationConsentRequirements.participationWaiverRequired == true

    val participationWaiverConsentRequiredId: Long?
        get() = participationConsentRequirements.participationWaiverConsentRequiredId

    val personalInformationRequired: Boolean
        get() = participationConsentRequirements.personalInformationRequired == true

    val personalInformationRequiredFields: List<String>
        get() = participationConsentRequirements.personalInformationRequiredFields?.list ?: emptyList()

    /**
     * Each read builds a new Observable through dataManager(). It is null when there is no waiver
     * id, so callers must check for null before subscribing.
     */
    val participationWaiverConsentRequired: Observable<Optional<ParticipationWaiverModel>>?
        get() = participationWaiverConsentRequiredId?.let {
            dataManager().observeParticipationWaiver(it)
        }

    /**
     * The flag must be true and a title must be present; a null flag counts as false.
     */
    val hasAdditionalInformation: Boolean
        get() = (participationWaiverAdditionalInformation ?: false) &&
                participationWaiverAdditionalInformationTitle != null

    val participationQuestionnaireDownloadURI: Uri?
        get() {
            val uri = participationConsentRequirements.participationQuestionnaireDownloadURI
            // Null or empty strings give null rather than an empty Uri; Uri.parse does not
            // validate the text.
            return if (uri?.isNotEmpty() == true)
                Uri.parse(uri)
            else
                null
        }

    val participationQuestionnaireExternalFormUrl: Uri?
        get() {
            val uri = participationConsentRequirements.participationQuestionnaireExternalFormUrl
            return if (uri?.isNotEmpty() == true)
                Uri.parse(uri)
            else
                null
        }
}
