/*
 * Reserves a number of places on one event through a suspending API call, run inside impl.apiCall
 * with the manager's error mapper.
 */
package com.talbebex.android.domain.interactors.impl

internal class ReservePlaceSuspend(private val impl: EventSubDataManagerImpl, private val eventId: Long,
                                   private val placesToReserve: Int)
{
	suspend fun reservePlace()
		= impl.apiCall(impl.errorMapper, true) {
			impl.apiHelper.reserveEventBookingSuspend(eventId, placesToReserve)
		}
}
