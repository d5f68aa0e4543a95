/*
 * Unwraps an optional permissions model for RxJava chains, so the next step always receives a
 * non-null model.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.data_models.UserPermissionsDataModel
import io.reactivex.functions.Function

internal object UnwrapUserPermissions : Function<Optional<UserPermissionsDataModel>, UserPermissionsDataModel> {

    override fun apply(it: Optional<UserPermissionsDataModel>): UserPermissionsDataModel {
        // When ifNull yields null, a model built from an empty list is returned instead.
        return it.ifNull ?: UserPermissionsDataModel(emptyList())
    }

}
