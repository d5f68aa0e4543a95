/*
 * Drives the booking controls for one course of one provider. The feature flag, the course status
 * and the course bookings of the login user and their active sub-profiles come from the data
 * manager as flows. They are exposed as LiveData and merged into one visibility flag. Button taps
 * become events, and construction starts a course status request.
 */
package com.talbebex.android.ui.screens.courses.details

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.models.user.UserProfileModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class CourseDetailsViewModel(
    val courseId: Long,
    val providerId: Long,
    application: Application
) : BaseViewModel(application) {


    /**
     * Declared before the flow properties because their initializers run in order and read it;
     * placed below them, it would not yet be assigned.
     */
    internal val dataManager = App.appComponent.dataManager

    val showBookingAction: LiveData<Boolean> = dataManager.getFeatureFlagStateFlow(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING).asLiveData()

    // a missing course status counts as not bookable
    val showBookButton: LiveData<Boolean> = dataManager.getCourseStatusFlow(courseId = courseId).map { courseStatuses -> courseStatuses?.canBook ?: false}.asLiveData()

    /* ------------------------------------------------------------- */

    private val userSubProfilesFlow = dataManager.getUserSubProfilesFlow(
        userId = dataManager.getCurrentLoginUserId(),
        parentStatus = UserProfileModel.ParentStatus.Active
    ).transformLatest { userSubProfiles ->
        val profileIds =
            mutableListOf<Long>().apply {
                // make sure to get the login user data too
                add(dataManager.getCurrentLoginUserId())
                // The login user's id goes first, so the bookings query always gets at least one
                // id even when there are no sub-profiles.
                addAll(userSubProfiles.map { it.id })
            }
        // transformLatest drops the previous bookings collection whenever the sub-profile list
        // changes, so only bookings for the newest id list are emitted; this flow carries
        // bookings, not profiles.
        emitAll(
            flow = dataManager.getCourseBookingsFlow(
                courseId = courseId,
                userIds = profileIds
            )
        )
    }

    /* ------------------------------------------------------------- */

    val showViewBookingsButton: LiveData<Boolean> = userSubProfilesFlow.map { profiles -> profiles.isNotEmpty() }.asLiveData()

    /**
     * combine emits only after all three sources have produced a value, so this LiveData holds
     * nothing until then.
     */
    val showBookingActionButtons: LiveData<Boolean> = combine(
        showBookingAction.asFlow(),
        showBookButton.asFlow(),
        showViewBookingsButton.asFlow()
    ) { showBookingAction, showBookButton, showViewBookingButton ->
        var showBookingButtons = false
        if (showBookingAction) {
            // Example: flag on, course not bookable, one existing booking gives true; flag off
            // gives false whatever the other two are.
            if (showBookButton || showViewBookingButton) {
                showBookingButtons = true
            }
        }
        showBookingButtons
    }.asLiveData()

    val presentBookingProcessEvent = MutableLiveData<Event<Unit>>()
    fun presentBookingProcess() {
        presentBookingProcessEvent.value = Event(Unit)
    }

    val presentBookingsEvent = MutableLiveData<Event<Unit>>()
    fun presentBookings() {
        presentBookingsEvent.value = Event(Unit)
    }

    init {
        requestCourseStatus()
    }

    /* ------------------------------------------------------------- */

    private fun requestCourseStatus() {
        viewModelScope.launch(errorHandler) {
            // only request the course status if the sub-account booking
            // feature is on
            if (dataManager.getFeatureFlagStateFlow(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING).first()) {
                // The flag is read once through first(), so turning it on later does not repeat
                // this request.
                dataManager.requestCourseStatusSuspend(
                    providerId = providerId,
                    courseId = courseId
                )
            }
        }
    }

    class Factory(
        val courseId: Long,
        val providerId: Long,
        private val application: Application
    ) : ViewModelProvider.Factory {

        /**
         * A CourseDetailsViewModel is built for whatever modelClass is asked for, using the
         * factory's ids.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CourseDetailsViewModel(
                courseId = courseId,
                providerId = providerId,
                application = application) as T
        }
    }
}
