/*
 * Rx consumer that saves a provider's events for a time window, passing the list to
 * saveProviderEvents with the window bounds.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventDto
import io.reactivex.functions.Consumer

private const val MILLIS_IN_ONE_SECOND = 1000L

internal class GymMonthEventsConsumer(private val manager: EventSubDataManagerImpl,
                                     private val providerId: Long,
                                     private val startFrom: Long,
                                     private val endFrom: Long) : Consumer<List<EventDto>> {

  override fun accept(t: List<EventDto>) {
    // The bounds are treated as milliseconds and passed as whole seconds, truncated: 1_700_000_999
    // becomes 1_700_000.
    manager.saveEntityHelper.saveProviderEvents(providerId,
      startFrom / MILLIS_IN_ONE_SECOND, endFrom / MILLIS_IN_ONE_SECOND, t)
  }
}
