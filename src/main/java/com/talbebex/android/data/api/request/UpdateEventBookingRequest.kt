/*
 * Holds booking update fields for a customer; each is nullable and defaults to null.
 */
package com.talbebex.android.data.api.request

class UpdateEventBookingRequest(
    val customerId: Long? = null,
    val customerType: Int? = null,
    val customerPaid: Boolean? = null,
    val customerAttended: Boolean? = null,
    val bookingStatus: Int? = null
)
