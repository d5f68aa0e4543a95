/*
 * Describes one event booking: status and its timestamp, customer and event references,
 * attendance, check-in, payment and refund flags, and places booked, with every field nullable.
 */
package com.talbebex.android.data.api.dto

class EventBookingDto(
    val bookingStatus: Int?,
    val bookingStatusTimestamp: Long?,
    val customerAttended: Boolean?,
    val customerCheckedIn: Boolean?,
    val customerPaid: Boolean?,
    val customerId: Long?,
    val customerType: Int?,
    val eventId: Long?,
    val eventItem: EventDto?,
    val paymentMethod: String?,
    val placesBooked: Int?,
    val refunded: Boolean?
)
