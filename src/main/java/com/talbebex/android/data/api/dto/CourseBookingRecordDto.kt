/*
 * Holds one course booking record, overriding TalbebexObjectDto's shared fields.
 */
package com.talbebex.android.data.api.dto

import java.util.Date

/**
 * Only the cancellation fields and inherited metadata are nullable; the charge, booking time and
 * payment method must be present.
 */
data class CourseBookingRecordDto(
    override val id: Long,
    override val createdAt: Date?,
    override val updatedAt: Date?,
    override val gcStatus: Int?,
    override val objectScope: Int?,
    override val visibility: Int?,
    val actualCharge: Long,
    val bookedAt: Date,
    val cancelledAt: Date?,
    val cancelledById: Long?,
    val paymentMethod: String,
) : TalbebexObjectDto
