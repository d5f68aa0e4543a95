/*
 * Delete step that the permissions mapper passes as beforeSaving. It removes the provider
 * permissions stored for the mapper's userId through userProviderPermissionDao, so the list saved
 * afterwards stands in place of the old rows.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserGymPermissionsDto
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.domain.helpers.SaveEntityHelper

class LoadAndSaveUserPermissionsDeleter(
    private val mapper: LoadAndSaveUserPermissionsMapper
) : (SaveEntityHelper, AppDatabase, List<UserGymPermissionsDto>) -> Unit {
    override fun invoke(helper: SaveEntityHelper, db: AppDatabase, items: List<UserGymPermissionsDto>) {
        db.userProviderPermissionDao.deleteUserProviderPermissions(mapper.userId)
    }
}
