/*
 * Event booking request with optional payment, package, membership, discount and receipt fields.
 */
package com.talbebex.android.data.api.request

import com.talbebex.android.base.types.PaymentProvider

class MakeEventBookingRequest(
    val paymentProvider: PaymentProvider? = null,
    val packagePurchaseId: Long? = null,
    val membershipPurchaseId: Long? = null,
    var paymentIntentId: String? = null,
    var placesToBook: Int = 1,
    var startTimestamp: Long? = null,
    var discountCode: String? = null,
    var receiptEmailAddress: String? = null,
    var payWhatYouWant: Long? = null,
) {
    /**
     * Not a constructor parameter, so callers assign it after construction; it starts empty.
     */
    var talbebexUsers: List<Long> = emptyList()
}
