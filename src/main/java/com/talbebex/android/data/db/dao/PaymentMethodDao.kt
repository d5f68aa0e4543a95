package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.payments.ObjectPaymentMethodModel
import com.talbebex.android.domain.models.payments.PaymentMethodModel
import io.reactivex.Flowable

/**
 * BaseDao works on ObjectPaymentMethodModel link rows, while the queries return
 * PaymentMethodModel.
 */
@Dao
interface PaymentMethodDao : BaseDao<ObjectPaymentMethodModel> {

    @Transaction
    @Query(
        "SELECT * FROM PaymentMethodModel " +
                "INNER JOIN ObjectPaymentMethodModel on ObjectPaymentMethodModel.method_id = PaymentMethodModel.id " +
                "WHERE ObjectPaymentMethodModel.object_id = :objectId " +
                "ORDER BY state ASC"
    )
    fun observePaymentMethods(
        objectId: String
    ): Flowable<List<PaymentMethodModel>>

    /**
     * A method passes when either of two cases holds. First case: the object currency equals the
     * provider's second_currency. Then a second_currency of USD needs placesToBook >=
     * second_currency_min_amount or countryCode 10, and any other second currency passes outright.
     * Second case: the currencies differ. Then it passes with a null second_currency, with
     * placesToBook <= min amount and countryCode not 10, or with a USD/HKD pair. For example, USD
     * with a min of 3 and 2 places is dropped, while 3 places passes. "is not" treats NULL as a
     * comparable value.
     */
    @Transaction
    @Query(
        "SELECT * FROM PaymentMethodModel " +
                "inner join PaymentMethodProviderModel on PaymentMethodProviderModel.paymentMethodId=PaymentMethodModel.id " +
                "INNER JOIN ObjectPaymentMethodModel on ObjectPaymentMethodModel.method_id = PaymentMethodModel.id " +
                "WHERE ObjectPaymentMethodModel.object_id = :objectId " +
                "AND (((ObjectPaymentMethodModel.currency = PaymentMethodProviderModel.second_currency) AND (((PaymentMethodProviderModel.second_currency = 'USD') AND (:placesToBook >= PaymentMethodProviderModel.second_currency_min_amount OR 10 = countryCode)) OR (PaymentMethodProviderModel.second_currency is not 'USD'))) " +
                "OR ((ObjectPaymentMethodModel.currency is not PaymentMethodProviderModel.second_currency) AND (((PaymentMethodProviderModel.second_currency is null) OR ((PaymentMethodProviderModel.second_currency is not null) AND (:placesToBook <= PaymentMethodProviderModel.second_currency_min_amount AND 10 is not countryCode))) OR (PaymentMethodProviderModel.first_currency='USD' AND PaymentMethodProviderModel.second_currency='HKD')))) " +
                "ORDER BY state ASC"
    )
    fun observePaymentMethods(
        objectId: String,
        placesToBook: Int
    ): Flowable<List<PaymentMethodModel>>

    // Same filter as observePaymentMethods, but payment method 4 is always included
    @Transaction
    @Query(
        "SELECT * FROM PaymentMethodModel " +
                "inner join PaymentMethodProviderModel on PaymentMethodProviderModel.paymentMethodId=PaymentMethodModel.id " +
                "INNER JOIN ObjectPaymentMethodModel on ObjectPaymentMethodModel.method_id = PaymentMethodModel.id " +
                "WHERE ObjectPaymentMethodModel.object_id = :objectId " +
                "AND ((((ObjectPaymentMethodModel.currency = PaymentMethodProviderModel.second_currency) AND (((PaymentMethodProviderModel.second_currency = 'USD') AND (:placesToBook >= PaymentMethodProviderModel.second_currency_min_amount OR 10 = countryCode)) OR (PaymentMethodProviderModel.second_currency is not 'USD'))) " +
                "OR ((ObjectPaymentMethodModel.currency is not PaymentMethodProviderModel.second_currency) AND (((PaymentMethodProviderModel.second_currency is null) OR ((PaymentMethodProviderModel.second_currency is not null) AND (:placesToBook <= PaymentMethodProviderModel.second_currency_min_amount AND 10 is not countryCode))) OR (PaymentMethodProviderModel.first_currency='USD' AND PaymentMethodProviderModel.second_currency='HKD')))) OR (PaymentMethodModel.id = 4)) " +
                "ORDER BY state ASC"
    )
    /**
     * Method 4 still needs an ObjectPaymentMethodModel row for objectId and a
     * PaymentMethodProviderModel row, because both joins are inner.
     */
    fun observePaymentMethodsV2(
        objectId: String,
        placesToBook: Int
    ): Flowable<List<PaymentMethodModel>>

    /**
     * Removes only the links for one object; the payment methods themselves stay.
     */
    @Query("DELETE FROM ObjectPaymentMethodModel where object_id=:objectId")
    fun deleteAllForObject(objectId: String)

    @Query("DELETE FROM ObjectPaymentMethodModel")
    fun deleteAll()

}
