/*
 * Backs a time-slot picker for one event: it maps data-manager flows keyed by the parent
 * EventDetailsViewModel's eventId into LiveData of the event and its consolidated slots, and turns
 * a chosen slot into a close signal followed by a select signal.
 */
package com.talbebex.android.ui.screens.events.timeslot

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.events.details.EventDetailsViewModel

import kotlinx.coroutines.flow.map

class EventTimeSlotSelectViewModel(
    val eventViewModel: EventDetailsViewModel,
    application: Application,
) : BaseViewModel(application) {
    private val dataManager = App.appComponent.dataManager

    /**
     * Each emission is rebuilt as an EventDataModel from its item model and status, and asLiveData
     * collects the flow only while it has active observers.
     */
    val event = dataManager.getEventFlow(eventViewModel.eventId)
        .map { event -> EventDataModel(event.eventItemModel, event.eventStatus) }
        .asLiveData()

    val timeSlots: LiveData<List<EventDataModel>> = dataManager
        .getConsolidatedEventsFlow(eventViewModel.eventId)
        .map { events ->
            events.map { event -> EventDataModel(event.eventItemModel, event.eventStatus) }
        }
        .asLiveData()

    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>>
        get() = _closeEvent

    private val _selectEvent = MutableLiveData<Event<EventDataModel>>()
    val selectEvent: LiveData<Event<EventDataModel>>
        get() = _selectEvent

    fun selectTimeSlot(eventViewModel: EventDataModel) {
        // Setting value dispatches at once on the main thread, so closeEvent observers run before
        // selectEvent observers.
        _closeEvent.value = Event(Unit)
        _selectEvent.value = Event(eventViewModel)
    }

    class Factory(
        val eventViewModel: EventDetailsViewModel,
        private val application: Application,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and this view model is always built, hence the unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EventTimeSlotSelectViewModel(eventViewModel, application) as T
        }
    }
}
