/*
 * Exposes as LiveData one course's bookings for the logged-in user and their active sub-profiles,
 * wrapped as data models. Each new sub-profile list rebuilds the id list and switches to a fresh
 * bookings query, and the nested factory passes in the course id.
 */
package com.talbebex.android.ui.screens.courses.details.booking

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.domain.data_models.CourseBookingDataModel
import com.talbebex.android.domain.models.user.UserProfileModel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class CourseDetailsBookingListViewModel(val courseId: Long, application: Application): BaseViewModel(application) {
    val dataManager = App.appComponent.dataManager

    // Bookings of this course for the current user and all of their active sub-profiles
    val courseBookings = dataManager.getUserSubProfilesFlow(dataManager.currentLoginUserId, UserProfileModel.ParentStatus.Active)
        .transformLatest { children ->
            val userIds: MutableList<Long> = mutableListOf(dataManager.currentLoginUserId)
            // With no active children, only the logged-in user's id is queried.
            userIds += children.map { it.id }

            val courseBookingsFlow = dataManager.getCourseBookingsFlow(courseId, userIds)
            // transformLatest cancels this collection when the children change, dropping bookings
            // for the old ids.
            emitAll(courseBookingsFlow)
        }.map {
            it.map { CourseBookingDataModel(it) }
        }.asLiveData()

    class Factory(val courseId: Long, private val application: Application): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked because modelClass is ignored.
            @Suppress("UNCHECKED_CAST")
            return CourseDetailsBookingListViewModel(courseId, application) as T
        }
    }
}
