/*
 * Retrofit definitions for a user's stored cards and Stripe intents. Cards are handled under two
 * path families, payments/cards and payments/payment-methods/cards, and each has list, create and
 * delete calls. Deletes return Response<Void>, so only the status matters. The Stripe endpoints
 * create setup and payment intents for the user.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.CardDto
import com.talbebex.android.data.api.dto.StripePaymentIntentDto
import com.talbebex.android.data.api.dto.StripeSetupIntentDto
import com.talbebex.android.data.api.request.CreateCardRequest
import com.talbebex.android.data.api.request.CreatePaymentCardRequest
import com.talbebex.android.data.api.request.StripePaymentIntentRequest
import com.talbebex.android.data.api.request.StripeSetupIntentRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentApi {

    @GET("v3/user/{userId}/payments/cards")
    fun getPayments(@Path("userId") userId: Long): Single<List<CardDto>>

    @POST("v3/user/{userId}/payments/cards")
    fun postPayment(
        @Path("userId") userId: Long,
        @Body cardToken: CreateCardRequest
    ): Single<CardDto>

    /**
     * cardId is a String path segment paired with a provider name. This family's delete path is
     * {provider}/{cardId}, while the payment-methods family uses {provider}/card/{cardId}.
     */
    @DELETE("v3/user/{userId}/payments/cards/{provider}/{cardId}")
    fun deletePayment(
        @Path("userId") userId: Long,
        @Path("provider") provider: String,
        @Path("cardId") cardId: String
    ): Single<Response<Void>>

    @POST("v3/user/{userId}/payments/payment-methods/cards")
    fun createPaymentMethodCard(
        @Path("userId") userId: Long,
        @Body cardToken: CreatePaymentCardRequest
    ): Single<CardDto>

    @GET("v3/user/{userId}/payments/payment-methods/cards")
    fun getPaymentMethodCards(
        @Path("userId") userId: Long
    ): Single<List<CardDto>>

    @DELETE("v3/user/{userId}/payments/payment-methods/{provider}/card/{cardId}")
    fun deletePaymentMethodCard(
        @Path("userId") userId: Long,
        @Path("provider") provider: String,
        @Path("cardId") cardId: String
    ): Single<Response<Void>>

    /**
     * Both Stripe intents are POSTs scoped to the user id, and each has its own request body and
     * response DTO.
     */
    @POST("v3/user/{userId}/payments/payment-methods/stripe/intent/setup")
    fun generateStripeSetupIntent(
        @Path("userId") userId: Long,
        @Body setupIntent: StripeSetupIntentRequest
    ): Single<StripeSetupIntentDto>

    @POST("v3/user/{userId}/payments/payment-methods/stripe/intent/payment")
    fun generateStripePaymentIntent(
        @Path("userId") userId: Long,
        @Body setupIntent: StripePaymentIntentRequest
    ): Single<StripePaymentIntentDto>

    /**
     * Coroutine form of generateStripePaymentIntent on the same path. It returns the Response
     * instead of throwing on a non-2xx status, so check isSuccessful first.
     */
    @POST("v3/user/{userId}/payments/payment-methods/stripe/intent/payment")
    suspend fun generateStripePaymentIntentSuspend(
        @Path("userId") userId: Long,
        @Body setupIntent: StripePaymentIntentRequest
    ): Response<StripePaymentIntentDto>
}
