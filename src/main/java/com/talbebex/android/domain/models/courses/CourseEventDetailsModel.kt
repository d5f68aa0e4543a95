/*
 * Non-Room model of a course event's capacity, difficulty, gender and cancellation policy id,
 * copied from a CourseEventDetailsDto.
 */
package com.talbebex.android.domain.models.courses

import com.google.gson.Gson
import com.talbebex.android.data.api.dto.CourseEventDetailsDto

class CourseEventDetailsModel(
    val cancellationPolicyDetailId: Long?,
    val capacity: Int?,
    val difficulty: Int?,
    val gender: Int?,
) {
    companion object {
        fun fromDto(
            dto: CourseEventDetailsDto,
            gson: Gson
        ): CourseEventDetailsModel {
            // Nulls pass through unchanged, and only the policy detail's id is kept.
            return CourseEventDetailsModel(
                cancellationPolicyDetailId = dto.cancellationPolicyDetail?.id,
                capacity = dto.capacity,
                difficulty = dto.difficulty,
                gender = dto.gender,
            )
        }
    }
}
