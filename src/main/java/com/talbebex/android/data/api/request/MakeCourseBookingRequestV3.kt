/*
 * Course booking request naming its targets in bookFor, with optional payment, membership,
 * discount and receipt fields defaulting to null.
 */
package com.talbebex.android.data.api.request

import com.talbebex.android.base.types.PaymentProvider

data class MakeCourseBookingRequestV3(
    val bookFor: List<MakeCourseBookingForWho>,
    val paymentProvider: PaymentProvider? = null,
    var membershipPurchaseId: Long? = null,
    var paymentIntentId: String? = null,
    var discountCode: String? = null,
    var receiptEmailAddress: String? = null,
)
