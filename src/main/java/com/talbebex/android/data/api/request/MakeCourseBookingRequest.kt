/*
 * Holds the optional payment, membership, discount and receipt details of a course booking; every
 * field defaults to null.
 */
package com.talbebex.android.data.api.request

import com.talbebex.android.base.types.PaymentProvider

class MakeCourseBookingRequest(
    val paymentProvider: PaymentProvider? = null,
    var membershipPurchaseId: Long? = null,
    var paymentIntentId: String? = null,
    var discountCode: String? = null,
    var receiptEmailAddress: String? = null,
)
