/*
 * Runs an on-demand object purchase as a short chain of screens: it loads the object once, shows
 * the payment screen, submits the purchase, then shows a confirmation screen and closes. For a
 * card payment with a non-zero amount, it first creates a Stripe payment intent and tries the
 * purchase. If that purchase fails, the error goes to the Stripe service with the activity. The
 * intent and request are kept in fields so that onActivityResult can finish the Stripe result and
 * send the same request again. A successful purchase stores its result, which then feeds the
 * confirmation screen.
 */
package com.talbebex.android.ui.screens.on_demand.purchase

import android.app.Activity
import android.content.Intent

import com.talbebex.android.App
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.stripe.StripeService
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.data.api.dto.StripePaymentIntentDto
import com.talbebex.android.data.api.request.MakeOnDemandObjectPurchaseRequest
import com.talbebex.android.data.api.request.StripePaymentIntentObjectType
import com.talbebex.android.data.api.request.StripePaymentIntentRequest
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseSuccessDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.on_demand.purchase.result.OnDemandObjectPurchaseResultLauncher

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class OnDemandObjectPurchasePresenter(
    val launcher: OnDemandObjectPurchaseLauncher,
    val stripeService: StripeService = App.appComponent.stripeService
) : BasePresenter<OnDemandObjectPurchaseView>() {
    /**
     * The steps run in declared order; nextPurchaseStep takes the step just completed and shows
     * the one after it, so BEGIN itself is never shown.
     */
    enum class OnDemandObjectPurchaseStep {
        BEGIN, PAYMENT, CONFIRMATION, FINISH
    }

    /**
     * Set from the first emission in init; purchaseOnDemandObject does nothing while this is still
     * null.
     */
    private var onDemandObjectData: OnDemandObjectDataModel? = null

    // kept until the payment authentication result arrives in onActivityResult
    private var paymentIntent: StripePaymentIntentDto? = null
    /**
     * Paired with paymentIntent: onActivityResult resumes a purchase only when both are set.
     */
    private var purchaseRequest: MakeOnDemandObjectPurchaseRequest? = null

    /**
     * Filled on each successful purchase; its sponsoredPromotionViewId goes into the confirmation
     * launcher and is null if no purchase has succeeded.
     */
    private var onDemandObjectPurchaseSuccessData: OnDemandObjectPurchaseSuccessDataModel? = null

    init {
        // take(1) keeps later updates to the object from running the step chain again and
        // reopening the payment screen.
        val observable = dataManager.observeOnDemandObject(launcher.objectId)
            .take(1).doIfPresent {
                onDemandObjectData = it
                // Completing BEGIN shows the payment screen.
                nextPurchaseStep(OnDemandObjectPurchaseStep.BEGIN)
            }

        bindSubscribe(observable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no stored intent and request is left to the base presenter; otherwise the
        // Stripe result is handled, the stored request (already carrying paymentIntentId) is sent
        // again, and completion moves from PAYMENT to the confirmation screen.
        paymentIntent?.let { intent ->
            purchaseRequest?.let { request ->
                val observable = stripeService.handlePaymentIntentResult(intent, requestCode, data)
                    .observeOn(Schedulers.newThread())
                    .flatMapCompletable { purchaseRequest(request) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { nextPurchaseStep(OnDemandObjectPurchaseStep.PAYMENT) }
                    .doFinally {
                        // Cleared on any outcome so a later activity result cannot repeat the
                        // purchase.
                        paymentIntent = null
                        purchaseRequest = null
                        viewState.showProgress(false)
                    }
                bindSubscribe(observable)
            }
        }
    }

    //region User input
    fun purchaseOnDemandObject(paymentParams: PaymentParamsDataModel, activity: Activity) {
        // Calls made before the object has loaded are ignored, with no progress shown.
        if (onDemandObjectData != null) {
            viewState.showProgress(true)
            val observable = makePurchase(onDemandObjectData!!, paymentParams, activity)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // PAYMENT is the step just completed, so this shows the confirmation screen.
                    nextPurchaseStep(OnDemandObjectPurchaseStep.PAYMENT)

                    // auto-follow provider after on-demand purchase
                    Observable
                        .combineLatest(
                            dataManager.observeUserProviders(dataManager.currentLoginUserId).take(1),
                            dataManager.observeFeatureFlagEnabled(FeatureFlag.PROVIDER_AUTO_FOLLOW_PURCHASE).take(1),
                            BiFunction<List<ProviderProfileDataModel>, Boolean, Unit> { providerList, isFeatureFlagOn ->
                                if (isFeatureFlagOn) {
                                    // singleOrNull gives null both when no provider matches and
                                    // when several do, and either case leads to a follow; each
                                    // stream is limited to one value, and errors in both
                                    // subscriptions are dropped.
                                    val provider = providerList.singleOrNull { it.id == onDemandObjectData?.providerId }
                                    if (provider == null) {
                                        dataManager.followProvider(onDemandObjectData!!.providerId).subscribe({}, {})
                                    }
                                }
                            }
                        ).subscribe({}, {})
                }
                .doFinally {
                    // Runs after completion, error or disposal, so the progress indicator is
                    // hidden on every outcome.
                    paymentIntent = null
                    purchaseRequest = null
                    viewState.showProgress(false)
                }
            bindSubscribe(observable)
        }
    }

    fun onDoneClicked() {
        // Completing CONFIRMATION leads to FINISH, which closes the screen with RESULT_OK.
        nextPurchaseStep(OnDemandObjectPurchaseStep.CONFIRMATION)
    }
    //endregion

    //region Presenter internal methods
    private fun nextPurchaseStep(currentPurchaseStep: OnDemandObjectPurchaseStep) {
        // FINISH falls into the else branch and maps to itself.
        val nextPurchaseStep = when (currentPurchaseStep) {
            OnDemandObjectPurchaseStep.BEGIN -> OnDemandObjectPurchaseStep.PAYMENT
            OnDemandObjectPurchaseStep.PAYMENT -> OnDemandObjectPurchaseStep.CONFIRMATION
            OnDemandObjectPurchaseStep.CONFIRMATION -> OnDemandObjectPurchaseStep.FINISH
            else -> OnDemandObjectPurchaseStep.FINISH
        }
        showPurchaseStep(nextPurchaseStep)
    }

    private fun showPurchaseStep(purchaseStep: OnDemandObjectPurchaseStep) {
        // Any step other than PAYMENT or CONFIRMATION closes the screen.
        when (purchaseStep) {
            OnDemandObjectPurchaseStep.PAYMENT -> showPaymentScreen()
            OnDemandObjectPurchaseStep.CONFIRMATION -> showConfirmationScreen()
            else -> finishPurchaseProcess()
        }
    }

    private fun showPaymentScreen() {
        viewState.showPaymentScreen(launcher)
    }

    private fun showConfirmationScreen() {
        // Uses the launcher's ids, with the promotion view id from the latest successful purchase,
        // if any.
        val resultLauncher = OnDemandObjectPurchaseResultLauncher(
            launcher.objectId,
            launcher.providerId,
            onDemandObjectPurchaseSuccessData?.sponsoredPromotionViewId
        )
        viewState.showConfirmationScreen(resultLauncher)
    }

    private fun finishPurchaseProcess() {
        viewState.closeWithResult(Activity.RESULT_OK)
    }

    private fun makePurchase(onDemandObjectData: OnDemandObjectDataModel, paymentParams: PaymentParamsDataModel, activity: Activity): Completable {
        val purchaseRequest = createPurchaseRequest(paymentParams)

        val priceInCents = onDemandObjectData.price
        // With no valid discount code, the amount is the full price, for example 1000 cents stays
        // 1000.
        val requiredAmountInCents = paymentParams.discountCodeValid?.getCostWithDiscount(priceInCents) ?: priceInCents

        // A zero amount (for example one fully discounted) or a payment without a card skips the
        // payment intent and sends the plain request.
        if (paymentParams.paymentMethod?.card != null && requiredAmountInCents != 0L) {
            // A missing currency fails at once, before any network call.
            if (onDemandObjectData.billingCurrency == null) {
                return Completable.error(RuntimeException("Type is not supported"))
            }

            val creditCardId = paymentParams.paymentMethod.card.id
            val request = StripePaymentIntentRequest(
                amount = requiredAmountInCents,
                currencyCode = onDemandObjectData.billingCurrency!!,
                paymentMethodId = creditCardId,
                providerId = onDemandObjectData.providerId,
                objectId = onDemandObjectData.id,
                objectType = StripePaymentIntentObjectType.ON_DEMAND
            )

            request.discountCode = paymentParams.discountCodeValid?.code
            request.receiptEmailAddress = paymentParams.receiptEmailAddress

            // The new intent id is copied into the request before the first attempt, and both are
            // stored for onActivityResult; if the purchase fails, its error goes to the Stripe
            // service with the activity.
            return dataManager.generateStripePaymentIntent(request)
                .flatMapCompletable { paymentIntent ->
                    purchaseRequest.paymentIntentId = paymentIntent.paymentIntentId

                    this.purchaseRequest = purchaseRequest
                    this.paymentIntent = paymentIntent

                    purchaseRequest(purchaseRequest)
                        .onErrorResumeNext {
                            stripeService.authenticatePaymentIntentIfNeed(paymentIntent, activity, it)
                        }
                }
        }

        return purchaseRequest(purchaseRequest)
    }

    /**
     * Uses the launcher's provider and object ids, not those of the loaded object, and drops the
     * returned value after storing it.
     */
    private fun purchaseRequest(request: MakeOnDemandObjectPurchaseRequest): Completable {
        return dataManager.purchaseOnDemandObject(launcher.providerId, launcher.objectId, request)
            .doOnSuccess { onDemandObjectPurchaseSuccessData = it }
            .ignoreElement()
    }

    /**
     * Every field is read null-safely, so a null paymentParams gives a request with all fields
     * null; paymentIntentId is set later, and only on the card path in makePurchase.
     */
    private fun createPurchaseRequest(paymentParams: PaymentParamsDataModel?): MakeOnDemandObjectPurchaseRequest {
        val pp = paymentParams?.paymentMethod?.paymentProvider
        val pid = paymentParams?.paymentMethod?.purchasePackage?.id
        val mid = paymentParams?.paymentMethod?.membershipPurchase?.id
        val c = paymentParams?.discountCodeValid?.code
        val e = paymentParams?.receiptEmailAddress

        return MakeOnDemandObjectPurchaseRequest(pp, pid, mid, discountCode = c, receiptEmailAddress = e)
    }
    //endregion
}
