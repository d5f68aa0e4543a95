/*
 * Chooses which payment-method DAO query to observe for an object, based on how many places are
 * being booked and, in one overload, a feature flag. Every overload follows the same rule: a
 * placesToBook above 1 selects a query that also receives placesToBook, and any other count uses
 * the objectId-only query.
 */
package com.talbebex.android.data.db.helpers.impl

import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.data.db.helpers.PaymentMethodsDatabaseHelper
import com.talbebex.android.domain.models.payments.PaymentMethodModel

import io.reactivex.Observable

class PaymentMethodsDatabaseHelperImpl(
    val appDatabase: AppDatabase
) : PaymentMethodsDatabaseHelper {

    override fun observePaymentMethods(objectId: String): Observable<List<PaymentMethodModel>> =
        appDatabase.paymentMethodDao
            .observePaymentMethods(objectId)
            .toObservable()

    /**
     * For example, placesToBook 3 calls observePaymentMethods(objectId, 3), while 1, 0 or a
     * negative count all fall through to observePaymentMethods(objectId).
     */
    override fun observePaymentMethods(objectId: String, placesToBook: Int): Observable<List<PaymentMethodModel>> =
        if (placesToBook > 1) {
            appDatabase.paymentMethodDao
                .observePaymentMethods(objectId, placesToBook)
                .toObservable()
        } else {
            appDatabase.paymentMethodDao
                .observePaymentMethods(objectId)
                .toObservable()
        }

    // Multi-place bookings use the V2 query only when the feature flag is on.
    override fun observePaymentMethods(
        objectId: String,
        placesToBook: Int,
        featureFlag: Boolean
    ): Observable<List<PaymentMethodModel>> =
        if (placesToBook > 1 && featureFlag) {
            appDatabase.paymentMethodDao
                .observePaymentMethodsV2(objectId, placesToBook)
                .toObservable()
        } else {
            // With the flag off, this repeats the two-argument overload's choice, so placesToBook
            // 2 with featureFlag false uses observePaymentMethods(objectId, 2). When placesToBook
            // is 1, the flag has no effect.
            if (placesToBook > 1) {
                appDatabase.paymentMethodDao
                    .observePaymentMethods(objectId, placesToBook)
                    .toObservable()
            } else {
                appDatabase.paymentMethodDao
                    .observePaymentMethods(objectId)
                    .toObservable()
            }
        }
}
