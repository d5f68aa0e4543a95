/*
 * Drives the payment step of buying a package, from loading the data through to handing the
 * purchase to the view. It loads the package, the provider, the available payment methods and the
 * user's receipt email address. It also holds the chosen payment method and any discount code.
 * Each user action updates that state and then recomputes the purchase button state, the cost text
 * and which sections are visible. `initForm` must run before anything reads `form`. A purchase
 * with a new card and a positive cost goes through the card entry screen and comes back in
 * `onActivityResult`; any other purchase goes straight to `makePurchase`.
 */
package com.talbebex.android.ui.screens.packages.purchase.payment

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.forms.Form
import com.talbebex.android.base.forms.FormControl
import com.talbebex.android.base.forms.validators.EmailValidator
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.DiscountCodeValidFor
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.TempPaymentCardDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseLauncher
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import moxy.InjectViewState

@InjectViewState
class PackagePurchasePaymentPresenter(val previewLauncher: PackagePurchaseLauncher) : BasePresenter<PackagePurchasePaymentView>() {

    /**
     * Set only by `initForm`. `updatePurchaseButtonState`, `makePurchase` and the email observer
     * all read it, so reading it before `initForm` throws `UninitializedPropertyAccessException`.
     */
    lateinit var form: Form

    /**
     * Id of a card just returned from the card entry screen. The next payment methods emission
     * scrolls to it, and then it is cleared.
     */
    var scrollToPaymentMethodId: String? = null

    var providerData: ProviderProfileDataModel? = null
    var packageData: PackageDataModel? = null
    var paymentMethod: PaymentMethodDataModel? = null
    /**
     * While true, the purchase button stays disabled, so no purchase can start during validation.
     */
    var discountCodePending: Boolean = false
    var discountCodeValid: DiscountCodeValidDataModel? = null
    /**
     * A non-null value keeps the purchase button disabled until a later validation succeeds or the
     * code is cleared.
     */
    var discountCodeError: Throwable? = null

    init {
        // Runs once when the presenter is created, unlike the observers in `attachView`, which
        // start again on every attach.
        bindSubscribe(dataManager.requestAllPaymentMethods())
    }

    override fun attachView(view: PackagePurchasePaymentView?) {
        super.attachView(view)

        // Both methods use `bindAttachedSubscribe`, so their streams are started anew on each
        // attach.
        observePackageBooking()
        observeUserEmailAddress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries data continues to a purchase.
        if (REQUEST_NEW_PAYMENT_METHOD == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            // The `!!` throws if the result has no `EXTRA_RESULT` extra.
            val paymentMethodId = data.getStringExtra("EXTRA_RESULT")!!
            val shouldSaveCard = data.getBooleanExtra("EXTRA_SAVE_CARD", false)
            scrollToPaymentMethodId = paymentMethodId
            // A card the user chose not to save is wrapped as a temporary card and purchased at
            // once. A saved card is loaded first, and the purchase happens only if `doIfPresent`
            // finds it.
            if (!shouldSaveCard) {
                paymentMethod = PaymentMethodDataModel(TempPaymentCardDataModel(paymentMethodId))
                makePurchase()
            } else {
                bindSubscribe(
                    dataManager.getPaymentCard(paymentMethodId)
                        .doIfPresent { card ->
                            paymentMethod = PaymentMethodDataModel(card)
                            makePurchase()
                        }
                )
            }
        } else if (REQUEST_NEW_PAYMENT_METHOD == requestCode && Activity.RESULT_CANCELED == resultCode) {
            // Hides the progress that `onPurchaseClicked` showed before opening the card screen.
            viewState.showProgress(false)
        }
    }

    fun initForm(emailAddress: EditText) {
        form = Form(mapOf(
            FIELD_EMAIL_ADDRESS to FormControl(
                emailAddress,
                validators = listOf(
                    EmailValidator()
                )
            )
        ))

        // Each change in form validity refreshes the button. The key "form" identifies this
        // subscription.
        bindSubscribe(
            form.isValidChanges().doOnNext { updatePurchaseButtonState() },
            "form"
        )
    }

