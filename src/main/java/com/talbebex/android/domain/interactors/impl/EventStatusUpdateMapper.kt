/*
 * Maps event ids to a Single of the Longs returned by saveEventStatus.
 */
package com.talbebex.android.domain.interactors.impl

import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Refreshes the status of each event id and stores it locally.
internal class EventStatusUpdateMapper(private val impl: EventSubDataManagerImpl) :
    Function<List<Long>, SingleSource<out List<Long>>> {

    override fun apply(eventIds: List<Long>): SingleSource<out List<Long>> {
        // flatMap can interleave results, so order may differ from eventIds; empty input yields an
        // empty list, and one failed update fails the Single.
        return Observable.fromIterable(eventIds)
            .flatMap { eventId ->
                impl.apiHelper
                    .updateEventStatus(eventId)
                    .map {
                        impl.saveEntityHelper.saveEventStatus(eventId, it)
                    }
                    .toObservable()
            }
            .toList()
    }
}
