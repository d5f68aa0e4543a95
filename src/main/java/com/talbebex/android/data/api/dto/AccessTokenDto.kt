/*
 * Token response holding a required access token plus optional refresh, type and registration
 * fields.
 */
package com.talbebex.android.data.api.dto

class AccessTokenDto(
    val token_type: String?,
    val access_token: String,
    val refresh_token: String?,
    val registration_required: Boolean?
)
