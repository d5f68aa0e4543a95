/*
 * Drives the profile-selection step of an event booking. It works out which of the logged-in user
 * and their active sub-profiles already have an attending booking for the event. It passes those
 * ids to the shared profile selector to build the list, then hands the chosen profiles back to the
 * booking process. On creation it waits for the first profile list and, if exactly one profile
 * exists and the event's rules permit, selects it and moves on without user input.
 */
package com.talbebex.android.ui.screens.events.booking.profiles

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel
import com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class EventBookingProfilesViewModel(
    val eventBookingProcessViewModel: EventBookingProcessViewModel,
    val bookingProfileSelectViewModel: BookingProfileSelectViewModel,
    application: Application
) : BaseViewModel(application) {

    internal val dataManager: DataManager = App.appComponent.dataManager

    /**
     * transformLatest restarts the bookings query whenever the sub-profile list changes and
     * cancels the previous query. For example, user 5 with sub-profiles 7 and 9 queries bookings
     * for [5, 7, 9], and only attending bookings yield customer ids.
     */
    val bookedUserIds: Flow<List<Long>> = dataManager
        .getUserSubProfilesFlow(dataManager.currentLoginUserId, UserProfileModel.ParentStatus.Active)
        .transformLatest { userProfileList ->
            val userIdList = mutableListOf(dataManager.currentLoginUserId)
            userIdList.addAll(userProfileList.map { profile -> profile.id })
            emitAll(
                dataManager
                    .getEventBookingsFlow(eventBookingProcessViewModel.eventId, userIdList)
                    .map { bookingDataList ->
                        bookingDataList.filter { bookingData -> bookingData.bookingStatus == EventBookingModel.BOOKING_STATUS_ATTENDING }
                    }
            )
        }
        .map { bookingDataList ->
            bookingDataList.map { bookingData -> bookingData.customerId }
        }

    val bookingProfiles: LiveData<List<BookingProfileViewModel>> = bookingProfileSelectViewModel.getBookingProfiles(bookedUserIds)
    val actionButtonEnabled: LiveData<Boolean> = bookingProfileSelectViewModel.selectedBookingProfilesValid
    val actionButtonEnabledBehalfOfFeatureFlag = MutableLiveData(false)

    val showProgress = MutableLiveData(false)

    init {
        // The skip check runs in viewModelScope, so it is cancelled if the view model is cleared
        // before the first profile list arrives.
        viewModelScope.launch {
            skipStepIfPossible()
        }
    }

    /**
     * Copies both selector sets into lists. With nothing selected it does nothing, so the booking
     * process only advances once a profile is chosen. Consent-required profiles are forwarded even
     * when that list is empty.
     */
    fun handleAction() {
        val selectedBookingProfiles = bookingProfileSelectViewModel.selectedBookingProfiles.value?.toList() ?: emptyList()
        val consentRequiredBookingProfiles = bookingProfileSelectViewModel.consentRequiredBookingProfiles.value?.toList() ?: emptyList()

        if (selectedBookingProfiles.isNotEmpty()) {
            eventBookingProcessViewModel.setUserProfiles(selectedBookingProfiles, consentRequiredBookingProfiles)
        }
    }

    // Auto-selects the only available profile and proceeds when the event allows it
    internal suspend fun skipStepIfPossible() {
        // Suspends until bookingProfiles emits its first list, so later changes to the list do not
        // re-run this check.
        val bookingProfileViewModels = bookingProfiles.asFlow().first()
        when {
            bookingProfileViewModels.size != 1 -> {
                return
            }

            // Events that do not require payment, including a null flag, are never auto-skipped.
            !eventBookingProcessViewModel.eventData.paymentRequired.ifNullSetFalse() -> {
                return
            }

            // With legacy multi-booking on, skipping is allowed only when exactly one place can be
            // booked.
            eventBookingProcessViewModel.eventData.allowLegacyMultiBook &&
                    bookingProfileSelectViewModel.maxPlacesAvailableToBook != 1 -> {
                return
            }

            else -> {
                // The selection is awaited before the validity flag is read, so the flag reflects
                // it. If the selection is not valid, the step stays on screen for the user.
                bookingProfileViewModels.first().selectSuspend()
                if (actionButtonEnabled.asFlow().first()) {
                    handleAction()
                }
            }
        }
    }

    class Factory(
        val eventBookingProcessViewModel: EventBookingProcessViewModel,
        val bookingProfileSelectViewModel: BookingProfileSelectViewModel,
        private val application: Application
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked because the same view model type is returned for whatever class is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = EventBookingProfilesViewModel(
            eventBookingProcessViewModel,
            bookingProfileSelectViewModel,
            application
        ) as T
    }
}
