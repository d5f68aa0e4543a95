/*
 * Shows one user's event bookings for a chosen calendar month. The selected profile id and month
 * are combined into filterDataFlow, which drives two paths: eventBookings switches to the data
 * manager's bookings flow for that month's date range, and init asks the data manager to request
 * bookings for the same range. showProgress is raised around each request, and the inline progress
 * indicator appears only while a request runs and no bookings are shown.
 */
package com.talbebex.android.ui.screens.events.booking.list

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
import com.talbebex.android.base.utils.Event
import com.talbebex.android.base.utils.copy
import com.talbebex.android.base.utils.startOfMonth
import com.talbebex.android.base.utils.startOfNextMonth
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.data_models.EventBookingDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.util.Calendar

class EventBookingListViewModel(
    val userId: Long,
    application: Application
) : BaseViewModel(application) {
    private val dataManager: DataManager = App.appComponent.dataManager

    val showProgress = MutableLiveData(false)
    val selectedUserProfileId = MutableLiveData(userId)
    val selectedMonth = MutableLiveData(Calendar.getInstance())

    /**
     * combine emits only once both sources have a value; both start with one, so the first pair is
     * emitted at once, and a change to either re-emits.
     */
    val filterDataFlow: Flow<Pair<Long, Calendar>> = selectedUserProfileId.asFlow()
        .combine(selectedMonth.asFlow()) { visitedUserProfileId: Long,
                                           month: Calendar ->
            Pair(visitedUserProfileId, month)
        }

    /**
     * transformLatest drops the previous month's flow when the filter changes, so an older range
     * cannot overwrite the current list.
     */
    val eventBookings: LiveData<List<EventBookingDataModel>> = filterDataFlow
        .transformLatest { (visitedUserProfileId: Long,
                               month: Calendar) ->

            val startDate = month.copy().startOfMonth()
            // A month set to 15 March gives the range 1 March to 1 April; working on copies leaves
            // the Calendar held by selectedMonth unchanged.
            val endDate = month.copy().startOfNextMonth()
            emitAll(
                dataManager.getUserEventBookingsFlow(
                    userId = visitedUserProfileId,
                    from = startDate,
                    to = endDate
                )
            )

        }
        .map { it.map { EventBookingDataModel(it) } }
        .asLiveData()

    /**
     * Already loaded bookings are shown without the spinner, even while a refresh runs.
     */
    val showProgressInline: LiveData<Boolean> = showProgress.asFlow()
        .combine(eventBookings.asFlow()) { showProgress, eventBookings ->
            showProgress && eventBookings.isEmpty()
        }
        .asLiveData()

    val showEventDetailsEvent = MutableLiveData<Event<Long>>()

    fun selectEventBooking(eventBooking: EventBookingDataModel) {
        showEventDetailsEvent.value = Event(eventBooking.eventId)
    }

    init {
        viewModelScope.launch(errorHandler) {
            filterDataFlow.collect { (visitedUserProfileId: Long,
                                         month: Calendar) ->
                showProgress.value = true
                val startDate = month.copy().startOfMonth()
                val endDate = month.copy().startOfNextMonth()
                // join makes the collector wait for each request, so requests run one at a time.
                viewModelScope.launch(errorHandler) {
                try {
                    dataManager.requestEventBookings(
                        userId = visitedUserProfileId,
                        from = startDate,
                        to = endDate
                    )
                } finally {
                    // Clears the flag even when the request throws.
                    showProgress.value = false
                }
                }.join()
            }
        }
    }

    class Factory(
        val userId: Long,
        private val application: Application
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds this view model with the given userId.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EventBookingListViewModel(
                userId = userId,
                application = application
            ) as T
        }
    }
}
