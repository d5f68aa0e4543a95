/*
 * Builds, from a flag, a stream of payment options for booking one event. It watches the event and
 * the stored payment methods through the database helper, converts both to view data models, and
 * merges them with EventAndPaymentMethodsCombiner. Database work is scheduled on the db executor
 * and results are delivered on the ui executor.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.models.payments.ObjectPaymentMethodModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Maps the event details and payment methods into a list the view understands
 */
internal class AvailablePaymentMethodsMapper(val impl: EventSubDataManagerImpl,
                                             private val eventId: Long,
                                             private val placesToBook: Int)

    : Function<Boolean, ObservableSource<out List<PaymentMethodDataModel>>> {


    @Throws(Exception::class)
    override fun apply(isInitial: Boolean): ObservableSource<out List<PaymentMethodDataModel>> {
        val oEvent = impl.databaseHelper.observeEvent(eventId)
                .map(PaymentEventOptionalMapper(this))

        val eventStream = oEvent.filterOutOptional()
        val paymentMethodsStream = impl.databaseHelper
                .observePaymentMethods(ObjectPaymentMethodModel.getIdForEvent(eventId),
                        placesToBook, isInitial)
                .map(PaymentMethodsToDataModels)

        // combineLatest waits until both streams have emitted once, then emits a new merged list
        // whenever either side changes.
        val result = Observable.combineLatest(eventStream, paymentMethodsStream, EventAndPaymentMethodsCombiner)
        return result.scheduleOn(impl.threadsExecutors.db, impl.threadsExecutors.ui)
    }
}
