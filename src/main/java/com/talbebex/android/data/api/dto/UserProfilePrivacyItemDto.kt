package com.talbebex.android.data.api.dto

/** One item of the user's privacy settings. */
class UserProfilePrivacyItemDto(
    val privacyKey: String,
    val visibility: Int,
    val description: String = "",
    val title: String = "",
    val displayOrder: Int = 0
)
