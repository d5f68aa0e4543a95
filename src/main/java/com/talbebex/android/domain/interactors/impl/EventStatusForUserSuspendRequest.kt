/*
 * Fetches one event's status for a given user and saves it keyed by both event and user id.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventItemStatusDto

internal class EventStatusForUserSuspendRequest(private val manager: EventSubDataManagerImpl,
                                                private val eventId: Long,
                                                private val userId: Long) {

  suspend fun run() = manager.apiCall<EventItemStatusDto>(manager.errorMapper, true) {
    manager.apiHelper.getEventStatusV2Suspend(eventId, userId)
  }?.let {
    manager.saveEntityHelper.saveEventStatus(eventId, it, userId)
  }
}
