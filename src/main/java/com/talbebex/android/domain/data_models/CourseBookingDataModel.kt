/*
 * Presents one course booking to the booking list, reading ids straight from the wrapped model and
 * fetching the related course, current booking record and booker's profile through dataManager().
 * Rx streams are offered for the course and the record, and LiveData is offered for the profile
 * and the course.
 */
package com.talbebex.android.domain.data_models

import androidx.lifecycle.asLiveData
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.courses.CourseBookingModel
import com.talbebex.android.ui.screens.courses.booking.list.legacy.CourseBookingListAdapterItem
import io.reactivex.Observable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class CourseBookingDataModel(
    val courseBookingModel: CourseBookingModel
) : CourseBookingListAdapterItem, DataModel {
    override val typeCourseBookingListAdapter = CourseBookingListAdapterItem.ITEM

    val id: Long
        get() = courseBookingModel.id

    val courseId: Long
        get() = courseBookingModel.courseId

    /**
     * Calls dataManager() anew and returns a fresh Observable on every read. Subscribers should
     * therefore keep the instance they get.
     */
    val course: Observable<Optional<CourseDataModel>> get() {
        return dataManager().observeCourse(courseBookingModel.courseId)
    }

    val currentBookingRecord: Observable<Optional<CourseBookingRecordDataModel>> get() {
        // Looks the record up by the model's currentBookingRecordId, not by this booking's id.
        return dataManager().observeCourseBookingRecord(courseBookingModel.currentBookingRecordId)
    }

    val userId: Long
        get() = courseBookingModel.userId

    /**
     * Built on first access and then reused for later reads. A missing profile is passed on as
     * null rather than skipped.
     */
    val userProfileLiveData by lazy {
        dataManager()
            .getUserProfileFlow(
                userProfileId = userId
            )
            .map { userProfile -> userProfile?.let { UserProfileDataModel(it) } }
            .asLiveData()
    }

    /**
     * filterNotNull drops absent courses, so this LiveData never emits null, unlike
     * userProfileLiveData above.
     */
    val courseLiveData by lazy {
        dataManager()
            .getCourseFlow(courseId)
            .filterNotNull()
            .map { course -> CourseDataModel(course) }
            .asLiveData()
    }
}
