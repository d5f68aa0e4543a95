/*
 * Runs the profile-selection step of a course booking. It turns the current user's active sub
 * profiles into a live list of user ids already booked on the course, and passes that list to the
 * shared profile selector, which builds the selectable profiles. The chosen profiles are handed to
 * the booking process. When the view model is created, it tries to pick the only profile and
 * continue without user input.
 */
package com.talbebex.android.ui.screens.courses.booking.profiles

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.ui.screens.courses.booking.CourseBookingProcessViewModel
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class CourseBookingProfilesViewModel(
    val courseBookingProcessViewModel: CourseBookingProcessViewModel,
    val bookingProfileSelectViewModel: BookingProfileSelectViewModel,
    application: Application
) : BaseViewModel(application) {
    private val dataManager = App.appComponent.dataManager

    // User ids of the current user and the active sub profiles already booked on this course
    val bookedUserIds: Flow<List<Long>> = dataManager.getUserSubProfilesFlow(
        dataManager.currentLoginUserId,
        UserProfileModel.ParentStatus.Active
    ).transformLatest {
        val ids = mutableListOf<Long>()
        // The logged-in user is always added first, so their own booking counts even when they
        // have no sub profiles.
        ids.add(dataManager.currentLoginUserId)
        ids.addAll(it.map { it.id })

        // transformLatest drops the previous bookings flow whenever the sub profile list changes,
        // so only bookings for the newest id set are emitted.
        emitAll(
            dataManager.getCourseBookingsFlow(
                courseBookingProcessViewModel.courseId,
                ids
            )
        )
    }.map {
        it.map { it.userId }
    }

    val bookingProfiles = bookingProfileSelectViewModel.getBookingProfiles(
        bookedUserIdsFlow = bookedUserIds
    )

    val actionButtonEnabled = bookingProfileSelectViewModel.selectedBookingProfilesValid

    val showProgress = MutableLiveData(false)

    init {
        viewModelScope.launch {
            skipStepIfPossible()
        }
    }

    fun handleAction() {
        val profiles = bookingProfileSelectViewModel.selectedBookingProfiles.value?.map {
            it.userProfileDataModel
        } ?: listOf()

        // A null or empty selection leaves the booking process untouched.
        if (profiles.isNotEmpty()) {
            courseBookingProcessViewModel.setUserProfiles(profiles)
        }
    }

    // Auto-selects the only profile and proceeds when a single paid place can be booked
    private suspend fun skipStepIfPossible() {
        // The check runs once, against the first profile list emitted, and ignores later updates.
        val items = bookingProfiles.asFlow().first()

        if (items.size != 1) {
            return
        }

        if (!courseBookingProcessViewModel.courseData.paymentRequired) {
            return
        }

        if (bookingProfileSelectViewModel.maxPlacesAvailableToBook != 1) {
            return
        }

        // The progress flag stays on only while the suspending selection runs.
        showProgress.value = true
        items.first().selectSuspend()
        showProgress.value = false

        // The step moves on only if the selection made the current choice valid.
        if (actionButtonEnabled.asFlow().first()) {
            handleAction()
        }
    }

    class Factory(
        val courseBookingProcessViewModel: CourseBookingProcessViewModel,
        val bookingProfileSelectViewModel: BookingProfileSelectViewModel,
        private val application: Application,
    ) :
        ViewModelProvider.Factory {

        /**
         * modelClass is ignored, so a CourseBookingProfilesViewModel is built from the stored
         * dependencies whatever class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CourseBookingProfilesViewModel(
                courseBookingProcessViewModel,
                bookingProfileSelectViewModel,
                application
            ) as T
        }
    }
}
