/*
 * Per-item saver that the permissions mapper passes as saveSingle. It stores one
 * UserGymPermissionsDto for the mapper's userId and returns the Long from saveUserPermission.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserGymPermissionsDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

class LoadAndSaveUserPermissionSaver(
    private val mapper: LoadAndSaveUserPermissionsMapper
) : (SaveEntityHelper, UserGymPermissionsDto) -> Long {
    override fun invoke(helper: SaveEntityHelper, item: UserGymPermissionsDto) = helper.saveUserPermission(mapper.userId, item)
}
