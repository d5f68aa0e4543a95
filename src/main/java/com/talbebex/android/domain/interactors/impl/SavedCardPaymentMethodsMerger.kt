/*
 * Turns saved payment cards into payment method entries, but only when the allowed payment options
 * include the STRIPE option.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.BasePaymentCardDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.models.PaymentOption

import io.reactivex.functions.BiFunction

internal object SavedCardPaymentMethodsMerger : BiFunction<List<String>, List<BasePaymentCardDataModel>, List<PaymentMethodDataModel>> {
    override fun apply(paymentOptions: List<String>, savedCards: List<BasePaymentCardDataModel>): List<PaymentMethodDataModel> {

        val methodArray = mutableListOf<PaymentMethodDataModel>()

        // The check is a string equality test against PaymentOption.STRIPE.value. With that option
        // present and 2 saved cards, 2 methods come back in card order.
        if (paymentOptions.contains(PaymentOption.STRIPE.value)) {
            methodArray.addAll(savedCards.map { PaymentMethodDataModel(it) })
        }

        // The list is empty when the option is absent or no cards are saved.
        return methodArray.toList()
    }
}
