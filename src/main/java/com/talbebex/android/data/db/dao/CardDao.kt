/*
 * Stores payment cards. Inserts come from BaseDao, reads come as RxJava streams, and deletes
 * remove one card by id or all cards.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.booking.PaymentCardModel
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface CardDao : BaseDao<PaymentCardModel> {
    /**
     * Re-emits the whole list after every change to PaymentCardModel.
     */
    @Query("SELECT * FROM PaymentCardModel")
    fun observePaymentCards(): Flowable<List<PaymentCardModel>>

    /**
     * The Single emits the matching rows once; the list is empty, not an error, when no card has
     * the id.
     */
    @Query("SELECT * FROM PaymentCardModel WHERE id = :cardId")
    fun getPaymentCard(cardId: String): Single<List<PaymentCardModel>>

    @Query("DELETE FROM PaymentCardModel where id = :cardId")
    fun deletePaymentCard(cardId: String)

    @Query("DELETE FROM PaymentCardModel")
    fun deleteAll()
}
