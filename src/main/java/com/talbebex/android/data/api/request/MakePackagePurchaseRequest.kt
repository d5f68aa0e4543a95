/*
 * Holds the provider, payment intent id, discount code, receipt email and terms flag, all null by
 * default; only the provider is read-only.
 */
package com.talbebex.android.data.api.request

import com.talbebex.android.base.types.PaymentProvider

class MakePackagePurchaseRequest constructor(
    val paymentProvider: PaymentProvider? = null,

    var paymentIntentId: String? = null,

    var discountCode: String? = null,
    var receiptEmailAddress: String? = null,
    var acceptedTerms: Boolean? = null
)
