/*
 * Turns an optional CourseBookingModel into an optional CourseBookingDataModel, as an RxJava
 * Function applied to each emitted value.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.CourseBookingDataModel
import com.talbebex.android.domain.models.courses.CourseBookingModel

import io.reactivex.functions.Function

internal object ObserveCourseBookingOptionalMapper : Function<Optional<CourseBookingModel>, Optional<CourseBookingDataModel>> {
    override fun apply(it: Optional<CourseBookingModel>): Optional<CourseBookingDataModel> {
        // The lambda's value, though named course, is the CourseBookingModel, passed to the
        // CourseBookingDataModel constructor.
        return it.map { course -> CourseBookingDataModel(course) }
    }
}
