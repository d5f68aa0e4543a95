/*
 * Starts a booking from an optional event item: it takes a per-event lock, sends the booking
 * request for the current user and maps the response into an EventBookingSuccessDataModel. The
 * returned event items are saved as a list in a transaction, and afterwards the package purchase,
 * attending records, phone calendar entries and sponsored promotion are stored.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.data.api.dto.SuccessBookingDto
import com.talbebex.android.data.api.request.MakeEventBookingRequest
import com.talbebex.android.data.api.retrofit.handleWithEmptyResultClear
import com.talbebex.android.domain.data_models.EventBookingSuccessDataModel
import com.talbebex.android.domain.exceptions.BaseException
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import com.talbebex.android.ui.screens.events.booking.EventLockHandler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class BookEventStart(
    private val impl: EventSubDataManagerImpl,
    private val eventId: Long,
    private val request: MakeEventBookingRequest?
) : Function<Optional<EventWithStatusItemModel>, SingleSource<out EventBookingSuccessDataModel>> {

    override fun apply(eventItem: Optional<EventWithStatusItemModel>): SingleSource<out EventBookingSuccessDataModel> {
        // A false lock result is treated as a duplicate booking of this event: it is reported and
        // fails with BaseException before any request is sent.
        if (!EventLockHandler.getEventLock(eventId)) {
            impl.captureDuplicateEventSentry(eventId)
            return Single.error(BaseException())
        }

        if (!eventItem.isPresent) {
            return Single.error(BaseException())
        }

        val requestBody: MakeEventBookingRequest =
            request ?: MakeEventBookingRequest()
        // Any users already set on a caller-supplied request are replaced by just the current
        // login user, and the caller's object is changed in place.
        requestBody.talbebexUsers = listOf(impl.currentLoginUserProvider.loginUserId)
        return impl.apiHelper.bookEvent(eventId, requestBody).handleWithEmptyResultClear(
            SuccessBookingDto::class,
            EventBookingSuccessDataModel::class,
            { booking ->
                impl.saveEntityHelper.saveListInTransaction(
                    items = booking.eventItems ?: emptyList(),
                    saveSingle = SaveCancelledEvent::invoke,
                    afterSaving = { _, items ->
                        if (booking.packagePurchase != null) {
                            // The package purchase is stored in the same transaction, once every
                            // returned event item was saved.
                            impl.saveEntityHelper.savePackagePurchase(booking.packagePurchase)
                        }
                        if (items.isEmpty()) {
                            // With no saved items the booked id is used, falling back to eventId:
                            // for eventId 42 and a null bookedEventId, both attending and the
                            // calendar get [42].
                            saveUserEventAttending(
                                impl.currentLoginUserProvider.loginUserId,
                                0L,
                                0L,
                                listOf(booking.bookedEventId ?: eventId)
                            )
                            impl.phoneCalendarHelper.insertEvents(listOf(booking.bookedEventId ?: eventId))
                        } else {
                            // Otherwise the items handed to afterSaving become the event list for
                            // both attending and the calendar.
                            saveUserEventAttending(impl.currentLoginUserProvider.loginUserId, 0L, 0L, items)
                            impl.phoneCalendarHelper.insertEvents(items)
                        }
                        if (booking.sponsoredPromotion != null) {
                            impl.saveEntityHelper.saveSponsoredPromotionView(booking.sponsoredPromotion)
                        }
                    }
                )
                // The lambda's last value is the mapped result, and an empty response falls back
                // through toSingle to a model built from eventId alone.
                EventBookingSuccessDataModel(eventId, booking)
            }).toSingle(EventBookingSuccessDataModel(eventId))
    }
}
