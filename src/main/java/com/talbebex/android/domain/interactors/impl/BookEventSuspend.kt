/*
 * Suspending booking path that takes a V2 request and saves the response's booking records instead
 * of event items.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.request.MakeEventBookingRequestV2
import com.talbebex.android.domain.data_models.EventBookingSuccessDataModel

/**
 * Books the event, stores the returned booking records, package purchase and
 * sponsored promotion, and adds the event to the phone calendar.
 */
internal suspend fun EventSubDataManagerImpl.bookEventSuspend(
    eventId: Long,
    request: MakeEventBookingRequestV2
): EventBookingSuccessDataModel {
    var result: EventBookingSuccessDataModel? = null
    (apiCall(errorMapper, showAppExceptionMessage = true) { apiHelper.bookEvent(eventId, request) })?.let {
        saveEntityHelper.saveListInTransaction(
            items = it.bookingRecords,
            saveSingle = { record -> saveEntityHelper.saveEventBooking(record) }
        )
        if (it.packagePurchase != null) {
            saveEntityHelper.savePackagePurchase(it.packagePurchase)
        }
        if (it.sponsoredPromotion != null) {
            saveEntityHelper.saveSponsoredPromotionView(it.sponsoredPromotion)
        }

        // The calendar gets the requested eventId, not an id taken from the response.
        phoneCalendarHelper.insertEvents(listOf(eventId))
        result = EventBookingSuccessDataModel(eventId, sponsoredPromotion = it.sponsoredPromotion)
    }
    // With no response the model still carries eventId, with no sponsored promotion.
    return result ?: EventBookingSuccessDataModel(eventId, sponsoredPromotion = null)
}
