/*
 * Serves as an RxJava mapping function that turns a list of external user models into an optional
 * data model built from the result of firstOptional.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.ExternalUserDataModel
import com.talbebex.android.domain.models.provider.ExternalUserModel
import io.reactivex.functions.Function

internal object ExternalUserOptionalMapper

    : Function<List<ExternalUserModel>, Optional<ExternalUserDataModel>> {

    // Any value present after firstOptional goes through the ExternalUserDataModel constructor; an
    // absent result stays absent.
    override fun apply(it: List<ExternalUserModel>): Optional<ExternalUserDataModel> = it.firstOptional().map(::ExternalUserDataModel)

}
