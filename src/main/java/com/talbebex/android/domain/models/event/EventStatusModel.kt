/*
 * Room entity storing one user's view of one event, such as booking rights, places, attendance and
 * payment choices. Payment options are held as an EncodedArray and queried through
 * hasPaymentMethod against the string codes in the companion. Participation consent is embedded as
 * prefixed columns and may be absent.
 */
package com.talbebex.android.domain.models.event

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentModel

/**
 * The composite key allows one row per event and user pair. The index on userAttendanceStatus
 * supports lookups by attendance.
 */
@Entity(primaryKeys = ["eventId", "userId"], indices = [Index("userAttendanceStatus")])
class EventStatusModel(
        val eventId: Long,
        val userId: Long,
        val canBook: Boolean,
        val canShare: Boolean,
        val canCancel: Boolean,
        val userCheckedIn: Boolean,
        val capacityText: String,
        val eventUpdated: Long,
        val placesAvailable: Int,
        val statusText: String,
        val totalPlacesBooked: Int,
        val userAttendanceStatus: String,
        val paymentOptions: EncodedArray<String>,
        val userPlacesBooked: Int,
        val waitListAvailable: Boolean,
        val externalBookingAvailable: Boolean,
        @Embedded(prefix = "participationConsent_") val participationConsent: ParticipationConsentModel?,
        val onlineUrl: String?,
        val onlineUrlLoginText: String?,
) {
        // Payment options as delivered in paymentOptions
        companion object {
                /**
                 * Values stored in userAttendanceStatus are compared against these strings.
                 */
                const val ATTENDANCE_STATUS_ATTENDING = "attending"
                const val ATTENDANCE_STATUS_NOT_ATTENDING = "notAttending"
                const val ATTENDANCE_STATUS_WAIT_LISTED = "waitListed"

                // Payment on door
                const val PAYMENT_ON_DOOR = "onDoor"
                // Package passes
                const val PAYMENT_PACKAGE_PASS = "packagePass"
                // Package memberships
                const val PAYMENT_PACKAGE_MEMBERSHIP = "packageMembership"
                // Bundles
                const val PAYMENT_PACKAGE_BUNDLE = "packageBundle"

            const val PAYMENT_STRIPE = "stripe"
        }

        /**
         * Matches by exact, case-sensitive string equality against the decoded list, so "Stripe"
         * would not match PAYMENT_STRIPE.
         */
        fun hasPaymentMethod(paymentMethod: String): Boolean {
                return paymentMethod in paymentOptions.list
        }
}
