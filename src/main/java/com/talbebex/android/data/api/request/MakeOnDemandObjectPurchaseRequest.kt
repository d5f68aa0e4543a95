/*
 * Carries the payment provider, package or membership purchase id, payment intent id, discount
 * code and receipt email, each defaulting to null.
 */
package com.talbebex.android.data.api.request

import com.talbebex.android.base.types.PaymentProvider

class MakeOnDemandObjectPurchaseRequest constructor(
    val paymentProvider: PaymentProvider? = null,

    val packagePurchaseId: Long? = null,
    val membershipPurchaseId: Long? = null,

    var paymentIntentId: String? = null,

    var discountCode: String? = null,
    var receiptEmailAddress: String? = null
)
