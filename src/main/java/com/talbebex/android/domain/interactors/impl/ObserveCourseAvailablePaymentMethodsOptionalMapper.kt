/*
 * Turns an optional CourseModel into an optional CourseDataModel for the available payment methods
 * stream, using the Optional map extension with the CourseDataModel constructor, the same body as
 * ObserveCourseOptionalMapper.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.models.courses.CourseModel

import io.reactivex.functions.Function

internal object ObserveCourseAvailablePaymentMethodsOptionalMapper : Function<Optional<CourseModel>, Optional<CourseDataModel>> {

    override fun apply(it: Optional<CourseModel>): Optional<CourseDataModel> {
        return it.map { course -> CourseDataModel(course) }
    }
}
