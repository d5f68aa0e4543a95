/*
 * Describes one versioned waiver text from a provider; publishedAt may be null.
 */
package com.talbebex.android.data.api.dto

data class ParticipationWaiverDto(
    val id: Long,
    val providerId: Long,
    val publishedAt: String?,
    val versionName: String,
    val waiverText: String,
)
