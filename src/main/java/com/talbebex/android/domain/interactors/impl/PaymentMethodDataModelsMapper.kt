/*
 * Converts each PaymentMethodModel in a list with PaymentMethodDataModel.create, keeping order and
 * size, so an empty list gives an empty list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.models.payments.PaymentMethodModel

import io.reactivex.functions.Function

internal object PaymentMethodDataModelsMapper : Function<List<PaymentMethodModel>, List<PaymentMethodDataModel>> {

    override fun apply(it: List<PaymentMethodModel>): List<PaymentMethodDataModel> {
        return it.map { model -> PaymentMethodDataModel.create(model) }
    }
}
