/*
 * Offers three overloads of observePaymentMethods keyed by a String object id. Each overload adds
 * one parameter to the previous one: first the number of places to book, then a Boolean feature
 * flag passed in by the caller.
 */
package com.talbebex.android.data.db.helpers

import com.talbebex.android.domain.models.payments.PaymentMethodModel
import io.reactivex.Observable

interface PaymentMethodsDatabaseHelper {
    fun observePaymentMethods(objectId: String): Observable<List<PaymentMethodModel>>
    fun observePaymentMethods(objectId: String, placesToBook: Int): Observable<List<PaymentMethodModel>>
    fun observePaymentMethods(
        objectId: String,
        placesToBook: Int,
        featureFlag: Boolean
    ): Observable<List<PaymentMethodModel>>
}
