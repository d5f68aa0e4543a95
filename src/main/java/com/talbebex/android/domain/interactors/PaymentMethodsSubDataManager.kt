/*
 * Refreshes all payment methods as a Completable, and streams the methods available for one
 * package, keyed by provider, package id and package type.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import io.reactivex.Completable
import io.reactivex.Observable

interface PaymentMethodsSubDataManager {
    fun requestAllPaymentMethods(): Completable
    fun observeAvailablePaymentMethodsForPackage(providerId: Long, packageId: Long, packageType: String): Observable<List<PaymentMethodDataModel>>
}
