/*
 * Wraps a consent requirements model in its data model. As a Kotlin function object, it is passed
 * straight to the Optional map in ConsentRequirementsOptionalMapper.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.ParticipationConsentRequirementsDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel

object ConsentRequirementsToDataModel :
        (ParticipationConsentRequirementsModel) -> ParticipationConsentRequirementsDataModel {
    override fun invoke(it: ParticipationConsentRequirementsModel) =
            ParticipationConsentRequirementsDataModel(it)

}
