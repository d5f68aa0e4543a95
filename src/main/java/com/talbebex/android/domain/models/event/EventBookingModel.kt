/*
 * Records one customer's booking for an event as a Room row, with status, attendance, payment and
 * refund flags.
 */
package com.talbebex.android.domain.models.event

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * localId defaults to 0 so Room assigns the key on insert; nothing stops two rows for the same
 * eventId and customerId.
 */
@Entity
class EventBookingModel(
    val eventId: Long,
    val bookingStatus: Int,
    val bookingStatusTimestamp: Long,
    val customerAttended: Boolean,
    val customerCheckedIn: Boolean,
    val customerPaid: Boolean,
    val customerId: Long,
    val customerType: Int,
    val paymentMethod: String,
    val placesBooked: Int,
    val refunded: Boolean,
    @PrimaryKey(autoGenerate = true) val localId: Long = 0L,
){
    /**
     * Codes for bookingStatus and customerType; status 2 has no constant, and other ints can still
     * be stored.
     */
    companion object {
        const val BOOKING_STATUS_NOT_ATTENDING = 0
        const val BOOKING_STATUS_ATTENDING = 1
        const val BOOKING_STATUS_WAITLIST = 3

        const val CUSTOMER_TYPE_TALBEBEX = 1
        const val CUSTOMER_TYPE_EXTERNAL = 2
    }
}
