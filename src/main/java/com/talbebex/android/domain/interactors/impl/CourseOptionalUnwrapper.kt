/*
 * Unwraps an optional course into a plain course model for an RxJava map step, using the
 * Optional's ifNull value.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.courses.CourseModel

import io.reactivex.functions.Function

internal object CourseOptionalUnwrapper : Function<Optional<CourseModel>, CourseModel> {
    override fun apply(courseModel: Optional<CourseModel>): CourseModel? {
        return courseModel.ifNull
    }
}