    fun onPurchaseClicked() {
        if (!checkInternetConnections()) {
            return
        }

        val purchaseCost = getPurchaseCost()

        // Example: a cost of 0, such as after a full discount, skips the card screen and purchases
        // directly even with the new card option selected. The boolean passed with the screen
        // request is false only for memberships.
        if (paymentMethod?.newCard != null && purchaseCost > 0) {
            viewState.showProgress(true)
            viewState.showCreatePaymentsScreen(REQUEST_NEW_PAYMENT_METHOD, previewLauncher.packageType != "membership")
        } else {
            makePurchase()
        }
    }

    fun onPaymentMethodChanged(paymentMethod: PaymentMethodDataModel?) {
        this.paymentMethod = paymentMethod
        // Dropping any pending scroll target stops a later payment methods emission from jumping
        // away from the user's choice.
        this.scrollToPaymentMethodId = null

        updatePurchaseButtonState()
        updateDiscountCodeRedeemVisibility()
        updateReceiptEmailAddressVisibility()
        updatePurchaseCost()
    }

    fun validateDiscountCode(discountCode: String? = null) {
        // The previous discount is cleared before the connectivity check, so an offline call still
        // leaves no discount applied.
        this.discountCodeValid = null

        if (!checkInternetConnections()) {
            return
        }

        // An empty code, or a package that has not loaded yet, resets the discount and refreshes
        // the cost and button without any request.
        if (discountCode == null || discountCode == "" || packageData == null) {
            this.discountCodeValid = null
            this.discountCodeError = null
            viewState.applyDiscountCode(null)
            updatePurchaseCost()
            updatePurchaseButtonState()
            return
        }

        discountCodePending = true
        updatePurchaseButtonState()


        val packageData = packageData!!
        // Any package type other than the three listed throws before the request is made.
        val dcvf: DiscountCodeValidFor = when (packageData.type) {
            "bundle" -> DiscountCodeValidFor.BUNDLES
            "membership" -> DiscountCodeValidFor.MEMBERSHIPS
            "pass" -> DiscountCodeValidFor.PASSES
            else -> throw RuntimeException("Unexpected value")
        }

        // The validation `Single` sets either the valid discount or the error. `doFinally` then
        // runs after either outcome to clear the pending flag and refresh the cost and button.
        dataManager.validateProviderDiscountCode(previewLauncher.providerId, discountCode, dcvf, packageData.id)
            .doOnSuccess { discount ->
                this.discountCodeValid = discount
                this.discountCodeError = null
                viewState.applyDiscountCode(discount)
            }
            .doOnError { error ->
                this.discountCodeValid = null
                this.discountCodeError = error
                viewState.showDiscountCodeErrorMessage(error.message)
            }
            .doFinally {
                discountCodePending = false
                updatePurchaseCost()
                updatePurchaseButtonState()
            }
            .subscribe()
    }

    private fun makePurchase() {
        // Returns null if the form has no email field.
        val receiptAddress = form[FIELD_EMAIL_ADDRESS]?.value as String?
        viewState.makePurchase(
            PaymentParamsDataModel(
                paymentMethod = paymentMethod,
                discountCodeValid = if(paymentMethod?.supportsDiscountCodes == true) discountCodeValid else null,
                receiptEmailAddress = if(paymentMethod?.supportsReceiptAddress == true) receiptAddress else null
            )
        )
    }

