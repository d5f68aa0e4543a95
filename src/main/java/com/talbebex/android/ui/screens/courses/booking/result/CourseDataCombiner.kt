/*
 * Pairs each course with its status for combineLatest in the presenter.
 */
package com.talbebex.android.ui.screens.courses.booking.result

import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import io.reactivex.functions.BiFunction

object CourseDataCombiner : BiFunction<CourseDataModel, CourseStatusDataModel, Pair<CourseDataModel, CourseStatusDataModel>> {
    /**
     * Keeps argument order, so destructuring yields (course, status).
     */
    override fun apply(t1: CourseDataModel, t2: CourseStatusDataModel): Pair<CourseDataModel, CourseStatusDataModel> {
        return Pair(t1, t2)
    }
}
