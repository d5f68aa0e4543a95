/*
 * Shows a user's course bookings, filtered by the selected profile and by live or expired status.
 * The profile id and status are merged into one pair flow, and each new pair switches the bookings
 * list to the data manager's stream for that filter. Each change of profile id also starts a
 * booking request, and showProgress stays raised while it runs.
 */
package com.talbebex.android.ui.screens.courses.booking.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.data_models.CourseBookingDataModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CourseBookingListViewModel(val userId: Long, application: Application) : BaseViewModel(application) {

    /**
     * Passes the user id, which also seeds the selected profile, and the application into a new
     * view model; the cast relies on the requested class being this view model.
     */
    class Factory(val userId: Long, private val application: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CourseBookingListViewModel(userId, application) as T
        }
    }

    enum class Status {
        Live,
        Expired
    }

    private val dataManager = App.appComponent.dataManager

    val showProgress = MutableLiveData(false)

    val selectedUserProfileId = MutableLiveData(userId)

    val status = MutableLiveData(Status.Live)

    val filterDataFlow = combine(
        selectedUserProfileId.asFlow(),
        status.asFlow()
    ) { selectedProfileId, courseStatus ->
        selectedProfileId to courseStatus
    }

    /**
     * flatMapLatest drops the previous pair's stream when a new pair arrives, so moving from Live
     * to Expired stops the old query's updates; Live maps to the true flag.
     */
    val courseBookings = filterDataFlow.flatMapLatest { (selectedProfileId, courseStatus) ->
        dataManager.getUserCourseBookingsFlow(selectedProfileId, courseStatus == Status.Live)
            .map { bookingModels -> bookingModels.map { bookingModel -> CourseBookingDataModel(bookingModel) } }
    }.asLiveData()

    /**
     * True only while loading with nothing listed: progress true with 3 bookings gives false.
     */
    val showProgressInline = combine(
        showProgress.asFlow(), courseBookings.asFlow()
    ) { isProgress, bookings ->
        isProgress && bookings.isEmpty()
    }.asLiveData()

    val showCourseBookingDetailsEvent = MutableLiveData<Event<CourseBookingDataModel>>()
    fun selectCourseBooking(courseBooking: CourseBookingDataModel) {
        showCourseBookingDetailsEvent.value = Event(courseBooking)
    }

    init {

        viewModelScope.launch(errorHandler) {

            selectedUserProfileId.asFlow().collect { selectedProfileId ->

                // show progress
                showProgress.value = true

                // join makes collect wait for this request, so profile changes are handled one at
                // a time; finally clears the flag even on failure.
                viewModelScope.launch(errorHandler) {
                    try {
                        // request course bookings
                        dataManager.requestUserCourseBookingsSuspend(selectedProfileId)
                    } finally {
                        // hide progress
                        showProgress.value = false
                    }
                }.join()
            }
        }
    }

}
