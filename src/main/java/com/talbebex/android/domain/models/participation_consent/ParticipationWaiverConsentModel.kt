/*
 * Records when a participation waiver was accepted and which waiver it was, built from the API DTO
 * through fromDto.
 */
package com.talbebex.android.domain.models.participation_consent

import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.data.api.dto.ParticipationWaiverConsentDto
import java.util.Calendar

class ParticipationWaiverConsentModel(
    val acceptedAt: String,
    val participationWaiverId: Long
) {
    /**
     * Parses acceptedAt through DateUtils on each call rather than caching it, so the result may
     * be null.
     */
    fun getAcceptedAtDate(): Calendar? {
        return DateUtils.convertFromDate(acceptedAt)
    }

    companion object {
        fun fromDto(dto: ParticipationWaiverConsentDto): ParticipationWaiverConsentModel {
            return ParticipationWaiverConsentModel(dto.acceptedAt, dto.participationWaiver.id)
        }
    }
}
