/*
 * Adapts a saved payment card model to BasePaymentCardDataModel by forwarding each property
 * unchanged. Code that works with cards can then read saved cards through the shared interface.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.domain.models.booking.PaymentCardModel

class PaymentCardDataModel(
    val cardModel: PaymentCardModel
) : BasePaymentCardDataModel {

    override val id
        get() = cardModel.id

    override val description
        get() = cardModel.description

    override val brand
        get() = cardModel.brand

    override val paymentProvider
        get() = cardModel.paymentProvider

    override val expireMonth: Int
        get() = cardModel.expireMonth

    override val expireYear: Int
        get() = cardModel.expireYear
}
