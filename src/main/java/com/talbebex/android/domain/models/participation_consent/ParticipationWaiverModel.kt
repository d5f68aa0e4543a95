/*
 * Room entity for a provider's participation waiver text and version, keyed by waiver id with an
 * index on providerId. Instances come from the API DTO, and updateFromDto returns a new model
 * built from that DTO instead of changing this one.
 */
package com.talbebex.android.domain.models.participation_consent

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.data.api.dto.ParticipationWaiverDto
import java.util.Calendar

@Entity(indices = [Index("providerId")])
class ParticipationWaiverModel(
    @PrimaryKey val id: Long,
    val providerId: Long,
    val publishedAt: String?,
    val versionName: String,
    val waiverText: String
){
    fun updateFromDto(dto: ParticipationWaiverDto): ParticipationWaiverModel {
        return fromDto(dto, this)
    }

    /**
     * Returns null without calling DateUtils when publishedAt is absent.
     */
    fun getPublishedAtDate(): Calendar? {
        return publishedAt?.let { DateUtils.convertFromDate(it) }
    }

    companion object {
        fun fromDto(
            dto: ParticipationWaiverDto,
            model: ParticipationWaiverModel? = null
        ) = ParticipationWaiverModel(dto.id, dto.providerId, dto.publishedAt, dto.versionName, dto.waiverText)
    }
}
