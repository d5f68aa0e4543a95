/*
 * Rx mapping step that turns an Optional course booking record into an Optional
 * CourseBookingRecordDataModel, handing the constructor to the Optional map extension.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.CourseBookingRecordDataModel
import com.talbebex.android.domain.models.courses.CourseBookingRecordModel

import io.reactivex.functions.Function

object CourseBookingRecordOptionalMapper : Function<Optional<CourseBookingRecordModel>, Optional<CourseBookingRecordDataModel>> {
    override fun apply(it: Optional<CourseBookingRecordModel>): Optional<CourseBookingRecordDataModel> {
        // The inner it shadows the parameter and refers to the contained record, not the Optional.
        return it.map { CourseBookingRecordDataModel(it) }
    }

}
