/*
 * Request body with the current password and the new one for a password change.
 */
package com.talbebex.android.data.api.request

class ChangePasswordRequest(
    val oldPassword: String,
    val newPassword: String
)
