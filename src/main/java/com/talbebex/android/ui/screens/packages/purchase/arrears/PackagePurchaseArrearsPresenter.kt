/*
 * Pays a package purchase's arrears through Stripe. The constructor subscribes to the provider
 * profile and the purchase record and caches the latest of each. payArrears needs both cached
 * values: it generates a payment intent, stores the intent and the arrears request, then sends the
 * request, and passes a failure on to Stripe authentication. onActivityResult uses the stored pair
 * to finish Stripe's result handling and send the same request again. On success both paths close
 * the view with RESULT_OK. When either chain ends, both paths clear the stored pair and hide
 * progress.
 */
package com.talbebex.android.ui.screens.packages.purchase.arrears

import android.app.Activity
import android.content.Intent

import com.talbebex.android.App
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.stripe.StripeService
import com.talbebex.android.data.api.dto.StripePaymentIntentDto
import com.talbebex.android.data.api.request.PayArrearsForPackagePurchaseRequest
import com.talbebex.android.data.api.request.StripePaymentIntentObjectType
import com.talbebex.android.data.api.request.StripePaymentIntentRequest
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class PackagePurchaseArrearsPresenter(val launcher: PackagePurchaseArrearsLauncher,
                                      val stripeService: StripeService = App.appComponent.stripeService
) : BasePresenter<PackagePurchaseArrearsView>() {

    /**
     * Stays null until the first profile arrives; payArrears does nothing while it is null.
     */
    private var providerData: ProviderProfileDataModel? = null
    private var packagePurchaseData: PackageMembershipPurchaseDataModel? = null
    /**
     * Set by makePayArrears once an intent exists. onActivityResult reads it, and it is cleared
     * when either flow terminates.
     */
    var payArrearsRequest: PayArrearsForPackagePurchaseRequest? = null
    var paymentIntent: StripePaymentIntentDto? = null

    init {
        val providerDataCA = dataManager.observeProviderProfile(launcher.providerId).filterOutOptional()
                .doOnNext { providerData = it }

        bindSubscribe(providerDataCA)

        val packagePurchaseDataCA = dataManager.observePackageMembershipPurchase(launcher.packagePurchaseId).filterOutOptional()
                .doOnNext { packagePurchaseData = it }

        bindSubscribe(packagePurchaseDataCA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val paymentIntent = this.paymentIntent
        val payArrearsRequest = this.payArrearsRequest
        // If there is no pending payment there is nothing to resume, so unrelated activity results
        // are ignored.
        if (paymentIntent == null || payArrearsRequest == null) return

        // Order: Stripe result handling, then the arrears request on a new thread, then a switch
        // back to the main thread so the view calls run there.
        val makePayArrearsFlow = stripeService.handlePaymentIntentResult(paymentIntent, requestCode, data)
                .observeOn(Schedulers.newThread())
                .flatMapCompletable { makePayArrearsRequest(payArrearsRequest) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { finishPayArrearsProcess() }
                .doFinally {
                    // Clearing on every kind of termination stops a later activity result from
                    // resending the same request.
                    this.paymentIntent = null
                    this.payArrearsRequest = null
                    viewState.showProgress(false)
                }

        bindSubscribe(makePayArrearsFlow)
    }

    fun payArrears(paymentParams: PaymentParamsDataModel, activity: Activity) {
        val packagePurchaseData = packagePurchaseData
        val providerData = providerData
        // Returns silently, with no progress shown, if either record has not loaded yet.
        if (packagePurchaseData == null || providerData == null) return

        viewState.showProgress(true)
        val payArrearsForPackagePurchase = makePayArrears(packagePurchaseData, providerData, paymentParams, activity)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { finishPayArrearsProcess() }
                .doFinally {
                    this.paymentIntent = null
                    this.payArrearsRequest = null
                    viewState.showProgress(false)
                }

        bindSubscribe(payArrearsForPackagePurchase)
    }

    internal fun finishPayArrearsProcess() {
        viewState.closeWithResult(Activity.RESULT_OK)
    }

    private fun makePayArrears(packagePurchaseData: PackageMembershipPurchaseDataModel,
                               providerData: ProviderProfileDataModel,
                               paymentParams: PaymentParamsDataModel,
                               activity: Activity): Completable {
        val amount = packagePurchaseData.arrearsAmount

        // For example, "pass" maps to PACKAGE_PASS. Any other string throws while payArrears
        // builds the chain, not through the Completable's error path.
        val type = when (launcher.packageType) {
            "bundle" -> StripePaymentIntentObjectType.PACKAGE_BUNDLE
            "membership" -> StripePaymentIntentObjectType.PACKAGE_MEMBERSHIP
            "pass" -> StripePaymentIntentObjectType.PACKAGE_PASS
            else -> throw RuntimeException("Type is not supported")
        }

        // Needs a payment method with a card. The `!!` throws if either one is missing.
        val payment = StripePaymentIntentRequest(amount, providerData.billingCurrency, paymentParams.paymentMethod!!.card!!.id, packagePurchaseData.providerId, packagePurchaseData.packageId, type)
        payment.discountCode = paymentParams.discountCodeValid?.code
        payment.receiptEmailAddress = paymentParams.receiptEmailAddress

        // The intent and request are stored before the request is sent, so onActivityResult can
        // retry with them.
        return dataManager.generateStripePaymentIntent(payment).flatMapCompletable { paymentIntent ->
            this.payArrearsRequest = PayArrearsForPackagePurchaseRequest(paymentParams.paymentMethod.paymentProvider!!, paymentIntent.paymentIntentId)
            this.paymentIntent = paymentIntent
            // A failed payment may still need Stripe authentication
            makePayArrearsRequest(payArrearsRequest!!).onErrorResumeNext { stripeService.authenticatePaymentIntentIfNeed(paymentIntent, activity, it) }
        }
    }

    /**
     * Used by both the direct flow and the post-authentication flow. It targets the current
     * logged-in user and the launcher's package type and purchase id.
     */
    internal fun makePayArrearsRequest(payArrearsRequest: PayArrearsForPackagePurchaseRequest): Completable =
            dataManager.payArrearsForPackagePurchase(dataManager.getCurrentLoginUserId(), launcher.packageType, launcher.packagePurchaseId, payArrearsRequest)
}
