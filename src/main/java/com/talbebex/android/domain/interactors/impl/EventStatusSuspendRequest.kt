/*
 * Fetches an event's status without a user id and saves it keyed by the event id alone; a null
 * apiCall result skips the save.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventItemStatusDto

internal class EventStatusSuspendRequest(private val manager: EventSubDataManagerImpl,
                                         private val eventId: Long) {

  suspend fun run() = manager.apiCall<EventItemStatusDto>(manager.errorMapper, true) {
    manager.apiHelper.getEventStatusV2Suspend(eventId)
  }?.let {
    manager.saveEntityHelper.saveEventStatus(eventId, it)
  }
}
