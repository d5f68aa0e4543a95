/*
 * Completes a booking: frees the event's lock, then requests the event's status while flashing
 * temporary payment cards, and adds the booked event to the phone calendar once the status request
 * finishes. The booking model passes through unchanged.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.EventBookingSuccessDataModel
import com.talbebex.android.ui.screens.events.booking.EventLockHandler
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class BookEventFinish(
    private val impl: EventSubDataManagerImpl,
    private val eventId: Long
) : Function<EventBookingSuccessDataModel, SingleSource<out EventBookingSuccessDataModel>> {

    override fun apply(bookingSuccess: EventBookingSuccessDataModel): SingleSource<out EventBookingSuccessDataModel> {
        EventLockHandler.releaseEventIDFromLock(eventId)
        // The booking model is emitted only after both completables finish, and an error from
        // either fails the result; the lock above is already released by then.
        return Completable
            .mergeArray(
                impl.doRequestEventStatus(eventId).doOnComplete {
                    impl.phoneCalendarHelper.insertEvents(listOf(bookingSuccess.bookedEventId))
                },
                impl.temporaryPaymentCardsHelper.flashTemporaryPaymentCards()
            )
            .andThen(Single.just<EventBookingSuccessDataModel>(bookingSuccess))
    }
}
