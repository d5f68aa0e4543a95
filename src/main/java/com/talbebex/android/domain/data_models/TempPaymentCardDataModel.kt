/*
 * A payment card known only by its id, reporting the Stripe provider, a blank brand and
 * description, and zero for expiry month and year.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.types.PaymentProvider

class TempPaymentCardDataModel(override val id: String) : BasePaymentCardDataModel, DataModel {
    override val paymentProvider : String get() = PaymentProvider.STRIPE.value
    override val brand: String get() = ""
    override val description: String get() = ""
    override val expireMonth: Int get() = 0
    override val expireYear: Int get() = 0
}
