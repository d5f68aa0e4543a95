/*
 * Carries one direct message: its ids, timestamps, status, text, and optional embedded gym, author
 * and recipient profiles.
 */
package com.talbebex.android.data.api.dto.v2

import com.talbebex.android.data.api.dto.ProviderProfileDto
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses these defaults only when a key is absent; an explicit JSON null
 * still gives null.
 */
@JsonClass(generateAdapter = true)
data class DirectMessageDto(
    val id: Long? = 0L,
    val userProfileId: Long? = 0L,
    val authorId: Long? = 0L,
    val recipientId: Long? = 0L,
    val posted: Long? = 0L,
    val gymId: Long? = 0L,
    val status: Int? = 0,
    val text: String? = "",
    val updated: Long? = 0L,
    val gymProfile: ProviderProfileDto? = null,
    val authorProfile: V2UserProfileDto? = null,
    val recipientProfile: V2UserProfileDto? = null
)
