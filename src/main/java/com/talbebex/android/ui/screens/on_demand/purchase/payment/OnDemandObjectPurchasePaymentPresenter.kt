/*
 * Runs the payment step of buying an on-demand object. It combines the provider, object, status,
 * payment-method and user-profile streams from dataManager into view updates, tracks the chosen
 * payment method, and turns a purchase into a PaymentParamsDataModel handed to the view. The
 * observers started in attachView fill onDemandObjectData and providerData and push lists, texts
 * and button states to viewState. initForm must run before any form-dependent code, since form is
 * lateinit and is read by updatePurchaseButtonState, makePurchase and the email observer. When a
 * new card is required, control passes to another screen under REQUEST_NEW_PAYMENT_METHOD and
 * returns through onActivityResult, which sets paymentMethod and then calls makePurchase.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.payment

import android.app.Activity
import android.content.Intent
import android.widget.EditText

import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.forms.Form
import com.talbebex.android.base.forms.FormControl
import com.talbebex.android.base.forms.validators.EmailValidator
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectStatusDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.TempPaymentCardDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.PaymentOption
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import com.talbebex.android.ui.screens.on_demand.purchase.OnDemandObjectPurchaseLauncher

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

import kotlin.Triple

import moxy.InjectViewState

/**
 * The launcher's providerId and objectId key every dataManager request and observation made here.
 */
