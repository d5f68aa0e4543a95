/*
 * Contract for an in-memory card list: observe the current list, append a card, and empty the
 * list.
 */
package com.talbebex.android.data.db.dao

import com.talbebex.android.domain.data_models.TemporaryPaymentCardDataModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/*
 * Holds payment cards temporarily in memory
 */
interface TemporaryPaymentCardsHelper {

    fun observeTemporaryPaymentCards(): Observable<List<TemporaryPaymentCardDataModel>>

    fun saveTemporaryPaymentCard(card: TemporaryPaymentCardDataModel): Single<TemporaryPaymentCardDataModel>

    /**
     * Empties the held list; observers of observeTemporaryPaymentCards receive the change.
     */
    fun flashTemporaryPaymentCards(): Completable

}
