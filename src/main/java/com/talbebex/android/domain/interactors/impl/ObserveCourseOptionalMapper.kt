/*
 * Turns an optional CourseModel into an optional CourseDataModel through the Optional map
 * extension and the CourseDataModel constructor, as an RxJava Function applied to emitted values.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.models.courses.CourseModel

import io.reactivex.functions.Function

internal object ObserveCourseOptionalMapper : Function<Optional<CourseModel>, Optional<CourseDataModel>> {

    override fun apply(it: Optional<CourseModel>): Optional<CourseDataModel> {
        return it.map { course -> CourseDataModel(course) }
    }
}
