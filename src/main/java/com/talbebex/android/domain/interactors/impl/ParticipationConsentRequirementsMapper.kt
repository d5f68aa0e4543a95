/*
 * Serves as an RxJava mapping function that carries an optional consent-requirements model over to
 * its data-model form through the Optional's map extension.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.ParticipationConsentRequirementsDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel
import io.reactivex.functions.Function

internal object ParticipationConsentRequirementsMapper

    : Function<Optional<ParticipationConsentRequirementsModel>, Optional<ParticipationConsentRequirementsDataModel>> {

    // The lambda's inner it is the held model, not the outer Optional, and only a present value is
    // given to the ParticipationConsentRequirementsDataModel constructor.
    override fun apply(it: Optional<ParticipationConsentRequirementsModel>): Optional<ParticipationConsentRequirementsDataModel> = it.map { ParticipationConsentRequirementsDataModel(it) }

}
