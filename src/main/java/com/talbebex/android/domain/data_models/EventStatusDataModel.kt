/*
 * Wraps an optional event status model in nullable read-through properties, so every getter yields
 * null when the model is absent. It derives attendance flags, capacity display text, a parsed
 * online URL, a booking limit and a payment check, and rereads the model on each access.
 */
package com.talbebex.android.domain.data_models

import android.net.Uri
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.domain.models.event.EventStatusModel
import kotlin.math.min

class EventStatusDataModel(val eventStatusModel: EventStatusModel?) {

    val eventId: Long? get() = eventStatusModel?.eventId
    val canBook: Boolean? get() = eventStatusModel?.canBook
    val canShare: Boolean? get() = eventStatusModel?.canShare
    val canCancel: Boolean? get() = eventStatusModel?.canCancel
    val userCheckedIn: Boolean? get() = eventStatusModel?.userCheckedIn
    val capacityText: String? get() = eventStatusModel?.capacityText
    val eventUpdated: Long? get() = eventStatusModel?.eventUpdated
    val placesAvailable: Int? get() = eventStatusModel?.placesAvailable
    val statusText: String? get() = eventStatusModel?.statusText
    val totalPlacesBooked: Int? get() = eventStatusModel?.totalPlacesBooked
    val userAttendanceStatus: String? get() = eventStatusModel?.userAttendanceStatus
    val paymentOptions: EncodedArray<String>? get() = eventStatusModel?.paymentOptions
    val userPlacesBooked: Int? get() = eventStatusModel?.userPlacesBooked
    val waitListAvailable: Boolean? get() = eventStatusModel?.waitListAvailable
    val externalBookingAvailable: Boolean? get() = eventStatusModel?.externalBookingAvailable

    /**
     * Builds a new wrapper on each access, and is null when either the status model or its consent
     * is absent.
     */
    val participationConsent: ParticipationConsentDataModel? get() {
        return eventStatusModel?.participationConsent?.let { ParticipationConsentDataModel(it) }
    }

    val isAttending get() = userAttendanceStatus == "attending"
    val isNotAttending get() = userAttendanceStatus == "notAttending"
    val isInWaitList get() = userAttendanceStatus == "waitListed"

    /**
     * Hides a capacity of "0". A null capacity also yields null, since null differs from "0".
     */
    val displayCapacityText: String? get() = if (capacityText != "0") capacityText else null

    /**
     * An empty string counts as missing, so only non-empty values reach Uri.parse.
     */
    val onlineUrl get() = eventStatusModel?.onlineUrl?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
    val onlineUrlLoginText get() = eventStatusModel?.onlineUrlLoginText

    /**
     * Returns null when placesAvailable is unknown, and -1 means unlimited. Places -1 with cap 4
     * gives 4, places 3 with cap 5 gives 3, and places -1 with cap 0 takes the min branch and
     * gives -1.
     */
    fun countMaxAvailablePlaces(bookingCap: Int): Int? {
        placesAvailable?.let { places ->
            return if (places == -1 && bookingCap >= 1) {
                // Unlimited places, return booking cap
                bookingCap
            } else {
                // Limited places, return the min value of places available
                // and the booking cap
                return min(places, bookingCap)
            }
        }

        return null
    }

    /**
     * Null when no payment options are present, otherwise whether the list holds the given method.
     */
    fun hasPaymentMethod(paymentMethod: String): Boolean? {
        return paymentOptions?.list?.contains(paymentMethod)
    }

}
