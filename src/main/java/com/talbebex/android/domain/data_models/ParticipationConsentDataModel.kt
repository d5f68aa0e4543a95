package com.talbebex.android.domain.data_models

import android.net.Uri

import com.talbebex.android.domain.models.participation_consent.ParticipationConsentModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel

import io.reactivex.Observable

import com.talbebex.android.base.callbacks.Optional

class ParticipationConsentDataModel(val participationConsent: ParticipationConsentModel) : DataModel {

    fun getParticipationConsentRequired() = participationConsent.participationConsentRequired
    fun getParticipationQuestionnaireRequired() = participationConsent.participationQuestionnaireRequired
    fun getParticipationWaiverAdditionalInformation() = participationConsent.participationWaiverAdditionalInformation
    fun getParticipationWaiverAdditionalInformationTitle() = participationConsent.participationWaiverAdditionalInformationTitle
    fun getParticipationWaiverRequired() = participationConsent.participationWaiverRequired
    fun getParticipationWaiverConsentRequiredId() = participationConsent.participationWaiverConsentRequiredId
    fun getPersonalInformationRequired() = participationConsent.personalInformationRequired
    /**
     * Empty list when the fields or their list are missing.
     */
    fun getPersonalInformationRequiredFields() = participationConsent.personalInformationRequiredFields?.list ?: listOf()

    /**
     * Null, rather than an observable, when no waiver id is set.
     */
    val participationWaiverConsentRequired: Observable<Optional<ParticipationWaiverModel>>?
        get() = getParticipationWaiverConsentRequiredId()?.let { dataManager().observeParticipationWaiver(it) }

    /**
     * Parses as (flag ?: false) && title != null, so a missing flag counts as false and a title is
     * also required.
     */
    val hasAdditionalInformation: Boolean
        get() = getParticipationWaiverAdditionalInformation() ?: false && getParticipationWaiverAdditionalInformationTitle() != null

    /**
     * An empty string is treated like a missing one and gives null; other strings are parsed as
     * given.
     */
    fun getParticipationQuestionnaireDownloadURI(): Uri? {
        return participationConsent.participationQuestionnaireDownloadURI?.let {
            if (it.isNotEmpty()) {
                Uri.parse(it)
            } else {
                null
            }
        }
    }

    /**
     * Same rule as the download URI: empty gives null.
     */
    fun getParticipationQuestionnaireExternalFormUrl(): Uri? {
        return participationConsent.participationQuestionnaireExternalFormUrl?.let {
            if (it.isNotEmpty()) {
                Uri.parse(it)
            } else {
                null
            }
        }
    }
}
