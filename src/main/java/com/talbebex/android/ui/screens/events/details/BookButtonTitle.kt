/*
 * Chooses the label for the event booking button from the app's string resources. The checks run
 * in a fixed order.
 */
package com.talbebex.android.ui.screens.events.details

import android.app.Application

import com.talbebex.android.R
import com.talbebex.android.ui.screens.events.details.EventDetailsViewModel.BookingAction

internal fun bookButtonTitle(
  application: Application,
  hasBookingOptions: Boolean,
  bookingAction: BookingAction
): String = when {
  // This check comes first, so booking options override the wait-list label even when the action
  // is JOIN_WAIT_LIST.
  hasBookingOptions -> application.getString(R.string.event_view_booking_options)
  bookingAction == BookingAction.JOIN_WAIT_LIST ->
    application.getString(R.string.event_join_wait_list)
  else -> application.getString(R.string.event_book)
}
