/*
 * Converts a list of payment method models into payment method data models through the data
 * model's create factory, wrapped as an RxJava Function.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.models.payments.PaymentMethodModel
import io.reactivex.functions.Function

internal object PaymentMethodListToDataModels : Function<List<PaymentMethodModel>, List<PaymentMethodDataModel>> {

    /**
     * The output follows the input list in order and length.
     */
    override fun apply(models: List<PaymentMethodModel>): List<PaymentMethodDataModel> =
        models.map { PaymentMethodDataModel.create(it) }
}
