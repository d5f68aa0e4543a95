/*
 * Answers permission queries over a list of per-provider permission entries.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.domain.models.provider.UserProviderPermissionModel

class UserPermissionsDataModel(val providerPermissionsDataModel : List<UserProviderPermissionModel>) : DataModel {
    /**
     * Returns provider ids in list order, and a provider listed twice appears twice.
     */
    fun gymsIdsWithPermission(permission: String): List<Long> =
            providerPermissionsDataModel.filter { it.permissions.list.contains(permission) }.map { it.providerId }

    /**
     * Checks only the first entry with that provider id; an unknown provider gives false.
     */
    fun hasPermission(providerId: Long, permission: String): Boolean =
            providerPermissionsDataModel.find { it.providerId == providerId }?.permissions?.list?.contains(permission) ?: false
}
