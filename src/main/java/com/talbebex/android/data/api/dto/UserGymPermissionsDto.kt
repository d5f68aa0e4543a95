/*
 * Pairs a provider id with its permission strings; both may be null.
 */
package com.talbebex.android.data.api.dto

class UserGymPermissionsDto(
    val providerId: Long?,
    val permissions: List<String>?,
)
