/*
 * Requires first and last name; email and telephone may be null.
 */
package com.talbebex.android.data.api.request

class CreateProviderExternalUserRequest(
    val emailAddress: String?,
    val firstName: String,
    val lastName: String,
    val telephone: String?
)
