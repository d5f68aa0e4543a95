/*
 * Data class, compared by value; imageSlug is optional and defaults to null.
 */
package com.talbebex.android.data.api.request

data class CreateSubProfileRequest(
    val firstName: String,
    val lastName: String,
    val imageSlug: String? = null
)
