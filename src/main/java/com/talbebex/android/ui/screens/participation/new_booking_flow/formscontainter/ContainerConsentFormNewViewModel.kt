/*
 * Tracks which consent-form page is shown in a booking flow, with one page for each entry of the
 * parent view model's participationList. At either end it hands control back to the parent flow.
 * next and back use the position the caller passes in, not the value in currentStep.
 */
package com.talbebex.android.ui.screens.participation.new_booking_flow.formscontainter

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel

class ContainerConsentFormNewViewModel(
    val eventBookingProcessViewModel: EventBookingProcessViewModel,
    application: Application?
) : BaseViewModel(application!!) {

    var currentStep = MutableLiveData<Int>(0)
    var adapter = MutableLiveData<ConsentFormPagesAdapter>(null)

    fun next(currentPosition: Int) {
        // With three participations, position 1 sets step 2, while position 2 is the last page and
        // calls the parent's next instead.
        if (currentPosition != (eventBookingProcessViewModel.participationList.size - 1))
            currentStep.value = currentPosition + 1
        else
            eventBookingProcessViewModel.next()
    }

    fun back(currentPosition: Int) {
        if (currentPosition != 0)
            currentStep.value = currentPosition - 1
        else
            eventBookingProcessViewModel.back()
    }

    /**
     * Builds the view model around the shared parent flow it was given.
     */
    class Factory(val eventBookingProcessViewModel: EventBookingProcessViewModel, private val application: Application?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ContainerConsentFormNewViewModel(eventBookingProcessViewModel, application) as T
    }
}
