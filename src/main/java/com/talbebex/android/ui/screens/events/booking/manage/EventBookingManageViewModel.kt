/*
 * Lets a booking management screen cancel or check in a single event booking, showing progress
 * while the suspend call to the data manager runs. The booking list is not held here. It is read
 * from the parent event details view model's flow, and that same flow decides whether the screen
 * closes after a cancellation.
 */
package com.talbebex.android.ui.screens.events.booking.manage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.ui.screens.events.details.EventDetailsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EventBookingManageViewModel(
    val eventDetailsViewModel: EventDetailsViewModel,
    application: Application
) : BaseViewModel(application) {

    private val dataManager: DataManager = App.appComponent.dataManager

    /**
     * Converting the parent's flow to LiveData means it is collected only while observed, and the
     * list follows the parent's updates rather than being refreshed by this class.
     */
    val eventBookings: LiveData<List<EventBookingDataModel>> = eventDetailsViewModel.eventBookingsFlow.asLiveData()

    val showProgress = MutableLiveData<Boolean>(false)

    val closeEvent = MutableLiveData<Event<Unit>>()

    fun cancelBooking(eventBooking: EventBookingDataModel) {
        viewModelScope.launch(errorHandler) {
            showProgress.value = true
            // The finally block clears progress even when the call throws. The exception then
            // reaches errorHandler, and the empty-list check below is skipped.
            try {
                dataManager.cancelEventBookingSuspend(
                    eventBooking.eventId,
                    eventBooking.customerId
                )
            } finally {
                showProgress.value = false
            }

            // first() takes the flow's current or next emission. If the cancellation left no
            // bookings, a one-shot closeEvent tells the screen to close.
            if (eventDetailsViewModel.eventBookingsFlow.first().isEmpty()) {
                closeEvent.value = Event(Unit)
            }
        }
    }

    fun checkIn(eventBooking: EventBookingDataModel) {
        viewModelScope.launch(errorHandler) {
            showProgress.value = true
            try {
                dataManager.checkInEventSuspend(
                    eventBooking.eventId,
                    eventBooking.customerId
                )
            } finally {
                showProgress.value = false
            }
        }
    }

    class Factory(val eventDetailsViewModel: EventDetailsViewModel, private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast assumes the caller asked for this view model class, since create always
            // builds this type whatever modelClass is.
            @Suppress("UNCHECKED_CAST")
            return EventBookingManageViewModel(eventDetailsViewModel, application) as T
        }
    }

}
