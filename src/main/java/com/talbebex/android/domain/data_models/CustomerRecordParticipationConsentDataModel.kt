/*
 * Wraps a customer record's participation consent and works out what the participation section
 * should show. It exposes the waiver history, the required waiver id and the questionnaire links
 * as parsed Uris. The two show flags are built from these derived values.
 */
package com.talbebex.android.domain.data_models

import android.net.Uri
import com.talbebex.android.domain.models.customer_records.CustomerRecordParticipationConsentModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverConsentModel

class CustomerRecordParticipationConsentDataModel(
    val participationConsent: CustomerRecordParticipationConsentModel
) : DataModel {

    val participationWaiverConsentRequiredId: Long?
        get() = participationConsent.participationWaiverConsentRequiredId

    val participationWaiverConsentHistory: List<ParticipationWaiverConsentModel>
        get() {
            // A missing waiver consent wrapper gives an empty list instead of null, so
            // showParticipationWaiver can simply test isNotEmpty.
            return participationConsent.participationWaiverConsent?.list ?: emptyList()
        }

    val participationQuestionnaireDownloadURI: Uri? get() {
        // Both null and empty strings give null, so Uri.parse is only reached with text; the
        // external form link follows the same rule.
        return if (participationConsent.participationQuestionnaireDownloadURI?.isNotEmpty() == true) {
            Uri.parse(participationConsent.participationQuestionnaireDownloadURI)
        } else {
            null
        }
    }

    val participationQuestionnaireExternalFormUrl: Uri? get() {
        return if (participationConsent.participationQuestionnaireExternalFormUrl?.isNotEmpty() == true) {
            Uri.parse(participationConsent.participationQuestionnaireExternalFormUrl)
        } else {
            null
        }
    }

    val showParticipationWaiver: Boolean
        get() {
            // True with past consent or a required id, e.g. empty history but id 5 still shows the
            // waiver.
            return participationWaiverConsentHistory.isNotEmpty() || participationWaiverConsentRequiredId != null
        }

    val showParticipationQuestionnaire: Boolean
        get() {
            return participationQuestionnaireDownloadURI != null || participationQuestionnaireExternalFormUrl != null
        }
}
