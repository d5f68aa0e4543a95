/*
 * Carries a payment provider and a payment intent id, both required and non-null.
 */
package com.talbebex.android.data.api.request

import com.talbebex.android.base.types.PaymentProvider

class PayArrearsForPackagePurchaseRequest(
    val paymentProvider: PaymentProvider,
    val paymentIntentId: String
)
