/*
 * Room entity holding a provider's participation consent requirements, stored under a string
 * primary key built by the companion's getKey overloads. The key can cover one provider or one
 * provider plus one user.
 */
package com.talbebex.android.domain.models.participation_consent

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talbebex.android.base.android.EncodedArray

@Entity
data class ParticipationConsentRequirementsModel(
    @PrimaryKey val key: String,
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
        fun getKey(providerId: Long): String {
            return "Provider.$providerId"
        }

        /**
         * Appends the user id to the provider key: providerId 5 and userId 9 give "Provider.5.9",
         * which differs from the provider-only key "Provider.5".
         */
        fun getKey(providerId: Long, userId: Long): String {
            return "${getKey(providerId)}.$userId"
        }
    }
}
