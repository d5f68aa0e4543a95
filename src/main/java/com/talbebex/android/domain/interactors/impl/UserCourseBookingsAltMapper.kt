/*
 * Rx mapping step that wraps each CourseBookingModel in a CourseBookingDataModel, keeping list
 * order and size. Its body matches UserCourseBookingsMapper.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.CourseBookingDataModel
import com.talbebex.android.domain.models.courses.CourseBookingModel

import io.reactivex.functions.Function

object UserCourseBookingsAltMapper : Function<List<CourseBookingModel>, List<CourseBookingDataModel>> {
    override fun apply(it: List<CourseBookingModel>): List<CourseBookingDataModel> {
        return it.map { CourseBookingDataModel(it) }
    }

}
