/*
 * RxJava Function that turns a permissions response into Long results with a single
 * saveListInTransaction call. That call runs the delete step before saving, then saves each item.
 * Both steps read userId from this mapper.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserPermissionsResponse

class LoadAndSaveUserPermissionsMapper(
    val impl: UserProfileSubDataManagerImpl,
    val userId: Long
) : io.reactivex.functions.Function<UserPermissionsResponse, List<Long>> {
    override fun apply(dto: UserPermissionsResponse): List<Long> {
        return impl.saveEntityHelper.saveListInTransaction(
            items = dto.providerPermissions ?: emptyList(),
            saveSingle = LoadAndSaveUserPermissionSaver(this),
            beforeSaving = LoadAndSaveUserPermissionsDeleter(this)
        )
    }
}
