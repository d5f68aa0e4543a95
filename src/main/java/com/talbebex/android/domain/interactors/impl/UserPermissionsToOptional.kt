/*
 * Wraps a whole list of provider permission models into a single UserPermissionsDataModel inside
 * an Optional, the counterpart of UnwrapUserPermissions.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.toOptional
import com.talbebex.android.domain.data_models.UserPermissionsDataModel
import com.talbebex.android.domain.models.provider.UserProviderPermissionModel
import io.reactivex.functions.Function

internal object UserPermissionsToOptional: Function<List<UserProviderPermissionModel>, Optional<UserPermissionsDataModel>> {

    override fun apply(it: List<UserProviderPermissionModel>): Optional<UserPermissionsDataModel> {
        // The list is handed over as one value with no filtering or conversion, so an empty list
        // still produces a model that holds no permissions.
        return UserPermissionsDataModel(
            it
        ).toOptional()
    }

}
