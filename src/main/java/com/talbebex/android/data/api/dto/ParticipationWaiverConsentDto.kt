/*
 * Pairs an acceptance time, kept as a string, with the accepted waiver.
 */
package com.talbebex.android.data.api.dto

data class ParticipationWaiverConsentDto(
    val acceptedAt: String,
    val participationWaiver: ParticipationWaiverDto,
)
