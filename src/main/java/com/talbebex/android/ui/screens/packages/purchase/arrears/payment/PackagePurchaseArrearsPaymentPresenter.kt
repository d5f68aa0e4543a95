/*
 * Drives the screen for paying arrears on a package purchase. On each attach it subscribes to the
 * package, provider, purchase, payment-method and email streams and pushes each value to the view
 * state. A one-field email form and the selected payment method together decide whether the pay
 * button is enabled. Paying either calls viewState.payArrears straight away or, for a new card,
 * first opens the payment-creation screen, whose result returns through onActivityResult. initForm
 * must run before the email stream emits or the button state is recomputed, because form is
 * lateinit.
 */
package com.talbebex.android.ui.screens.packages.purchase.arrears.payment

import android.app.Activity
import android.content.Intent
import android.widget.EditText

import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.forms.Form
import com.talbebex.android.base.forms.FormControl
import com.talbebex.android.base.forms.validators.EmailValidator
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.TempPaymentCardDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import com.talbebex.android.ui.screens.packages.purchase.arrears.PackagePurchaseArrearsLauncher

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import moxy.InjectViewState

@InjectViewState
class PackagePurchaseArrearsPaymentPresenter(val launcher: PackagePurchaseArrearsLauncher) : BasePresenter<PackagePurchaseArrearsPaymentView>() {

	companion object {
		/**
		 * Request code that onActivityResult matches to recognise results coming back from the
		 * payment-creation screen.
		 */
		const val REQUEST_NEW_PAYMENT_METHOD = 1
	}

	var packageData: PackageDataModel? = null
	var providerData: ProviderProfileDataModel? = null
	var packagePurchaseData: PackagePurchaseDataModel? = null
	/**
	 * Set only by initForm; payArrears, updatePayArrearsButtonState and the email subscription all
	 * throw if they run before it.
	 */
	lateinit var form: Form
	var paymentMethod: PaymentMethodDataModel? = null
	/**
	 * Holds the id of a card just returned from the payment-creation screen. The next
	 * payment-methods emission or a manual method change clears it.
	 */
	var scrollToPaymentMethodId: String? = null

	init {
		// Started in init, so it runs once per presenter rather than on every attachView.
		bindSubscribe(dataManager.requestAllPaymentMethods())
	}

