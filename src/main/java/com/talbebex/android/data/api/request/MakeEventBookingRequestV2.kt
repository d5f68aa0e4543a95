/*
 * Event booking request whose bookFor entries each carry their own place count; the other fields
 * are optional.
 */
package com.talbebex.android.data.api.request

import com.talbebex.android.base.types.PaymentProvider

data class MakeEventBookingRequestV2(
    val bookFor: List<MakeEventBookingForWho>,
    val paymentProvider: PaymentProvider? = null,
    val packagePurchaseId: Long? = null,
    val membershipPurchaseId: Long? = null,
    var paymentIntentId: String? = null,
    val discountCode: String? = null,
    val receiptEmailAddress: String? = null,
    val payWhatYouWant: Long? = null,
)
