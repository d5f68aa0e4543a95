/*
 * Room entity holding one course's booking and attendance state, keyed by a course id passed in
 * separately from the status DTO. fromDto fills missing flags and counts with defaults and maps
 * the embedded participation consent. updateFromDto repeats the mapping under this instance's
 * course id.
 */
package com.talbebex.android.domain.models.courses

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.talbebex.android.data.api.dto.CourseStatusDto
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentModel
import java.util.Date

@Entity(indices = [Index("userAttendanceStatus")])
class CourseStatusModel(
    @PrimaryKey val courseId: Long,
    val canBook: Boolean,
    val courseStatusText: String?,
    val eventsRemainingCount: Int,
    val expired: Boolean,
    val placesAvailable: Int,

    val lastEventAt: Date?,
    val nextEventAt: Date?,

    val userAttendanceStatus: String?,

    @Embedded(prefix = "participationConsent_") val participationConsent: ParticipationConsentModel?
    ) {

    companion object {
        /**
         * userAttendanceStatus keeps the DTO string as it is and is not checked against these
         * values.
         */
        val ATTENDANCE_STATUS_ATTENDING = "attending"
        val ATTENDANCE_STATUS_NOT_ATTENDING = "notAttending"

        fun fromDto(
            courseId: Long,
            dto: CourseStatusDto,
            previousModel: CourseStatusModel?,
            gson: Gson
        ): CourseStatusModel {
            // A missing canBook or expired becomes false and a missing remaining count becomes 0,
            // but a missing placesAvailable becomes -1, so an absent count stays distinct from
            // zero places; participation consent is mapped only when present.
            return CourseStatusModel(
                courseId = courseId,
                canBook = dto.canBook ?: false,
                courseStatusText = dto.courseStatusText,
                eventsRemainingCount = dto.eventsRemainingCount ?: 0,
                expired = dto.expired ?: false,
                placesAvailable = dto.placesAvailable ?: -1,
                lastEventAt = dto.lastEventAt,
                nextEventAt = dto.nextEventAt,

                participationConsent = dto.participationConsent?.let { ParticipationConsentModel.fromDto(it, gson) },

                userAttendanceStatus = dto.userAttendanceStatus
            )
        }
    }

    fun updateFromDto(
        dto: CourseStatusDto,
        gson: Gson
    ): CourseStatusModel {
        return fromDto(courseId, dto, this, gson)
    }
}
