/*
 * Wraps a course booking record, exposing its id, payment method and actual charge as pass-through
 * getters and its booking time as a Calendar.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.domain.models.courses.CourseBookingRecordModel
import java.util.Calendar

class CourseBookingRecordDataModel(
    val courseBookingRecordModel: CourseBookingRecordModel
) : DataModel {
    val id: Long
        get() = courseBookingRecordModel.id

    val paymentMethod: String
        get() = courseBookingRecordModel.paymentMethod

    val actualCharge: Long
        get() = courseBookingRecordModel.actualCharge

    /**
     * Converted once during construction, while the other properties read the model on every
     * access. A later change to bookedAt is therefore not reflected here.
     */
    val bookedDate: Calendar = DateUtils.createFrom(courseBookingRecordModel.bookedAt)
}
