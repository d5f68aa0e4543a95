/*
 * Holds a course's event settings: cancellation policy detail, capacity, difficulty and gender,
 * all nullable.
 */
package com.talbebex.android.data.api.dto

/**
 * No field has a default, so every constructor call must pass all four values, even when they are
 * null.
 */
data class CourseEventDetailsDto(
    val cancellationPolicyDetail: CancellationPolicyDetailDto?,
    val capacity: Int?,
    val difficulty: Int?,
    val gender: Int?
)
