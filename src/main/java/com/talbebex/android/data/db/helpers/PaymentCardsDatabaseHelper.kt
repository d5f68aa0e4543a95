/*
 * Stores saved payment cards keyed by a String card id: a stream of the card list, a single insert
 * and delete, and a one-shot lookup that returns Optional because RxJava 2 cannot emit null.
 */
package com.talbebex.android.data.db.helpers

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.booking.PaymentCardModel
import io.reactivex.Observable
import io.reactivex.Single

interface PaymentCardsDatabaseHelper {

    fun observePaymentCards(): Observable<List<PaymentCardModel>>

    fun insert(item: PaymentCardModel)

    fun deletePaymentCard(cardId: String)
    fun getPaymentCard(cardId: String): Single<Optional<PaymentCardModel>>

}
