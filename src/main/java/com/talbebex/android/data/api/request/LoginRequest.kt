/*
 * Only grant_type is required; refresh_token and code default to empty strings.
 */
package com.talbebex.android.data.api.request

class LoginRequest(
    val grant_type: String,
    val username: String? = null,
    val password: String? = null,
    val refresh_token: String = "",
    val code: String = ""
)
