/*
 * Converts each stored payment method into a view data model through
 * PaymentMethodDataModel.create, keeping order; an empty list stays empty.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.models.payments.PaymentMethodModel
import io.reactivex.functions.Function

object PaymentMethodsToDataModels : Function<List<PaymentMethodModel>, List<PaymentMethodDataModel>> {
    @Throws(Exception::class)
    override fun apply(it: List<PaymentMethodModel>): List<PaymentMethodDataModel> {
        return it.map { PaymentMethodDataModel.create(it) }
    }
}
