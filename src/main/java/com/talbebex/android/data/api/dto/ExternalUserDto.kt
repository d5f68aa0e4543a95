/*
 * Holds an external user's contact and metadata fields; all are nullable, so callers must handle
 * any being absent.
 */
package com.talbebex.android.data.api.dto

class ExternalUserDto(
    val created: Long?,
    val gcStatus: Int?,
    val id: Long?,
    val objectScope: Int?,
    val updated: Long?,
    val visibility: Int?,
    val emailAddress: String?,
    val firstName: String?,
    val lastName: String?,
    val providerId: Long?,
    val objectState: String?,
    val telephone: String?
) {

}
