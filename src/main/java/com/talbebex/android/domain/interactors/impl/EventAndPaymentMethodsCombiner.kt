package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.domain.models.PaymentOption
import io.reactivex.functions.BiFunction

/**
 *  Combines the user payment methods with an on door payment method, if the event allows it,
 *  to a view compatible form.
 */
object EventAndPaymentMethodsCombiner : BiFunction<EventDataModel, List<PaymentMethodDataModel>, List<PaymentMethodDataModel>> {
    @Throws(Exception::class)
    override fun apply(event: EventDataModel, userPaymentMethods: List<PaymentMethodDataModel>): List<PaymentMethodDataModel> {
        val concatList = mutableListOf<PaymentMethodDataModel>()
        concatList.addAll(userPaymentMethods)
        // A null from hasPaymentMethod counts as false, so the door option appears only when the
        // event confirms it.
        if (event.eventStatus.hasPaymentMethod(PaymentOption.ON_DOOR.value).ifNullSetFalse()) {
            // The door option always comes after the user's own methods.
            concatList.add(PaymentMethodDataModel(payOnTheDoor = true))
        }
        // Returns a copy, so the list built here is not shared.
        return concatList.toList()
    }
}
