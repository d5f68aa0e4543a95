/*
 * Keeps the card list in a BehaviorSubject seeded with an empty list, so each subscriber first
 * receives the current list and then every replacement. Save and flash swap in a whole new list
 * rather than editing the held one.
 */
package com.talbebex.android.data.db.dao

import com.talbebex.android.domain.data_models.TemporaryPaymentCardDataModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class TemporaryPaymentCardsHelperImpl : TemporaryPaymentCardsHelper {

    val paymentCards: BehaviorSubject<List<TemporaryPaymentCardDataModel>> = BehaviorSubject.createDefault(emptyList())

    override fun observeTemporaryPaymentCards(): Observable<List<TemporaryPaymentCardDataModel>> {
        return paymentCards
    }

    override fun saveTemporaryPaymentCard(card: TemporaryPaymentCardDataModel): Single<TemporaryPaymentCardDataModel> {
        // Deferred: nothing is added until the Single is subscribed, and each subscription appends
        // the card again.
        return Single.create { emitter ->
            val currentCards = paymentCards.value ?: emptyList()
            // Builds a new list so that lists already sent to subscribers are not changed.
            paymentCards.onNext(currentCards.toMutableList().apply {
                add(card)
            })
            emitter.onSuccess(card)
        }
    }

    override fun flashTemporaryPaymentCards(): Completable {
        return Completable.fromAction {
            paymentCards.onNext(emptyList())
        }
    }

}
