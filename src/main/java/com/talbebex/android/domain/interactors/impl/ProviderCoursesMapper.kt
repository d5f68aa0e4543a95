/*
 * Maps each CourseModel to a CourseDataModel, one for one and in order; an empty list yields an
 * empty list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.models.courses.CourseModel

import io.reactivex.functions.Function

object ProviderCoursesMapper : Function<List<CourseModel>, List<CourseDataModel>> {
    override fun apply(it: List<CourseModel>): List<CourseDataModel> {
        return it.map { CourseDataModel(it) }
    }
}
