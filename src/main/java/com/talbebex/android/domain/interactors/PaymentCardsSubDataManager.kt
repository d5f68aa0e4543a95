/*
 * Manages saved payment cards, each keyed by a String payment method id, and the creation of
 * Stripe setup and payment intents. Cards are streamed as a list or fetched once as an Optional.
 * Creating, deleting or refreshing cards completes without returning data.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.data.api.dto.StripePaymentIntentDto
import com.talbebex.android.data.api.dto.StripeSetupIntentDto
import com.talbebex.android.data.api.request.StripePaymentIntentRequest
import com.talbebex.android.data.api.request.StripeSetupIntentRequest
import com.talbebex.android.domain.data_models.PaymentCardDataModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface PaymentCardsSubDataManager {
    fun observePaymentCards(): Observable<List<PaymentCardDataModel>>
    fun createPaymentCard(paymentMethodId: String): Completable
    fun requestPaymentCards(): Completable
    fun getPaymentCard(paymentMethodId: String): Single<Optional<PaymentCardDataModel>>
    fun deletePaymentCard(paymentMethodId: String): Completable
    /**
     * params defaults to null, so callers may ask for a setup intent without building a request.
     */
    fun generateStripeSetupIntent(params: StripeSetupIntentRequest? = null): Single<StripeSetupIntentDto>
    fun generateStripePaymentIntent(params: StripePaymentIntentRequest): Single<StripePaymentIntentDto>
    suspend fun generateStripePaymentIntentSuspend(params: StripePaymentIntentRequest): StripePaymentIntentDto
}