@InjectViewState
class OnDemandObjectPurchasePaymentPresenter(
	val previewLauncher : OnDemandObjectPurchaseLauncher
) : BasePresenter<OnDemandObjectPurchasePaymentView>() {
	companion object {
		/**
		 * Request code passed to showCreatePaymentsScreen and matched in onActivityResult to
		 * recognise the new-card result.
		 */
		const val REQUEST_NEW_PAYMENT_METHOD = 1
	}
	
	var discountCodePending = false
	var discountCodeError : Throwable? = null
	lateinit var form : Form
	
	var onDemandObjectData : OnDemandObjectDataModel? = null
	var providerData : ProviderProfileDataModel? = null
	var paymentMethod : PaymentMethodDataModel? = null
	var discountCodeValid : DiscountCodeValidDataModel? = null
	/**
	 * Id of a card just added in the new-card flow. The next payment-method list is searched for
	 * it, and it is cleared after the search or when the user picks a method.
	 */
	var scrollToPaymentMethodId : String? = null
	
	init {
		//request data about available payment methods up front
		bindSubscribe(
			dataManager.requestOnDemandObjectAvailablePaymentMethods(previewLauncher.providerId, previewLauncher.objectId)
		)
	}
	
	/**
	 * Starts the data observers, then recomputes the button's enabled state and label from the
	 * current fields.
	 */
	override fun attachView(view : OnDemandObjectPurchasePaymentView?) {
		super.attachView(view)
		observeOnDemandObject()
		observeUserEmailAddress()
		updatePurchaseButtonState()
		updatePurchaseButtonText()
	}
	
	override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		
		// Only a successful result that carries an Intent is handled. EXTRA_RESULT must be
		// present, because the !! below throws otherwise.
		if (requestCode == REQUEST_NEW_PAYMENT_METHOD && resultCode == Activity.RESULT_OK && data != null) {
			val methodId = data.getStringExtra("EXTRA_RESULT")!!
			val saveCard = data.getBooleanExtra("EXTRA_SAVE_CARD", false)
			
			// Kept so that the refreshed payment-method list scrolls to this card.
			scrollToPaymentMethodId = methodId
			
			//save card or not
			if (!saveCard) {
				//make purchase with temp card
				paymentMethod = PaymentMethodDataModel(TempPaymentCardDataModel(methodId))
				makePurchase()
			} else {
				//lets wait for newly created card and make the purchase
				bindSubscribe(dataManager.getPaymentCard(methodId).doIfPresent { card ->
					paymentMethod = PaymentMethodDataModel(card)
					makePurchase()
				})
			}
		} else if (requestCode == REQUEST_NEW_PAYMENT_METHOD && resultCode == Activity.RESULT_CANCELED) {
			// A cancelled card screen only hides the progress shown by onPurchaseClicked, and no
			// purchase is made.
			viewState.showProgress(false)
		}
	}
	
	fun initForm(emailAddress : EditText) {
		form = Form(mapOf(
			"emailAddress" to FormControl(emailAddress, null, listOf(EmailValidator()))
		))
		// Recomputes the button state each time the form's validity changes.
		bindSubscribe(form.isValidChanges().doOnNext {
			updatePurchaseButtonState()
		}, "form")
	}
	
	fun onPurchaseClicked() {
		if (!checkInternetConnections()) {
			return
		}
		
		// Example: a price of 1000 that a discount brings down to 0 skips the card screen and goes
		// straight to makePurchase.
		val cost = getPurchaseCost()
		//a new card has to be entered first unless the purchase is free
		if (paymentMethod?.newCard != null && cost > 0) {
			viewState.showProgress(true)
			viewState.showCreatePaymentsScreen(REQUEST_NEW_PAYMENT_METHOD, true)
			return
		}
		
		makePurchase()
	}
	
	/**
	 * Called with the user's explicit choice, so the pending scroll target is dropped before every
	 * dependent control is refreshed.
	 */
	fun onPaymentMethodChanged(paymentMethod : PaymentMethodDataModel?) {
		this.paymentMethod = paymentMethod
		scrollToPaymentMethodId = null
		updatePurchaseButtonState()
		updateDiscountCodeRedeemVisibility()
		updateReceiptEmailAddressVisibility()
		updatePurchaseButtonText()
	}
	
	private fun makePurchase() {
		// The discount and the receipt email are sent only when the chosen method declares support
		// for them. Otherwise each is null, even if it was entered.
		val emailAddress = form["emailAddress"]?.value as String?
		
		val args = PaymentParamsDataModel(
			paymentMethod,
			if (paymentMethod?.supportsDiscountCodes == true) discountCodeValid else null,
			if (paymentMethod?.supportsReceiptAddress == true) emailAddress else null
		)
		viewState.makePurchase(args)
	}
	
	private fun observeOnDemandObject() {
		//observe on demand object
		bindAttachedSubscribe(Observable.combineLatest(
			dataManager.observeProviderProfile(previewLauncher.providerId).filterOutOptional(),
			dataManager.observeOnDemandObject(previewLauncher.objectId).filterOutOptional(),
			dataManager.observeOnDemandObjectStatus(previewLauncher.objectId).filterOutOptional(),
			Function3 { p : ProviderProfileDataModel, o : OnDemandObjectDataModel, status : OnDemandObjectStatusDataModel ->
				Triple(p, o, status)
			}
		).doOnNext {
			this.onDemandObjectData = it.second
			updatePurchaseButtonText()
			// The add-card button is enabled only when the object's status lists the STRIPE
			// payment option.
			viewState.enableAddCardButton(it.third.hasPaymentOption(PaymentOption.STRIPE))
			viewState.showOnDemandObject(it.second, it.third, it.first)
		})
		
		//observe purchase for on demand object
		bindAttachedSubscribe(
			//observe on-demand-object purchase data
			dataManager.observeOnDemandObjectPurchase(previewLauncher.objectId).doOnNext {
				//getting some info about provider
				bindSubscribe(
					dataManager.observeProviderProfile(previewLauncher.providerId).doIfPresent { p ->
						viewState.showOnDemandObjectPurchase(it.ifNull, p)
					},
					key = "providerProfile"
				)
			}
		)
		
		//observe payment methods that are available for this on demand object
		//show them in selection drop-down
		bindAttachedSubscribe(
			dataManager.observeOnDemandObjectAvailablePaymentMethods(previewLauncher.providerId, previewLauncher.objectId).doOnNext {
				//provide list to view
				viewState.showPaymentMethods(it)
				
				//scroll to newly selected payment method
				if (scrollToPaymentMethodId != null) {
					//search for target payment method position
					val index = it.indexOfFirst {
						// Only card-backed methods can match. Entries whose card is null never do.
						it.card?.id == scrollToPaymentMethodId
					}
					
					// indexOfFirst yields -1 when no entry matches, and
					// scrollToTargetPaymentMethod treats that as no scroll.
					scrollToTargetPaymentMethod(index)
				}
			}
		)
		
		//observe provider data
		bindAttachedSubscribe(
			dataManager.observeProviderProfile(previewLauncher.providerId).filterOutOptional().doOnNext {
				// Stored alongside the view update, and the button label is recomputed because it
				// depends on current state.
				providerData = it
				viewState.showProvider(it)
				updatePurchaseButtonText()
			}
		)
	}
	
	private fun observeUserEmailAddress() {
		bindAttachedSubscribe(
			Observable.combineLatest(
				dataManager.observeUserProfile(dataManager.getCurrentLoginUserId()),
				dataManager.observeUserCustomerRecord(previewLauncher.providerId),
				BiFunction { u : Optional<UserProfileDataModel>, c : Optional<CustomerRecordModel> ->
					//try to find user email from customer record first
					val customerRecordEmail = c.ifNull?.emailAddress
					//if not search from user profile
					val userProfileEmail = u.ifNull?.emailAddress
					
					// Example: with no customer-record email, the profile email is used. With
					// neither present, the field is set to an empty string.
					return@BiFunction customerRecordEmail ?: userProfileEmail ?: ""
				}
			).doOnNext {
				//put user email address into form
				form["emailAddress"]?.value = it
			}
		)
	}
	
	private fun scrollToTargetPaymentMethod(pos : Int) {
		// Cleared before the position check, so an unmatched id does not cause scrolling on later
		// list emissions.
		scrollToPaymentMethodId = null
		if (pos == -1) {
			return
		}
		
		viewState.scrollToPaymentMethodPosition(pos)
	}
	
	private fun updatePurchaseButtonState() {
		// Enabled only when a non-disabled method is selected, no discount check is pending or
		// failed, and the email form validates.
		val nextState = paymentMethod != null
			&& !paymentMethod!!.disabled
			&& discountCodeError == null
			&& !discountCodePending
			&& form.isValid()
		viewState.updatePurchaseButtonState(nextState)
	}
	
	private fun updateDiscountCodeRedeemVisibility() {
		//discount code redeeming is not offered on this screen
		viewState.updateDiscountCodeRedeemVisibility(false)
	}
	
	private fun updateReceiptEmailAddressVisibility() {
		// The receipt email input is shown only for a selected method that supports receipt
		// addresses.
		viewState.updateReceiptEmailAddressVisibility(paymentMethod != null && paymentMethod!!.supportsReceiptAddress)
	}
	
	private fun updatePurchaseButtonText() {
		val price = onDemandObjectData?.getCostFormatted(getPurchaseCost())
		// A package or membership purchase takes precedence over the price. Otherwise a non-empty
		// formatted price X gives buy_with_price filled with X, and a null or empty price falls
		// back to buy.
		val text = when {
			paymentMethod?.purchasePackage != null ->
				application.getString(R.string.buy_with_package)
			paymentMethod?.membershipPurchase != null ->
				application.getString(R.string.buy_with_package)
			price != null && price.isNotEmpty() ->
				application.getString(R.string.buy_with_price, price)
			else ->
				application.getString(R.string.buy)
		}
		viewState.updatePurchaseButtonText(text)
	}
	
	private fun getPurchaseCost() : Long {
		// The base price comes from the loaded object. It is replaced by getCostWithDiscount only
		// when the method supports codes and a validated code is held.
		var cost = onDemandObjectData!!.price
		//check if costs should be changed by discount
		if (paymentMethod?.supportsDiscountCodes == true && discountCodeValid != null) {
			cost = discountCodeValid!!.getCostWithDiscount(cost)
		}
		return cost
	}
}
