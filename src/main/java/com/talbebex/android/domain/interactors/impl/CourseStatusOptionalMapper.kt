/*
 * Rx mapping step that turns an Optional course status into an Optional CourseStatusDataModel,
 * handing the constructor to the Optional map extension.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.models.courses.CourseStatusModel

import io.reactivex.functions.Function

object CourseStatusOptionalMapper : Function<Optional<CourseStatusModel>, Optional<CourseStatusDataModel>> {
    override fun apply(it: Optional<CourseStatusModel>): Optional<CourseStatusDataModel> {
        // The inner it shadows the parameter and means the contained status.
        return it.map { CourseStatusDataModel(it) }
    }

}
