/*
 * Forwards payment card inserts, deletes and queries to AppDatabase's card DAO with no logic of
 * its own. observePaymentCards is exposed as an Observable, while getPaymentCard stays a Single
 * whose result is reduced to an Optional through firstOptional.
 */
package com.talbebex.android.data.db.helpers.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.data.db.helpers.PaymentCardsDatabaseHelper
import com.talbebex.android.domain.models.booking.PaymentCardModel

import io.reactivex.Observable
import io.reactivex.Single

class PaymentCardsDatabaseHelperImpl(
    val appDatabase: AppDatabase
) : PaymentCardsDatabaseHelper {

    override fun insert(item: PaymentCardModel) {
        appDatabase.cardDao.insert(item)
    }

    override fun observePaymentCards(): Observable<List<PaymentCardModel>> =
        appDatabase.cardDao
            .observePaymentCards()
            .toObservable()

    override fun deletePaymentCard(cardId: String) {
        appDatabase.cardDao.deletePaymentCard(cardId)
    }

    /**
     * A Single emits once, so later changes to the card are not delivered to the caller; use
     * observePaymentCards to follow changes.
     */
    override fun getPaymentCard(cardId: String): Single<Optional<PaymentCardModel>> =
        appDatabase.cardDao.getPaymentCard(cardId).map { it.firstOptional() }
}
