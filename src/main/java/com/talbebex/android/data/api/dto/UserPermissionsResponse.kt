/*
 * Wraps a nullable permissions list, so callers must handle both null and empty.
 */
package com.talbebex.android.data.api.dto

class UserPermissionsResponse(
    val providerPermissions: List<UserGymPermissionsDto>?
)
