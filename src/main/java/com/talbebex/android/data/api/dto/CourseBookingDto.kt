/*
 * A user's booking of one course, with shared object metadata from TalbebexObjectDto, the current
 * booking record and per-event bookings.
 */
package com.talbebex.android.data.api.dto

import java.util.Date

/**
 * Only id, course, userId and userType are non-null; every other field may be absent.
 */
data class CourseBookingDto(
    override val id: Long,
    override val createdAt: Date?,
    override val updatedAt: Date?,
    override val gcStatus: Int?,
    override val objectScope: Int?,
    override val visibility: Int?,
    val attendanceStatus: String?,
    val course: CourseDto,
    val currentBookingRecord: CourseBookingRecordDto?,
    val eventItemBookings: List<EventBookingDto>?,
    val userId: Long,
    val userType: Int
) : TalbebexObjectDto
