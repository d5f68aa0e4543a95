/*
 * Wraps the Stripe Android SDK in RxJava and coroutine types for the payment screens.
 * createPaymentMethod turns card details into a PaymentMethod. Setup confirmation and payment
 * authentication are started on a Fragment or Activity. The SDK then delivers the outcome to that
 * screen's onActivityResult, where the caller hands the request code and Intent to
 * handleSetupIntentResult or handlePaymentIntentResult. Each failure reported to the SDK callbacks
 * becomes a MessageException carrying the SDK's message, or an empty message when there is none.
 */
package com.talbebex.android.base.stripe

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.talbebex.android.base.types.ErrorCodes
import com.talbebex.android.data.api.dto.StripePaymentIntentDto
import com.talbebex.android.data.api.dto.StripeSetupIntentDto
import com.talbebex.android.domain.exceptions.ApiMessageException
import com.talbebex.android.domain.exceptions.MessageException
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.SetupIntentResult
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * The backend creates and confirms the intents; the app only collects the card and runs the
 * authentication Stripe asks for (the backend reports it with error code
 * STRIPE_PAYMENT_INTENT_ACTION). Results come back through onActivityResult.
 */
class StripeServiceImpl(context: Context, publishableKey: String) : StripeService {

    /**
     * Built on the application context, so the client does not hold on to the screen that created
     * the service.
     */
    private val stripe = Stripe(context.applicationContext, publishableKey)

    override fun createPaymentMethod(params: PaymentMethodCreateParams): Single<PaymentMethod> =
        Single.create { emitter ->
            stripe.createPaymentMethod(params, null, null, object : ApiResultCallback<PaymentMethod> {
                override fun onSuccess(result: PaymentMethod) {
                    emitter.onSuccess(result)
                }

                override fun onError(e: Exception) {
                    // tryOnError drops an error that arrives after the subscriber disposed,
                    // instead of sending it to RxJava's global error handler.
                    emitter.tryOnError(MessageException(e.message ?: ""))
                }
            })
        }

    override fun confirmSetupIntent(
        setupIntent: StripeSetupIntentDto,
        paymentMethod: PaymentMethod,
        fragment: Fragment
    ) {
        // The outcome does not come back here; it arrives later in the fragment's
        // onActivityResult, to be passed to handleSetupIntentResult.
        stripe.confirmSetupIntent(
            fragment,
            ConfirmSetupIntentParams.create(paymentMethod.id!!, setupIntent.clientSecret)
        )
    }

    /**
     * Emits the id of the payment method the confirmed setup intent holds. Completes empty when the
     * result is not Stripe's.
     */
    override fun handleSetupIntentResult(requestCode: Int, data: Intent?): Maybe<String> =
        Maybe.create { emitter ->
            val handled = data != null && stripe.onSetupResult(requestCode, data,
                object : ApiResultCallback<SetupIntentResult> {
                    override fun onSuccess(result: SetupIntentResult) {
                        val paymentMethodId = result.intent.paymentMethodId
                        // Success needs both a SUCCEEDED outcome and an attached payment method.
                        // Anything else, such as a canceled authentication, fails the Maybe with
                        // the SDK's failure message.
                        if (result.outcome == StripeIntentResult.Outcome.SUCCEEDED && paymentMethodId != null) {
                            emitter.onSuccess(paymentMethodId)
                        } else {
                            emitter.tryOnError(MessageException(result.failureMessage ?: ""))
                        }
                    }

                    override fun onError(e: Exception) {
                        emitter.tryOnError(MessageException(e.message ?: ""))
                    }
                })
            // onSetupResult returns false for request codes that are not Stripe's, and then its
            // callback never fires. Completing here lets callers pass every activity result
            // through. A null Intent is not handed to the SDK at all.
            if (!handled) emitter.onComplete()
        }

    /**
     * Both overloads start the next action Stripe asks for on the intent's client secret, passing
     * the intent's stripeAccount. They differ only in the screen that receives the result.
     */
    override fun authenticatePaymentIntent(paymentIntent: StripePaymentIntentDto, activity: Fragment) {
        stripe.handleNextActionForPayment(activity, paymentIntent.clientSecret, paymentIntent.stripeAccount)
    }

    override fun authenticatePaymentIntent(paymentIntent: StripePaymentIntentDto, activity: Activity) {
        stripe.handleNextActionForPayment(activity, paymentIntent.clientSecret, paymentIntent.stripeAccount)
    }

    /**
     * Starts the authentication when the error asks for it; any other error is thrown on.
     */
    override fun authenticatePaymentIntentIfNecessary(
        paymentIntent: StripePaymentIntentDto,
        fragment: Fragment,
        error: Throwable?
    ) {
        // A null error does nothing. An error with the action code starts authentication and is
        // swallowed.
        if (needsAuthentication(error)) {
            authenticatePaymentIntent(paymentIntent, fragment)
        } else if (error != null) {
            throw error
        }
    }

    override fun authenticatePaymentIntentIfNeed(
        paymentIntent: StripePaymentIntentDto,
        activity: Activity,
        error: Throwable?
    ): Completable {
        // The same choice as the Fragment variant, made lazily. Authentication starts only when
        // the Completable is subscribed. Any other error fails the Completable instead of being
        // thrown, and a null error completes at once.
        if (needsAuthentication(error)) {
            return Completable.fromAction { authenticatePaymentIntent(paymentIntent, activity) }
        }
        return error?.let { Completable.error(it) } ?: Completable.complete()
    }

    /**
     * Emits the payment intent id once the authentication succeeded. Completes empty when the
     * result is not Stripe's.
     */
    override fun handlePaymentIntentResult(
        paymentIntent: StripePaymentIntentDto,
        requestCode: Int,
        data: Intent?
    ): Maybe<String> = Maybe.create { emitter ->
        val handled = data != null && stripe.onPaymentResult(requestCode, data,
            object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    if (result.outcome == StripeIntentResult.Outcome.SUCCEEDED) {
                        // Falls back to the id the backend sent when the SDK result's intent
                        // carries none.
                        emitter.onSuccess(result.intent.id ?: paymentIntent.paymentIntentId)
                    } else {
                        emitter.tryOnError(MessageException(result.failureMessage ?: ""))
                    }
                }

                override fun onError(e: Exception) {
                    emitter.tryOnError(MessageException(e.message ?: ""))
                }
            })
        if (!handled) emitter.onComplete()
    }

    /**
     * Fails with NoSuchElementException when the result is not Stripe's.
     */
    override suspend fun handlePaymentIntentResultSuspend(
        paymentIntent: StripePaymentIntentDto,
        requestCode: Int,
        data: Intent?
    ): String = handlePaymentIntentResult(paymentIntent, requestCode, data).toSingle().await()

    /**
     * Only an ApiMessageException can match, and its code is compared as text with
     * codes.toString(). Any other throwable, or null, means no authentication is needed.
     */
    private fun needsAuthentication(error: Throwable?) =
        error is ApiMessageException && error.code == ErrorCodes.STRIPE_PAYMENT_INTENT_ACTION.codes.toString()
}
