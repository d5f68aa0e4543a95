/*
 * Wraps each ExternalUserModel in a new ExternalUserDataModel, as a stateless RxJava Function for
 * map operators.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.ExternalUserDataModel
import com.talbebex.android.domain.models.provider.ExternalUserModel
import io.reactivex.functions.Function

internal object ExternalUserToDataModel : Function<ExternalUserModel, ExternalUserDataModel> {
    override fun apply(it: ExternalUserModel): ExternalUserDataModel = ExternalUserDataModel(it)
}
