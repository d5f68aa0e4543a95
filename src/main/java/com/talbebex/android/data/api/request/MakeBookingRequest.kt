/*
 * Holds the details of a booking; every constructor value is optional, and talbebexUsers defaults
 * to an empty list.
 */
package com.talbebex.android.data.api.request

/**
 * placesToBook is outside the constructor, so it starts at 1 and is set afterwards to book more
 * seats.
 */
class MakeBookingRequest(
    var startTimestamp: Long? = null,
    val cardId: String? = null,
    val cardToken: String? = null,
    var talbebexUsers: List<Long> = emptyList(),
    val packagePurchaseId: Long? = null,
    val paymentProvider: String? = null,
    var discountCode: String? = null,
    var receiptEmailAddress: String? = null,
    var paymentIntentId: String? = null
) {
    /** Number of seats to book. */
    var placesToBook: Int = 1
}
