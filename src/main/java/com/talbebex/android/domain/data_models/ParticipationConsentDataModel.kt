/*
 * Wraps a participation consent record for consent screens. Most properties pass values straight
 * through, while the rest substitute defaults, combine two fields into one flag, parse URL strings
 * into Uri values, or observe the linked waiver when its id is set.
 */
package com.talbebex.android.domain.data_models

import android.net.Uri

import com.talbebex.android.domain.models.participation_consent.ParticipationConsentModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel

import io.reactivex.Observable

import com.talbebex.android.base.callbacks.Optional

class ParticipationConsentDataModel(val participationConsent: ParticipationConsentModel) : DataModel {

    val participationConsentRequired get() = participationConsent.participationConsentRequired
    val participationQuestionnaireRequired get() = participationConsent.participationQuestionnaireRequired
    val participationWaiverAdditionalInformation get() = participationConsent.participationWaiverAdditionalInformation
    val participationWaiverAdditionalInformationTitle get() = participationConsent.participationWaiverAdditionalInformationTitle
    val participationWaiverRequired get() = participationConsent.participationWaiverRequired
    val participationWaiverConsentRequiredId get() = participationConsent.participationWaiverConsentRequiredId
    val personalInformationRequired get() = participationConsent.personalInformationRequired
    /**
     * A missing field list reads as an empty list, so callers can iterate without a null check.
     */
    val personalInformationRequiredFields get() = participationConsent.personalInformationRequiredFields?.list ?: listOf()

    /**
     * Null rather than an Observable when no waiver id is set.
     */
    val participationWaiverConsentRequired: Observable<Optional<ParticipationWaiverModel>>?
        get() = participationWaiverConsentRequiredId?.let { dataManager().observeParticipationWaiver(it) }

    /**
     * Elvis binds tighter than &&, so this reads as (flag ?: false) && title != null. A null flag
     * counts as false, and a true flag still needs a title.
     */
    val hasAdditionalInformation: Boolean
        get() = participationWaiverAdditionalInformation ?: false && participationWaiverAdditionalInformationTitle != null

    /**
     * An empty string is treated like a missing one and gives null; any other string is parsed as
     * is.
     */
    val participationQuestionnaireDownloadURI: Uri? get() {
        return participationConsent.participationQuestionnaireDownloadURI?.let {
            if (it.isNotEmpty()) {
                Uri.parse(it)
            } else {
                null
            }
        }
    }

    /**
     * Follows the same empty-to-null rule as the download URI.
     */
    val participationQuestionnaireExternalFormUrl: Uri? get() {
        return participationConsent.participationQuestionnaireExternalFormUrl?.let {
            if (it.isNotEmpty()) {
                Uri.parse(it)
            } else {
                null
            }
        }
    }
}
