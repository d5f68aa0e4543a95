/*
 * Declares the Stripe operations used here: creating a payment method, confirming a setup intent,
 * and authenticating a payment intent from a Fragment or an Activity. The confirm and authenticate
 * calls return nothing. The handle...Result methods take a request code and an optional result
 * Intent, in the shape of an activity result, and produce a String through an RxJava Maybe or a
 * suspend call.
 */
package com.talbebex.android.base.stripe

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.talbebex.android.data.api.dto.StripePaymentIntentDto
import com.talbebex.android.data.api.dto.StripeSetupIntentDto
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface StripeService {
  /*
  * Functions to create payment method.
  * */
  fun createPaymentMethod(params: PaymentMethodCreateParams): Single<PaymentMethod>
  fun confirmSetupIntent(
    setupIntent: StripeSetupIntentDto,
    paymentMethod: PaymentMethod,
    fragment: Fragment
  )
  fun handleSetupIntentResult(requestCode: Int, data: Intent?): Maybe<String>
  /*
  * Functions to confirm payment.
  * */
  /* function to confirm payment. Used in Fragment */
  fun authenticatePaymentIntent(
    paymentIntent: StripePaymentIntentDto,
    activity: Fragment
  )
  /** Function to confirm payment. Used in Activity. */
  fun authenticatePaymentIntent(
    paymentIntent: StripePaymentIntentDto,
    activity: Activity
  )
  fun authenticatePaymentIntentIfNecessary(
    paymentIntent: StripePaymentIntentDto,
    fragment: Fragment,
    error: Throwable?
  )

  /**
   * Like the Fragment variant above, this also takes the Throwable from an earlier attempt, which
   * may be null. Unlike it, this Activity form returns a Completable.
   */
  fun authenticatePaymentIntentIfNeed(
    paymentIntent: StripePaymentIntentDto,
    activity: Activity,
    error: Throwable?
  ): Completable

  fun handlePaymentIntentResult(
    paymentIntent: StripePaymentIntentDto,
    requestCode: Int,
    data: Intent?
  ): Maybe<String>

  suspend fun handlePaymentIntentResultSuspend(
    paymentIntent: StripePaymentIntentDto,
    requestCode: Int,
    data: Intent?
  ): String

}
