/*
 * Room entity for one booking record, holding the charge, payment method, and booking and
 * cancellation times. fromDto and updateFromDto merge a CourseBookingRecordDto over an optional
 * stored row.
 */
package com.talbebex.android.domain.models.courses

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.talbebex.android.data.api.dto.CourseBookingRecordDto
import com.talbebex.android.domain.models.TalbebexObjectModel
import java.util.Date

@Entity(indices = [Index("createdAt"), Index("bookedAt"), Index("cancelledAt")])
class CourseBookingRecordModel(
    @PrimaryKey override val id: Long,
    override val createdAt: Date,
    override val updatedAt: Date,
    override val objectScope: Int,
    override val gcStatus: Int,
    override val visibility: Int,
    val actualCharge: Long,
    val bookedAt: Date,
    val cancelledAt: Date?,
    val cancelledById: Long = 0,
    val paymentMethod: String
) : TalbebexObjectModel {
    companion object {
        /**
         * Nullable metadata fields take the DTO value, then the stored row's value, then a default
         * such as 0, 3 or the current time from Date().
         */
        fun fromDto(
            dto: CourseBookingRecordDto,
            model: CourseBookingRecordModel?,
            gson: Gson
        ): CourseBookingRecordModel {
            // Charge, booking time and payment method always come straight from the DTO. A missing
            // cancellation time or canceller id keeps the stored one, so a cancelled record stays
            // cancelled.
            return CourseBookingRecordModel(
                id = dto.id,
                createdAt = dto.createdAt ?: model?.createdAt ?: Date(),
                updatedAt = dto.updatedAt ?: model?.updatedAt ?: Date(),
                objectScope = dto.objectScope ?: model?.objectScope ?: 0,
                gcStatus = dto.gcStatus ?: model?.gcStatus ?: 0,
                visibility = dto.visibility ?: model?.visibility ?: 3,
                actualCharge = dto.actualCharge,
                bookedAt = dto.bookedAt,
                cancelledAt = dto.cancelledAt ?: model?.cancelledAt,
                cancelledById = dto.cancelledById ?: model?.cancelledById ?: 0,
                paymentMethod = dto.paymentMethod,
            )
        }
    }

    fun updateFromDto(dto: CourseBookingRecordDto, gson: Gson): CourseBookingRecordModel {
        return fromDto(dto, this, gson)
    }
}
