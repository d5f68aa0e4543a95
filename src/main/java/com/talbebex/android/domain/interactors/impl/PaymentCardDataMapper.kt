/*
 * Converts each PaymentCardModel in a list to a PaymentCardDataModel, keeping count and order.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PaymentCardDataModel
import com.talbebex.android.domain.models.booking.PaymentCardModel

import io.reactivex.functions.Function

internal object PaymentCardDataMapper : Function<List<PaymentCardModel>, List<PaymentCardDataModel>> {
    override fun apply(cards: List<PaymentCardModel>): List<PaymentCardDataModel> {
        // With 3 cards in, 3 data models come out in the same order, and an empty list stays
        // empty.
        return cards.map {
            PaymentCardDataModel(it)
        }
    }
}
