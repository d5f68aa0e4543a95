/*
 * Fetches a user's event bookings between two time strings, saves each one via
 * saveListInTransaction, then syncs the phone calendar.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventBookingDto

private class EventBookingsRequest(private val manager: EventSubDataManagerImpl,
                                   private val userId: Long,
                                   private val fromTime: String,
                                   private val toTime: String) {

  /**
   * Returns null when apiCall yields null, and then nothing is saved or synced; otherwise returns
   * Unit.
   */
  suspend fun run(): Unit? {
    return manager.apiCall<List<EventBookingDto>>(manager.errorMapper, true) {
      manager.apiHelper.getEventBookings(userId, fromTime, toTime)
    }?.let { bookings ->
      manager.saveEntityHelper.saveListInTransaction(bookings, { manager.saveEntityHelper.saveEventBooking(it) })
      manager.phoneCalendarHelper.syncCalendarEvents()
    }
  }
}
