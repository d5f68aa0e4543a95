/*
 * Data class of optional sub-profile fields, each defaulting to null.
 */
package com.talbebex.android.data.api.request

data class UpdateSubProfileRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val imageSlug: String? = null,
    val parentStatus: String? = null
)
