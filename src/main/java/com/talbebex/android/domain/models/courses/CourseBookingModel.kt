/*
 * Room entity for a user's booking of a course, built from a CourseBookingDto. fromDto lays the
 * DTO over an optional stored row, and updateFromDto runs that merge against this instance.
 */
package com.talbebex.android.domain.models.courses

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.talbebex.android.data.api.dto.CourseBookingDto
import com.talbebex.android.domain.models.TalbebexObjectModel
import java.util.Date

@Entity(indices = [Index("createdAt"), Index("courseId"), Index("attendanceStatus"), Index("userId"), Index("userType")])
class CourseBookingModel(
    @PrimaryKey override val id: Long,
    override val createdAt: Date,
    override val updatedAt: Date,
    override val objectScope: Int,
    override val gcStatus: Int,
    override val visibility: Int,
    val attendanceStatus: String?,
    val courseId: Long,
    val currentBookingRecordId: Long = 0,
    val userId: Long,
    val userType: Int
) : TalbebexObjectModel {
    companion object {
        const val STATUS_ATTENDING = "attending"

        /**
         * Each nullable DTO field wins when present, then the stored model's value, then a fixed
         * default. For example, a null visibility with a stored 1 gives 1, and with no stored
         * model gives 3.
         */
        fun fromDto(
            dto: CourseBookingDto,
            model: CourseBookingModel?,
            gson: Gson
        ): CourseBookingModel {
            // A null attendance status in the DTO keeps the stored one, so an update cannot clear
            // it. Only the nested booking record's id is kept, and it is 0 when neither source has
            // one.
            return CourseBookingModel(
                id = dto.id,
                createdAt = dto.createdAt ?: model?.createdAt ?: Date(),
                updatedAt = dto.updatedAt ?: model?.updatedAt ?: Date(),
                objectScope = dto.objectScope ?: model?.objectScope ?: 0,
                gcStatus = dto.gcStatus ?: model?.gcStatus ?: 0,
                visibility = dto.visibility ?: model?.visibility ?: 3,
                attendanceStatus = dto.attendanceStatus ?: model?.attendanceStatus,
                courseId = dto.course.id,
                currentBookingRecordId = dto.currentBookingRecord?.id
                    ?: model?.currentBookingRecordId ?: 0,
                userId = dto.userId,
                userType = dto.userType,
            )
        }
    }

    /**
     * Returns a new merged instance and leaves this one unchanged, since every field is a val.
     */
    fun updateFromDto(dto: CourseBookingDto, gson: Gson): CourseBookingModel {
        return fromDto(dto, this, gson)
    }
}
