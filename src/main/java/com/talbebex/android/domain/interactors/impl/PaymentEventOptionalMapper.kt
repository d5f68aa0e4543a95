/*
 * Converts an optional event model into an optional EventDataModel inside the payment-method
 * stream. It reaches the conversion through the parent mapper's manager and does not keep its own
 * reference to it.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import io.reactivex.functions.Function

/**
 * Maps the event model to event data model
 */
internal class PaymentEventOptionalMapper(private val parent: AvailablePaymentMethodsMapper)
    : Function<Optional<EventWithStatusItemModel>, Optional<EventDataModel>> {
    @Throws(Exception::class)
    override fun apply(it: Optional<EventWithStatusItemModel>): Optional<EventDataModel> {
        return it.map {
            // Because it goes through parent.impl, it uses the same manager that the parent reads
            // the payment data from.
            parent.impl.mapEventModelToDataModel(it)
        }
    }
}
