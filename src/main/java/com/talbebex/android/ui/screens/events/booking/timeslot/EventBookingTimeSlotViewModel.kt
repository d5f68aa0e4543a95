/*
 * Backs a time-slot picker for booking an event. It turns the data manager's event and
 * consolidated time-slot flows into LiveData, keeps the user's selected slot, and derives the
 * action button's enabled flag and text from that selection. When the parent's showBookingAction
 * is true, the button follows the parent's booking action for the selected slot; otherwise it
 * follows a legacy mapping from the slot's event status. handleAction reads those same sources
 * once, posts a close event, and then hands the slot to the parent view model.
 */
package com.talbebex.android.ui.screens.events.booking.timeslot

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.ui.screens.events.details.EventDetailsViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class EventBookingTimeSlotViewModel(
    val eventViewModel: EventDetailsViewModel,
    application: Application
) : BaseViewModel(application) {

    private val dataManager = App.appComponent.dataManager

    val event = dataManager
        .getEventFlow(eventViewModel.eventId)
        .map { EventDataModel(it.eventItemModel, it.eventStatus) }
        .asLiveData()

    val timeSlots = dataManager
        .getConsolidatedEventsFlow(eventViewModel.eventId)
        .map { models -> models.map { EventDataModel(it.eventItemModel, it.eventStatus) } }
        .asLiveData()

    val selectedTimeSlot = MutableLiveData<EventDataModel?>(null)

    /**
     * transformLatest cancels the previous slot's booking-action flow whenever the selection
     * changes; with no selection it emits NO_ACTION, so the combines below still receive a value.
     */
    val bookingActionFlow = selectedTimeSlot
        .asFlow()
        .transformLatest { emitAll(it?.let { eventViewModel.getBookingActionFlow(it.id) } ?: flowOf(EventDetailsViewModel.BookingAction.NO_ACTION)) }

    /**
     * A null selection yields false; otherwise the button is enabled only when the user is not
     * attending and booking is available.
     */
    val actionButtonEnabledLegacy = Transformations.map(selectedTimeSlot) { it?.let { !it.eventStatus.isAttending && it.bookingAvailable } ?: false }

    /**
     * combine emits only after all three sources have emitted once. For example, if
     * showBookingAction is true and the action is NO_ACTION, the result is false whatever the
     * legacy flag says.
     */
    val actionButtonEnabled = combine(eventViewModel.showBookingAction.asFlow(), bookingActionFlow, actionButtonEnabledLegacy.asFlow()) { showBookingAction, action, actionButtonEnabledLegacy ->
        if (showBookingAction) action != EventDetailsViewModel.BookingAction.NO_ACTION else actionButtonEnabledLegacy
    }.asLiveData()

    val actionButtonState = Transformations.map(selectedTimeSlot) {
        // Joining the wait list requires that the user is not attending, the wait list is open,
        // and neither direct nor external booking is possible; a null canBook counts as false and
        // so passes its check. No selection falls through to VIEW_BOOKING_OPTIONS.
        if (it?.eventStatus?.isNotAttending == true
            && ifNullSetFalse(it.eventStatus.waitListAvailable)
            && !ifNullSetFalse(it.eventStatus.canBook)
            && !ifNullSetFalse(it.eventStatus.externalBookingAvailable)
        ) ActionButtonState.JOIN_WAIT_LIST
        else if (it?.eventStatus?.isInWaitList == true) ActionButtonState.LEAVE_WAIT_LIST
        else ActionButtonState.VIEW_BOOKING_OPTIONS
    }

    val actionButtonTextLegacy = Transformations.map(actionButtonState) {
        when (it) {
            ActionButtonState.JOIN_WAIT_LIST -> application.getString(R.string.event_join_wait_list)
            ActionButtonState.LEAVE_WAIT_LIST -> application.getString(R.string.event_leave_wait_list)
            ActionButtonState.VIEW_BOOKING_OPTIONS -> application.getString(R.string.event_view_booking_options)
        }
    }

    /**
     * In booking-action mode only JOIN_WAIT_LIST gets its own text; every other action, NO_ACTION
     * included, shows the booking-options text.
     */
    val actionButtonText = combine(eventViewModel.showBookingAction.asFlow(), bookingActionFlow, actionButtonTextLegacy.asFlow()) { showBookingAction, action, actionButtonTextLegacy ->
        if (showBookingAction) {
            when (action) {
                EventDetailsViewModel.BookingAction.JOIN_WAIT_LIST -> application.getString(R.string.event_join_wait_list)
                else -> application.getString(R.string.event_view_booking_options)
            }
        } else actionButtonTextLegacy
    }.asLiveData()

    // region Close Screen
    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = _closeEvent
    // endregion

    fun handleAction() {
        // Without a selected slot, no action runs and the screen stays open.
        val timeSlot = selectedTimeSlot.value ?: return

        viewModelScope.launch(errorHandler) {
            // first() suspends until each flow has a value, then reads it once rather than
            // observing it.
            val showBookingAction = eventViewModel.showBookingAction.asFlow().first()
            val bookingAction = bookingActionFlow.first()

            // The close event is posted before delegating, so the screen closes whichever branch
            // runs.
            _closeEvent.value = Event(Unit)
            if (showBookingAction) {
                eventViewModel.presentBookingAction(bookingAction, timeSlot)
            } else {
                // If actionButtonState holds no value, the null branch calls no listener.
                when (actionButtonState.value) {
                    ActionButtonState.JOIN_WAIT_LIST -> {
                        eventViewModel.bookingButtonListener.onAddWaitlistClick(timeSlot)
                    }
                    ActionButtonState.LEAVE_WAIT_LIST -> {
                        eventViewModel.bookingButtonListener.onRemoveWaitlistClick(timeSlot)
                    }
                    ActionButtonState.VIEW_BOOKING_OPTIONS -> {
                        eventViewModel.bookingButtonListener.onBookClick(timeSlot)
                    }
                    null -> {}
                }
            }
        }
    }

    enum class ActionButtonState {
        JOIN_WAIT_LIST, LEAVE_WAIT_LIST, VIEW_BOOKING_OPTIONS
    }

    class Factory(
        val eventViewModel: EventDetailsViewModel,
        private val application: Application
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored: this always builds EventBookingTimeSlotViewModel and casts it to
         * T without a check.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EventBookingTimeSlotViewModel(eventViewModel, application) as T
        }
    }
}
