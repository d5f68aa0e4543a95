/*
 * Only the registration method is required; username, password and names default to empty strings,
 * and terms acceptance defaults to true.
 */
package com.talbebex.android.data.api.request

class SignUpRequest constructor(
    val registrationMethod: String,

    val username: String = "",
    val password: String = "",

    val firstName: String = "",
    val lastName: String = "",
    val acceptTerms: Boolean = true
)
