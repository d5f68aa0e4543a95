/*
 * Drives a package purchase from its first screen to the closing result, using Moxy view commands
 * and RxJava streams from the data manager. Once the provider profile, the package and the
 * purchase permission are all known, it moves through the steps BEGIN, TERMS, PAYMENT,
 * CONFIRMATION and FINISH, with each step deciding the next. For card payments it creates a Stripe
 * payment intent, sends the purchase, and hands a failed attempt to Stripe authentication. The
 * intent and request are stored in fields so that onActivityResult can retry the purchase after
 * authentication; both are cleared when either flow ends.
 */
package com.talbebex.android.ui.screens.packages.purchase

import android.app.Activity
import android.content.Intent

import com.talbebex.android.App
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.stripe.StripeService
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.types.PaymentProvider
import com.talbebex.android.data.api.dto.StripePaymentIntentDto
import com.talbebex.android.data.api.request.MakePackagePurchaseRequest
import com.talbebex.android.data.api.request.StripePaymentIntentObjectType
import com.talbebex.android.data.api.request.StripePaymentIntentRequest
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.exceptions.MessageException
import com.talbebex.android.ui.screens.packages.purchase.result.PackagePurchaseResultLauncher

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject

import moxy.InjectViewState

@InjectViewState
class PackagePurchasePresenter(
    val launcher: PackagePurchaseLauncher,
    val stripeService: StripeService = App.appComponent.stripeService,
) : BasePresenter<PackagePurchaseView>() {
    /**
     * A ReplaySubject is needed because the non-membership branch emits true before combineLatest
     * subscribes; a plain subject would drop that value and the flow would never start.
     */
    private val canPurchase: ReplaySubject<Boolean> = ReplaySubject.create()
    /**
     * Filled by the first combined emission in init; the step methods use !! on it, so they may
     * only run after that point.
     */
    private var packageData: PackageDataModel? = null
    private var termsAccepted = false
    /**
     * Set only on the card path of makePurchasePackage, together with paymentIntent, so that
     * onActivityResult can send the same request again.
     */
    private var purchaseRequest: MakePackagePurchaseRequest? = null
    private var paymentIntent: StripePaymentIntentDto? = null
    private var providerData: ProviderProfileDataModel? = null

    init {
        // Only membership packages ask the server whether this purchase is allowed; every other
        // type may always be purchased.
        if (launcher.packageType == "membership") {
            dataManager.requestPackageMembershipPurchaseStatus(
                launcher.providerId,
                launcher.packageId,
            )
                .doOnSuccess { canPurchase.onNext(it) }.bindSubscribe()
        } else {
            canPurchase.onNext(true)
        }
        // Waits until all three sources have emitted at least once; take(1) makes the first
        // complete set decide between starting the flow and closing the screen.
        Observable.combineLatest(
            dataManager.observeProviderProfile(launcher.providerId).filterOutOptional(),
            dataManager.observePackage(launcher.packageId, launcher.packageType)
                .filterOutOptional(),
            canPurchase,
        ) { providerProfileDataModel, packageData, canPurchase ->
            Triple(packageData, canPurchase, providerProfileDataModel)
        }
            .take(1)
            .doOnNext { response ->
                packageData = response.first
                providerData = response.third
                if (response.second) {
                    nextPurchaseStep(PackagePurchaseStep.BEGIN)
                } else {
                    // A membership purchase the server refuses closes the screen as cancelled
                    // without showing any step.
                    viewState.closeWithResult(Activity.RESULT_CANCELED)
                }
            }
            .bindSubscribe()
        // This second subscription keeps providerData current after the take(1) stream above has
        // finished.
        dataManager.observeProviderProfile(launcher.providerId).filterOutOptional()
            .doOnNext { providerData = it }
            .bindSubscribe()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns early unless a card payment stored both an intent and a request, so unrelated
        // activity results are ignored.
        val paymentIntent = this.paymentIntent ?: return
        val request = this.purchaseRequest ?: return
        stripeService.handlePaymentIntentResult(paymentIntent, requestCode, data)
            .observeOn(Schedulers.newThread())
            .flatMapCompletable { purchasePackageRequest(request) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { nextPurchaseStep(PackagePurchaseStep.PAYMENT) }
            .doFinally {
                // Clearing both fields makes one stored intent serve one retry at most.
                this.paymentIntent = null
                this.purchaseRequest = null
                viewState.showProgress(false)
            }
            .bindSubscribe()
    }

    fun onTermsAccepted(isTermsAccepted: Boolean) {
        termsAccepted = isTermsAccepted
        // Terms are recorded before moving on, because createPurchaseRequest copies termsAccepted
        // into the request.
        nextPurchaseStep(PackagePurchaseStep.TERMS)
    }

    fun purchasePackage(
        paymentParams: PaymentParamsDataModel? = null,
        activity: Activity? = null,
    ) {
        // Every guard returns before showProgress(true), so no progress indicator is left showing.
        if (!checkInternetConnections()) return
        packageData ?: return
        providerData ?: return
        viewState.showProgress(true)
        makePurchasePackage(packageData!!, providerData!!, paymentParams, activity)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // This moves to CONFIRMATION, because the step after PAYMENT is always
                // CONFIRMATION.
                nextPurchaseStep(PackagePurchaseStep.PAYMENT)

                // Both sources are limited to one item, so the auto-follow check runs once per
                // purchase.
                Observable.combineLatest(
                    dataManager.observeUserProviders(dataManager.getCurrentLoginUserId()).take(1),
                    dataManager.observeFeatureFlagEnabled(
                        FeatureFlag.PROVIDER_AUTO_FOLLOW_PURCHASE,
                    ).take(1),
                ) { providers, isFeatureOn ->
                    if (isFeatureOn) {
                        // singleOrNull returns null both when no provider matches and when several
                        // do, so a follow request is sent in either case.
                        val isExist = providers.filter { it.id == providerData!!.id }.singleOrNull()
                        if (isExist == null) {
                            dataManager.followProvider(providerData!!.id)
                                .subscribe()
                        }
                    }
                }.subscribe()
            }
            .doFinally {
                paymentIntent = null
                purchaseRequest = null
                viewState.showProgress(false)
            }
            .bindSubscribe()
    }

    fun onDoneClicked() {
        nextPurchaseStep(PackagePurchaseStep.CONFIRMATION)
    }

    private fun nextPurchaseStep(currentPurchaseStep: PackagePurchaseStep) {
        // The argument is the step just finished; the result is the step to show. For example, a
        // membership goes BEGIN→TERMS→PAYMENT→CONFIRMATION→FINISH, while any other type goes
        // BEGIN→PAYMENT.
        val nextPurchaseStep: PackagePurchaseStep = when (currentPurchaseStep) {
            PackagePurchaseStep.BEGIN ->
                if (launcher.packageType == "membership") {
                    PackagePurchaseStep.TERMS
                } else {
                    PackagePurchaseStep.PAYMENT
                }
            PackagePurchaseStep.TERMS -> PackagePurchaseStep.PAYMENT
            PackagePurchaseStep.PAYMENT -> PackagePurchaseStep.CONFIRMATION
            PackagePurchaseStep.CONFIRMATION -> PackagePurchaseStep.FINISH
            else -> PackagePurchaseStep.FINISH
        }

        showPurchaseStep(nextPurchaseStep)
    }

    private fun showPurchaseStep(purchaseStep: PackagePurchaseStep) = when (purchaseStep) {
        PackagePurchaseStep.TERMS -> viewState.showTermsScreen(launcher)
        PackagePurchaseStep.PAYMENT -> showPaymentScreen()
        PackagePurchaseStep.CONFIRMATION -> showConfirmationScreen()
        else -> finishPurchaseProcess()
    }

    private fun showPaymentScreen() {
        when {
            // A free package skips the payment screen and is bought at once with no payment
            // params; its completion then leads to the confirmation step.
            packageData!!.isFree -> purchasePackage()
            else -> viewState.showPaymentScreen(launcher)
        }
    }

    private fun showConfirmationScreen() {
        viewState.showConfirmationScreen(
            PackagePurchaseResultLauncher(
                launcher.providerId,
                launcher.packageId,
                launcher.packageType,
            ),
        )
    }

    private fun finishPurchaseProcess() {
        viewState.closeWithResult(Activity.RESULT_OK)
    }

    private fun makePurchasePackage(
        packageData: PackageDataModel,
        providerData: ProviderProfileDataModel,
        paymentParams: PaymentParamsDataModel?,
        activity: Activity?,
    ): Completable {
        val purchaseRequest = createPurchaseRequest(paymentParams)
        val paymentMethod = paymentParams?.paymentMethod
        // The discounted cost is used when a valid discount code is present. If paymentParams or
        // the code is null, the full package cost applies.
        val packageCost = paymentParams?.discountCodeValid?.getCostWithDiscount(packageData.cost)
            ?: packageData.cost
        // Without a card, the purchase is sent directly with no payment intent.
        val card = paymentMethod?.card ?: return purchasePackageRequest(purchaseRequest)
        // A card purchase whose cost works out to 0 also skips the payment intent.
        return if (packageCost != 0L) {
            if (activity == null) return Completable.error(
                MessageException(
                    "Something went wrong",
                ),
            )
            // An unknown type throws at once, before any Completable is built, so the exception
            // goes to the caller rather than to the stream.
            val objectType = when (packageData.type) {
                "pass" -> StripePaymentIntentObjectType.PACKAGE_PASS
                "bundle" -> StripePaymentIntentObjectType.PACKAGE_BUNDLE
                "membership" -> StripePaymentIntentObjectType.PACKAGE_MEMBERSHIP
                else -> throw RuntimeException("Type is not supported")
            }
            dataManager.generateStripePaymentIntent(
                StripePaymentIntentRequest(
                    amount = packageCost,
                    currencyCode = providerData.billingCurrency,
                    paymentMethodId = card.id,
                    providerId = packageData.providerId,
                    objectId = packageData.id,
                    objectType = objectType,
                ).apply {
                    // The discount code and receipt email are set after construction, so they
                    // reach the intent request alongside the required fields.
                    discountCode = paymentParams?.discountCodeValid?.code
                    receiptEmailAddress = paymentParams?.receiptEmailAddress
                },
            )
                .flatMapCompletable { paymentIntent ->
                    purchaseRequest.paymentIntentId = paymentIntent.paymentIntentId
                    // Both values are stored before the purchase call, so they are already in
                    // place if authentication later leads to onActivityResult.
                    this.purchaseRequest = purchaseRequest
                    this.paymentIntent = paymentIntent
                    // A failed purchase is not reported straight away; the error, the intent and
                    // the activity go to Stripe authentication, and the retry happens in
                    // onActivityResult.
                    purchasePackageRequest(purchaseRequest).onErrorResumeNext {
                        stripeService.authenticatePaymentIntentIfNeed(
                            paymentIntent,
                            activity,
                            it,
                        )
                    }
                }
        } else {
            purchasePackageRequest(purchaseRequest)
        }
    }

    private fun purchasePackageRequest(request: MakePackagePurchaseRequest): Completable {
        // The package is identified by the launcher's IDs, not by packageData, so retries in
        // onActivityResult target the same package.
        return dataManager.purchasePackage(
            launcher.providerId,
            launcher.packageId,
            launcher.packageType,
            request,
        )
    }

    private fun createPurchaseRequest(paymentParams: PaymentParamsDataModel?): MakePackagePurchaseRequest {
        // A free package is always sent as FREE; otherwise the provider comes from the payment
        // method and stays null when none was given.
        val paymentProvider = if (packageData!!.isFree) {
            PaymentProvider.FREE
        } else {
            paymentParams?.paymentMethod?.paymentProvider
        }
        return MakePackagePurchaseRequest(
            paymentProvider = paymentProvider,
            discountCode = paymentParams?.discountCodeValid?.code,
            receiptEmailAddress = paymentParams?.receiptEmailAddress,
            acceptedTerms = termsAccepted,
        )
    }

    /**
     * The order shows the full membership path; nextPurchaseStep skips TERMS for every other type.
     */
    enum class PackagePurchaseStep {
        BEGIN,
        TERMS,
        PAYMENT,
        CONFIRMATION,
        FINISH,
    }
}
