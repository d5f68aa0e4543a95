/*
 * Adapts an Optional consent-requirements model into an Optional data model as an RxJava mapping
 * function.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.ParticipationConsentRequirementsDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel

import io.reactivex.functions.Function

object ConsentRequirementsOptionalMapper
    : Function<Optional<ParticipationConsentRequirementsModel>,
        Optional<ParticipationConsentRequirementsDataModel>> {
    // The conversion goes through the Optional map extension with ConsentRequirementsToDataModel,
    // so how an empty input is handled rests on that extension.
    override fun apply(it: Optional<ParticipationConsentRequirementsModel>) =
            it.map(ConsentRequirementsToDataModel)
}
