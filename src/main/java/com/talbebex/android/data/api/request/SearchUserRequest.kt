/*
 * Requires a name and a country code that may be null.
 */
package com.talbebex.android.data.api.request

class SearchUserRequest(
    val name: String,
    val countryCode: String?,
)