    private fun observePackageBooking() {
        bindAttachedSubscribe(
            dataManager.observePackage(previewLauncher.packageId, previewLauncher.packageType)
                .filterOutOptional()
                .doOnNext { packageData ->
                    this.packageData = packageData
                    viewState.showPackage(packageData)
                    updatePurchaseCost()
                }
        )

         bindAttachedSubscribe(
            dataManager.observeAvailablePaymentMethodsForPackage(previewLauncher.providerId, previewLauncher.packageId, previewLauncher.packageType)
                .doOnNext { paymentMethods ->
                    viewState.showPaymentMethods(paymentMethods)
                    val scrollTo = scrollToPaymentMethodId
                    if(scrollTo != null) {
                        // `indexOfFirst` returns -1 when no card matches, and
                        // `scrollToTargetPaymentMethod` treats -1 as nothing to scroll to.
                        val targetPaymentItemPosition = paymentMethods.indexOfFirst { it.card?.id == scrollTo }
                        scrollToTargetPaymentMethod(targetPaymentItemPosition)
                    }
                }
        )

        bindAttachedSubscribe(
            dataManager.observeProviderProfile(previewLauncher.providerId)
                .filterOutOptional()
                .doOnNext { providerData ->
                    this.providerData = providerData
                    viewState.showProvider(providerData)
                    // Refreshes the cost because the currency symbol comes from the provider.
                    updatePurchaseCost()
                }
        )

        // Only memberships have a purchase status to observe.
        if (previewLauncher.packageType == "membership") {
            bindAttachedSubscribe(
                dataManager.observePackageMembershipPurchaseStatus(previewLauncher.packageId)
                    .filterOutOptional()
                    .doOnNext { status ->
                        viewState.showMembershipPurchaseStatus(status)
                    }
            )
        }
    }

    private fun observeUserEmailAddress() {
        bindAttachedSubscribe(
            Observable.combineLatest(
                this.dataManager.observeUserProfile(dataManager.currentLoginUserId),
                this.dataManager.observeUserCustomerRecord(this.previewLauncher.providerId),
                // The customer record's address wins over the profile's
                BiFunction { userProfile: Optional<UserProfileDataModel>, customerRecord: Optional<CustomerRecordModel> -> customerRecord.ifNull?.emailAddress ?: userProfile.ifNull?.emailAddress ?: "" }
            )
                .doOnNext {
                    // Overwrites the field's current value on every emission.
                    this.form[FIELD_EMAIL_ADDRESS]?.value = it
                }
        )
    }

    private fun scrollToTargetPaymentMethod(pos: Int) {
        this.scrollToPaymentMethodId = null

        if(pos == -1) {
            return
        }

        viewState.scrollToPaymentMethodPosition(pos)
    }

    private fun updatePurchaseButtonState() {
        // The button is enabled only when a method is chosen, no discount error or validation is
        // outstanding, and the email field passes its validator.
        viewState.updatePurchaseButtonState(
            paymentMethod != null
                    && discountCodeError == null
                    && !this.discountCodePending
                    && form.isValid()
        )
    }

    private fun updateDiscountCodeRedeemVisibility() {
        viewState.updateDiscountCodeRedeemVisibility(paymentMethod?.supportsDiscountCodes == true)
    }

    private fun updateReceiptEmailAddressVisibility() {
        viewState.updateReceiptEmailAddressVisibility(paymentMethod?.supportsReceiptAddress == true)
    }

    private fun updatePurchaseCost() {
        // Stays empty until both the provider and the package have loaded.
        var text = ""
        providerData?.let { providerData ->
            if (packageData != null) {
                // A null currency symbol adds nothing before the formatted cost.
                text = (providerData.billingCurrencySymbol ?: "") + packageData!!.getCostFormatted(getPurchaseCost())
            }
        }

        viewState.updatePurchaseCost(text, previewLauncher.packageType == "membership")
    }

    private fun getPurchaseCost(): Long {
        // Throws if the package has not loaded yet, so callers need `packageData` set first.
        val packageData = packageData!!
        var cost: Long = packageData.cost

        if(paymentMethod?.supportsDiscountCodes == true) {
            // Example: with a package cost of 1000 and a method that does not support discount
            // codes, the cost stays 1000 even with a valid code.
            this.discountCodeValid?.let { cost = it.getCostWithDiscount(cost) }
        }
        return cost
    }

    companion object {
        /**
         * Request code for the card entry screen. `onActivityResult` matches it to handle the
         * result.
         */
        const val REQUEST_NEW_PAYMENT_METHOD = 1

        /**
         * Key of the receipt email control in `form`.
         */
        const val FIELD_EMAIL_ADDRESS = "emailAddress"
    }
}
