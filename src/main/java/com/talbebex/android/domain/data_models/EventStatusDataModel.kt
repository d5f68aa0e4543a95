package com.talbebex.android.domain.data_models

import android.net.Uri
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.domain.models.event.EventStatusModel
import kotlin.math.min

/**
 * Wraps a possibly null model. When it is absent, every getter returns null and the three
 * attendance checks return false.
 */
class EventStatusDataModel(val eventStatusModel: EventStatusModel?) {

    fun getEventId(): Long? = eventStatusModel?.eventId
    fun getCanBook(): Boolean? = eventStatusModel?.canBook
    fun getCanShare(): Boolean? = eventStatusModel?.canShare
    fun getCanCancel(): Boolean? = eventStatusModel?.canCancel
    fun getUserCheckedIn(): Boolean? = eventStatusModel?.userCheckedIn
    fun getCapacityText(): String? = eventStatusModel?.capacityText
    fun getEventUpdated(): Long? = eventStatusModel?.eventUpdated
    fun getPlacesAvailable(): Int? = eventStatusModel?.placesAvailable
    fun getStatusText(): String? = eventStatusModel?.statusText
    fun getTotalPlacesBooked(): Int? = eventStatusModel?.totalPlacesBooked
    fun getUserAttendanceStatus(): String? = eventStatusModel?.userAttendanceStatus
    fun getPaymentOptions(): EncodedArray<String>? = eventStatusModel?.paymentOptions
    fun getUserPlacesBooked(): Int? = eventStatusModel?.userPlacesBooked
    fun getWaitListAvailable(): Boolean? = eventStatusModel?.waitListAvailable
    fun getExternalBookingAvailable(): Boolean? = eventStatusModel?.externalBookingAvailable

    val participationConsent: ParticipationConsentDataModel?
        get() = eventStatusModel?.participationConsent?.let { ParticipationConsentDataModel(it) }

    /**
     * These compare the raw status strings, so a null status matches none of the three.
     */
    fun isAttending() = getUserAttendanceStatus() == "attending"
    fun isNotAttending() = getUserAttendanceStatus() == "notAttending"
    fun isInWaitList() = getUserAttendanceStatus() == "waitListed"

    /**
     * A capacity text of "0" is hidden by returning null, the same as a missing text.
     */
    fun getDisplayCapacityText(): String? = if (getCapacityText() != "0") getCapacityText() else null

    /**
     * An empty URL gives null rather than an empty Uri.
     */
    fun getOnlineUrl() = eventStatusModel?.onlineUrl?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
    fun getOnlineUrlLoginText() = eventStatusModel?.onlineUrlLoginText

    /**
     * Returns null when places available is unknown. -1 places means unlimited, so the booking cap
     * is returned; otherwise the smaller of the two, e.g. 5 places with a cap of 3 gives 3.
     */
    fun countMaxAvailablePlaces(bookingCap: Int): Int? {
        getPlacesAvailable()?.let { places ->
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
     * Returns null, not false, when there is no model or no payment options.
     */
    fun hasPaymentMethod(paymentMethod: String): Boolean? {
        return getPaymentOptions()?.list?.contains(paymentMethod)
    }

}