	override fun attachView(view: PackagePurchaseArrearsPaymentView) {
		super.attachView(view)

		observePackage()
		observeUserEmailAddress()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == REQUEST_NEW_PAYMENT_METHOD && resultCode == Activity.RESULT_OK && data != null) {
			// The !! throws if the returned intent has no EXTRA_RESULT.
			val result = data.getStringExtra("EXTRA_RESULT")!!
			val saveCard = data.getBooleanExtra("EXTRA_SAVE_CARD", false)
			scrollToPaymentMethodId = result

			// An unsaved card is wrapped as a temporary card and paid at once. A saved card is
			// fetched first, and payment happens only if doIfPresent finds it.
			if (!saveCard) {
				paymentMethod = PaymentMethodDataModel(TempPaymentCardDataModel(result))
				payArrears()
			} else {
				bindSubscribe(
					dataManager.getPaymentCard(result)
						.doIfPresent { paymentCard ->
							paymentMethod = PaymentMethodDataModel(paymentCard)
							payArrears()
						}
				)
			}

		} else if (requestCode == REQUEST_NEW_PAYMENT_METHOD && resultCode == Activity.RESULT_CANCELED) {
			// Cancelling card creation turns off the progress that onPayArrearsClicked switched
			// on.
			viewState.showProgress(false)
		}
	}

	fun initForm(emailAddress: EditText) {
		form = Form(
			mapOf(
				"emailAddress" to FormControl(emailAddress, null, listOf(EmailValidator()))
			)
		)
		bindSubscribe(
			form
				.isValidChanges()
				.doOnNext {
					updatePayArrearsButtonState()
				},
			"form"
		)
	}

	fun onPayArrearsClicked() {
		if (!checkInternetConnections()) {
			return
		}
		// When the selected method has a newCard, the card is created before paying. The second
		// argument is false only for the "membership" package type.
		if (paymentMethod?.newCard != null) {
			viewState.showProgress(true)
			viewState.showCreatePaymentsScreen(REQUEST_NEW_PAYMENT_METHOD, launcher.packageType != "membership")
		} else {
			payArrears()
		}
	}

	private fun payArrears() {
		// The email goes into the params only when the method supports a receipt address;
		// otherwise null is sent.
		val emailAddress = form.get("emailAddress")?.value as String?
		viewState.payArrears(
			PaymentParamsDataModel(
				paymentMethod,
				receiptEmailAddress = if (paymentMethod?.supportsReceiptAddress == true) emailAddress else null
			)
		)
	}

	fun onPaymentMethodChanged(paymentMethod: PaymentMethodDataModel?) {
		this.paymentMethod = paymentMethod
		// A manual choice cancels any pending scroll to a newly added card.
		scrollToPaymentMethodId = null
		updatePayArrearsButtonState()
		updateReceiptEmailAddressVisibility()
	}

	private fun observePackage() {
		bindAttachedSubscribe(
			dataManager.observePackage(launcher.packageId, launcher.packageType)
				.filterOutOptional()
				.doOnNext {
					packageData = it
					viewState.showPackage(it)
				}
		)

		bindAttachedSubscribe(
			dataManager.observeAvailablePaymentMethodsToPayArrearsForPackagePurchase(
				launcher.packageId,
				launcher.packageType
			)
				.doOnNext { paymentMethods ->
					viewState.showPaymentMethods(paymentMethods)

					// Copied to a local so the null check holds while the id is used inside the
					// lambda.
					val targetPaymentMethodId = scrollToPaymentMethodId
					if (targetPaymentMethodId != null) {
						// indexOfFirst returns -1 when no card matches, and
						// scrollToTargetPaymentMethod ignores that value.
						scrollToTargetPaymentMethod(paymentMethods.indexOfFirst { it.card?.id == targetPaymentMethodId })
					}
				}
		)

		bindAttachedSubscribe(
			dataManager.observeProviderProfile(launcher.providerId)
				.filterOutOptional()
				.doOnNext {
					providerData = it
					viewState.showProvider(it)
				}
		)

		bindAttachedSubscribe(
			dataManager.observePackageMembershipPurchase(dataManager.currentLoginUserId, launcher.packageId)
				.filterOutOptional()
				.doOnNext {
					// The purchase is stored by casting it to PackagePurchaseDataModel.
					packagePurchaseData = it as PackagePurchaseDataModel

					// These nested subscriptions are created again on every purchase emission,
					// each under a fixed tag.
					bindAttachedSubscribe(
						it.userProfile
							.filterOutOptional()
							.doOnNext { userProfile ->
								viewState.showPackagePurchase(it, userProfile)
							},
						tag = "packagePurchaseUserProfile"
					)

					bindAttachedSubscribe(
						it.providerProfile
							.filterOutOptional()
							.doOnNext { providerProfile ->
								viewState.showPayArrearsTerms(getPayArrearsTerms(it, providerProfile))
								// Receives null when no installments remain, so the view gets no
								// future-installments text.
								viewState.showFutureInstallmentsTerms(getFutureInstallmentsTerms(it))
							},
						tag = "packagePurchaseProviderProfile"
					)
				}
		)

		// combineLatest emits only after both the purchase and the provider have emitted once,
		// then again on every change of either. For example, "€" plus "12.50" fills the label as
		// "€12.50".
		bindAttachedSubscribe(
			Observable
				.combineLatest(
					dataManager.observePackageMembershipPurchase(dataManager.currentLoginUserId, launcher.packageId)
						.filterOutOptional(),
					dataManager.observeProviderProfile(launcher.providerId)
						.filterOutOptional(),
					BiFunction<PackageMembershipPurchaseDataModel, ProviderProfileDataModel, String> { packagePurchase, providerProfile ->
						application.getString(
							R.string.package_pay_arrears_with_cost,
							providerProfile.billingCurrencySymbol + packagePurchase.arrearsAmountFormatted
						)
					}
				)
				.doOnNext { text ->
					viewState.updatePayArrearsButtonText(text)
				}
		)
	}

	private fun observeUserEmailAddress() {
		// The provider's customer-record email takes precedence over the user-profile email, and
		// an empty string is used when neither has one. The result is written into the form field.
		bindAttachedSubscribe(
			Observable
				.combineLatest(
					dataManager.observeUserProfile(dataManager.currentLoginUserId),
					dataManager.observeUserCustomerRecord(launcher.providerId),
					BiFunction<Optional<UserProfileDataModel>, Optional<CustomerRecordModel>, String> { userProfile, customerRecord ->
						((customerRecord.ifNull?.emailAddress ?: userProfile.ifNull?.emailAddress) ?: "")
					}
				)
				.doOnNext { emailAddress ->
					form.get("emailAddress")?.value = emailAddress
				}
		)
	}

	private fun scrollToTargetPaymentMethod(position: Int) {
		// Cleared before the -1 check, so a card that is not found stops any further scroll
		// attempts.
		scrollToPaymentMethodId = null
		if (position == -1) return
		viewState.scrollToPaymentMethodPosition(position)
	}

	private fun updatePayArrearsButtonState() {
		// The button is enabled only when a payment method is selected and the email form is
		// valid.
		viewState.updatePayArrearsButtonState(
			paymentMethod != null && form.isValid()
		)
	}

	private fun updateReceiptEmailAddressVisibility() {
		viewState.updateReceiptEmailAddressVisibility(
			paymentMethod?.supportsReceiptAddress == true
		)
	}

	private fun getPayArrearsTerms(packagePurchase: PackageMembershipPurchaseDataModel, providerProfile: ProviderProfileDataModel): String {
		val price = providerProfile.billingCurrencySymbol + packagePurchase.arrearsAmountFormatted
		// The date and time are formatted separately, each in the provider's locale and timezone.
		val nextBillingDate = packagePurchase.nextBillingAt?.regionalFormat(
			application,
			locale = providerProfile.locale,
			timeZone = providerProfile.timezone
		)
		val nextBillingTime = packagePurchase.nextBillingAt?.regionalFormat(
			application,
			App.PHONE_TIME_FORMAT,
			providerProfile.locale,
			providerProfile.timezone,
			providerProfile.timezoneDisplayType
		)
		// The date and the time, joined by a space, fill the second placeholder.
		return application.getString(R.string.package_membership_purchase_pay_arrears_terms, price, "$nextBillingDate $nextBillingTime")
	}

	private fun getFutureInstallmentsTerms(packagePurchase: PackageMembershipPurchaseDataModel): String? {
		// For example, 3 remaining installments out of 6 pass "3" and "6" as strings.
		if (packagePurchase.remainingInstallments > 0) {
			return application.getString(R.string.package_membership_purchase_future_installments_terms, packagePurchase.remainingInstallments.toString(), packagePurchase.numberOfInstallments.toString())
		}
		return null
	}
}
