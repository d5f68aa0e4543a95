/*
 * Holds the state for the participation information step of a booking. On creation it fills
 * providerName with a required-info message that names the event's provider, or with the unknown
 * text when there is no provider profile. consentStep moves the shared booking process to its next
 * step. Factory builds this view model from the booking-process and profile-selection view models,
 * so it can be created through a ViewModelProvider.
 */
package com.talbebex.android.ui.screens.participation.new_booking_flow

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talbebex.android.R
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.callbacks.doIfNotPresent
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel

class ParticipationInformationNewViewModel(
  val eventBookingProcessViewModel: EventBookingProcessViewModel,
  val bookingProfileSelectViewModel: BookingProfileSelectViewModel,
  application: Application
) : BaseViewModel(application) {

  val showProgress = MutableLiveData(false)
  var providerName = MutableLiveData<String>()

  /**
   * Both branches format the same message, so providerName gets a value whether or not a provider
   * profile is present.
   */
  init {
    // set provider name
    eventBookingProcessViewModel.eventData.providerProfile
      .doIfPresent {
        providerName.value = application.getString(R.string.participation_information_business_required_info, it.name)
      }
      .doIfNotPresent {
        providerName.value = application.getString(
          R.string.participation_information_business_required_info,
          application.getString(R.string.string_unknown)
        )
      }
      .subscribe()
  }

  fun consentStep() {
    eventBookingProcessViewModel.next()
  }

  class Factory(
    val eventBookingProcessViewModel: EventBookingProcessViewModel,
    val bookingProfileSelectViewModel: BookingProfileSelectViewModel,
    private val application: Application
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return ParticipationInformationNewViewModel(eventBookingProcessViewModel, bookingProfileSelectViewModel, application) as T
    }
  }

}
