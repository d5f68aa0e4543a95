/*
 * Drives the event booking payment screen: it loads the event, packages, customer records and
 * payment methods, tracks the selected payment method, the discount code state and a form holding
 * the ticket price and receipt email, and turns them into cost text, button text and button
 * enablement on the view. Event data arrives through observeEventBooking. Payment methods are
 * re-observed each time paymentMethodsFetching turns false, which refetchData causes when its
 * request ends. Booking either opens the card creation screen, which later calls
 * bookWithNewPaymentMethod, or goes straight to makeEventBooking. saveData separately stores
 * consent, customer record and questionnaire data for each booked profile.
 */
package com.talbebex.android.ui.screens.events.booking.payments

import androidx.lifecycle.MutableLiveData
import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.forms.Form
import com.talbebex.android.base.forms.FormControl
import com.talbebex.android.base.forms.validators.ConditionalRequiredValidator
import com.talbebex.android.base.forms.validators.EmailValidator
import com.talbebex.android.base.forms.validators.GreaterOrEqualValidator
import com.talbebex.android.base.forms.validators.GreaterOrZeroValidator
import com.talbebex.android.base.forms.validators.LessOrEqualValidator
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.data.api.dto.LocationDto
import com.talbebex.android.data.api.request.ConsentFormNewRequest
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.DiscountCodeValidFor
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.TempPaymentCardDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import com.talbebex.android.ui.screens.packages.list.EventPackagesPreviewLauncher
import com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import moxy.InjectViewState

/**
 * The launcher supplies the event id, the places count, the sub-profile flag and an optional
 * receipt email used throughout the presenter.
 */
@InjectViewState
class BookingPaymentsPresenter(val launcher: EventBookingPaymentPreviewLauncher) :
    BasePresenter<BookingPaymentsView>() {

    /**
     * Latest event from observeEventBooking. It is null until the first emission, and the price,
     * visibility and parameter helpers then fall back to no price and a price type that is not
     * pay-what-you-want.
     */
    var eventData: EventDataModel? = null
    var providerData: ProviderProfileDataModel? = null
    /**
     * Selected payment method. While it is null the book button stays disabled, and its flags
     * decide whether discounts, the receipt address and a custom ticket price apply.
     */
    var paymentMethod: PaymentMethodDataModel? = null
    /**
     * Card id of a just-added method. The next payment method list scrolls to that card and then
     * clears this value.
     */
    var scrollToPaymentMethodId: String? = null
    /**
     * True while a discount code request runs, which keeps the book button disabled.
     */
    var discountCodePending: Boolean = false
    /**
     * Last validated discount. It only affects the cost when the payment method supports discount
     * codes.
     */
    var discountCodeValid: DiscountCodeValidDataModel? = null
    /**
     * Error from the last validation. Any non-null value blocks booking until a new code validates
     * or the code is cleared.
     */
    var discountCodeError: Throwable? = null
    /**
     * Set only when the completable for the last list position in saveData completes.
     */
    var isCustomerRecordSaved: Boolean = false
    /**
     * Provider whose email is already being observed, so repeated event emissions for the same
     * provider do not add subscriptions.
     */
    private var emailObservedProviderId: Long? = null
    /**
     * Pay-what-you-want price. It is required only for that price type, and the min and max bounds
     * are read from eventData each time validation runs, not when the control is built.
     */
    val ticketPriceControl: FormControl<Long> = FormControl(
        null,
        listOf(
            ConditionalRequiredValidator {
                eventData?.ticketPriceType == "payWhatYouWant"
            },
            LessOrEqualValidator { eventData?.ticketPriceMax },
            GreaterOrEqualValidator { eventData?.ticketPriceMin },
            GreaterOrZeroValidator { 50L },
        )
    )
    /**
     * Filled by observeUserEmailAddress, and only sent with the booking when the payment method
     * supports a receipt address.
     */
    val receiptEmailAddressControl: FormControl<String> = FormControl(
        null, listOf(
            EmailValidator()
        )
    )
    /**
     * The combined validity of both controls is one of the conditions in updateBookButtonState.
     */
    val form: Form = Form(
        mapOf(
            "ticketPrice" to ticketPriceControl,
            "receiptEmailAddress" to receiptEmailAddressControl,
        )
    )

    /**
     * Starts as true, so the button stays disabled and no method list is observed until
     * refetchData's request ends and pushes false.
     */
    val paymentMethodsFetching = BehaviorSubject.createDefault(true)
    /**
     * Event update booking flow flag. It is set once in init and again on every emission of the
     * flag pair in observePaymentMethods.
     */
    val updateBookingFeatureFlag = MutableLiveData(false)
    /**
     * Set to true by updateBookButtonText when no usable method exists under the new flow.
     * onBookClicked then sends a positive-cost booking to card creation.
     */
    val addCardBook = MutableLiveData(false)

    val hasStripePaymentMethod = MutableLiveData<Boolean>()
    val availablePaymentMethods = MutableLiveData<List<PaymentMethodDataModel>>()

    /**
     * These three requests run once for each presenter instance and do not depend on a view being
     * attached.
     */
    init {
        //Observe the feature flag for updated booking flow with card
        val subscription = dataManager.observeFeatureFlagEnabled(FeatureFlag.EVENT_UPDATE_BOOKING_FLOW)
            .take(1)
            .doOnNext {
                updateBookingFeatureFlag.value = it
            }
        bindSubscribe(subscription)

        val packagesRequest = dataManager.requestEventPackages(launcher.eventId)
        bindSubscribe(packagesRequest)

        val customerRecordRequest = dataManager.requestUserCustomerRecords()
        bindSubscribe(customerRecordRequest)

    }

    /**
     * Streams bound with bindAttachedSubscribe are tied to the attached view. Price and validity
     * changes are debounced before they recompute cost, text and button state.
     */
    override fun attachView(view: BookingPaymentsView) {
        super.attachView(view)

        observeEventBooking()
        observePaymentMethods()

        // Every new ticket price changes both the displayed per-place cost and the total inside
        // the book button text.
        bindAttachedSubscribe(updatingDebounce(ticketPriceControl.valueChanges)
            .doOnNext {
                updateBookingCost()
                updateBookButtonText()
            }
        )
        bindAttachedSubscribe(updatingDebounce(form.isValidChanges)
            .doOnNext {
                // if form control is invalid, then disable book button
                updateBookButtonState()
            }
        )
    }

    /**
     * The request is bracketed by true and then false, and the false arrives through doFinally on
     * both success and error. That false is the trigger observePaymentMethods waits for.
     */
    override fun refetchData() {
        super.refetchData()
        paymentMethodsFetching.onNext(true)
        bindSubscribe(dataManager.requestEventAvailablePaymentMethods(
            launcher.eventId,
            launcher.placesCount,
            launcher.includesSubProfiles
        ).doFinally { paymentMethodsFetching.onNext(false) })
    }

    /**
     * A positive cost is sent to the card creation screen when the new flow needs a card
     * (addCardBook) or the chosen method is a new card; everything else books at once. Example: 2
     * places at 1000 with a newCard method give 2000 > 0, so the card screen opens, while a
     * pay-what-you-want price of 0 books directly.
     */
    fun onBookClicked() {
        if (!checkInternetConnections()) return

        // The total for all places, discounted when the method supports discount codes.
        val price  = getBookingCost(launcher.placesCount)
        if (updateBookingFeatureFlag.value == true && addCardBook.value == true && (price>0)){
            viewState.showProgress(true)
            viewState.showCreatePaymentsScreen()
        }else if (paymentMethod?.newCard != null && (price>0)) {
            viewState.showProgress(true)
            viewState.showCreatePaymentsScreen()
        } else {
            makeEventBooking()
        }
    }

    /**
     * Called back once card creation finishes. It clears the progress, remembers the card id so
     * the refreshed list can scroll to it, and then books.
     */
    fun bookWithNewPaymentMethod(paymentMethodId: String, saveCard: Boolean) {
        viewState.showProgress(false)
        scrollToPaymentMethodId = paymentMethodId

        if (!saveCard) {
            // add paymentMethodId to temporary viewmodel and pass it to event booking api
            paymentMethod = PaymentMethodDataModel(
                TempPaymentCardDataModel(paymentMethodId)
            )
            makeEventBooking()
        } else {
            // retrieve persisted payment card by given paymentMethodId
            // pass it to event booking api
            bindSubscribe(dataManager.getPaymentCard(paymentMethodId).doIfPresent {
                paymentMethod = PaymentMethodDataModel(it)
                makeEventBooking()
            })
        }
    }

    /**
     * Only clears the progress started in onBookClicked; the payment method stays unchanged.
     */
    fun cancelAddingNewPaymentMethod() {
        viewState.showProgress(false)
    }

    /**
     * The second argument is true only when more than one place is being booked.
     */
    fun onBuyPackagesClicked() {
        viewState.showEventPackagesScreen(
            EventPackagesPreviewLauncher(
                launcher.eventId,
                launcher.placesCount > 1,
                launcher.eventId,
                launcher.placesCount
            )
        )
    }

    /**
     * Also drops any pending scroll, then refreshes every part of the UI that depends on the
     * method's capabilities.
     */
    fun onPaymentMethodChanged(paymentMethod: PaymentMethodDataModel?) {
        this.paymentMethod = paymentMethod
        this.scrollToPaymentMethodId = null // clear add and scroll state
        updateBookButtonState()
        updateBookButtonText()
        updateDiscountCodeRedeemVisibility()
        updateReceiptEmailAddressVisibility()
        updateTicketPriceVisibility()
        updateBookingCost()
    }

    /**
     * The previous discount is cleared first so a stale one never applies. A non-empty code is
     * only sent when the event has loaded; otherwise all discount state is reset.
     */
    fun validateDiscountCode(discountCode: String? = null) {
        discountCodeValid = null

        // When offline it returns here with discountCodeValid already cleared and
        // discountCodeError left unchanged.
        if (!checkInternetConnections()) return

        // if discount code is empty, then just invalidate the state
        if (!discountCode.isNullOrEmpty() && eventData != null) {
            discountCodePending = true
            updateBookButtonState()

            // Codes are checked against appointments for one-to-one events and against classes for
            // all other events.
            val dcvf = if (eventData!!.isOneToOneEvent)
                DiscountCodeValidFor.APPOINTMENTS
            else
                DiscountCodeValidFor.CLASSES

            dataManager.validateProviderDiscountCode(
                eventData!!.providerId,
                discountCode,
                dcvf,
                eventData!!.id
            ).doOnSuccess {
                discountCodeValid = it
                discountCodeError = null
                viewState.applyDiscountCode(it)
                updateBookButtonText()
            }.doOnError {
                discountCodeValid = null
                discountCodeError = it
                viewState.showDiscountCodeErrorMessage(it.message)
                updateBookButtonText()
            }.doFinally {
                // Runs after both success and error, so the button unblocks and the cost reflects
                // the new result.
                discountCodePending = false
                updateBookingCost()
                updateBookButtonState()
            }.bindSubscribe(onError = { })
        } else {
            // invalidate state
            discountCodeValid = null
            discountCodeError = null
            viewState.applyDiscountCode(null)
            updateBookingCost()
            updateBookButtonState()
            updateBookButtonText()
        }
    }

    /**
     * Each event emission refreshes the price seed, validation, the event view, the provider and,
     * when the provider changes, the email source.
     */
    private fun observeEventBooking() {
        val subscription = dataManager.observeEvent(launcher.eventId)
            .filterOutOptional()
            .doOnNext { event ->
                eventData = event

                // Only seeds the price while the control is empty, so a value the user typed
                // survives later event emissions.
                updateSuggestedTicketPrice(event)
                // Revalidates because the required rule and the price bounds read the event that
                // was just stored.
                form.validate()

                hasStripePaymentMethod.value = event.eventStatus.hasPaymentMethod("stripe")
                // A null answer from hasPaymentMethod counts as no Stripe, which leaves the add
                // card button disabled.
                viewState.enableAddCardButton(event.eventStatus.hasPaymentMethod("stripe").ifNullSetFalse())
                viewState.showEvent(event)
                updateBookButtonText()
                updateDiscountCodeRedeemVisibility()

                bindSubscribe(event.providerProfile.firstOptional().doIfPresent {
                    providerData = it
                    viewState.showProvider(it)
                })
                // Example: events from provider 7 start one email observation, and later emissions
                // for provider 7 are skipped.
                if (emailObservedProviderId != event.providerId) {
                    emailObservedProviderId = event.providerId
                    observeUserEmailAddress(event.providerId)
                }
            }

        bindAttachedSubscribe(subscription)
    }

    /**
     * Every fetching change updates the spinner and the button. Each false value restarts the
     * method observation through switchMap, which drops the previous one.
     */
    private fun observePaymentMethods() {
        val paymentMethodsFetchingSubscription = paymentMethodsFetching.doOnNext { isFetching ->
            // update book button state while fetching data
            viewState.showPaymentMethodsProgress(isFetching)
            updateBookButtonState()
        }
        bindAttachedSubscribe(paymentMethodsFetchingSubscription)

        val subscription = paymentMethodsFetching
            .filter { isFetching -> !isFetching }
            .switchMap {
                dataManager.observeEventAvailablePaymentMethods(launcher.eventId, launcher.placesCount)
            }
            .doOnNext { paymentMethods ->
                this.availablePaymentMethods.value = paymentMethods

                // Decides whether to offer buying new packages, based on this list.
                showCanBookNewPackagesBtnState(paymentMethods, launcher.placesCount)

                // The flag pair sets updateBookingFeatureFlag and decides how the list is
                // displayed, and the spinner is hidden only after that.
                bindAttachedSubscribe(Observable.combineLatest(
                    dataManager.observeFeatureFlagEnabled(FeatureFlag.PACKAGE_RESTRICT_SUBPROFILE),
                    dataManager.observeFeatureFlagEnabled(FeatureFlag.EVENT_UPDATE_BOOKING_FLOW),
                    BiFunction<Boolean, Boolean, Unit> { subProfileFeatureFlag, eventFeatureFlag ->
                        updateBookingFeatureFlag.value = eventFeatureFlag
                        viewState.showPaymentMethods(paymentMethods, hashMapOf(
                            "eventFeatureFlag" to eventFeatureFlag,
                            "subProfileFeatureFlag" to subProfileFeatureFlag,
                        ))
                        viewState.showPaymentMethodsProgress(false)
                    }
                ), "paymentMethodsFeatureFlags")

                // Example: if the added card is on the third method, index 2 is scrolled to. With
                // no match the index is -1, and the id is only cleared.
                if (scrollToPaymentMethodId != null) {
                    val index = paymentMethods.indexOfFirst { scrollToPaymentMethodId == it.card?.id }
                    scrollToTargetPaymentMethod(index)
                }
            }

        bindAttachedSubscribe(subscription)
    }

    /**
     * Uses the event's ticket price only when the event asks to show a suggested price.
     */
    private fun updateSuggestedTicketPrice(eventModel: EventDataModel) {
        if (ticketPriceControl.value == null) {
            ticketPriceControl.value = if (eventModel.showSuggestedTicketPrice) {
                eventModel.ticketPrice
            } else null
        }
    }

    /**
     * Email preference, in order: the launcher email, then the customer record email for this
     * provider, then the user profile email, then an empty string, each read through its
     * Optional's ifNull value.
     */
    private fun observeUserEmailAddress(providerId: Long) {
        val subscription = Observable.combineLatest(
            dataManager.observeUserProfile(dataManager.getCurrentLoginUserId()),
            dataManager.observeUserCustomerRecord(providerId),
            BiFunction<Optional<UserProfileDataModel>, Optional<CustomerRecordModel>, String> { userProfileOptional, customerRecordOptional ->
                customerRecordOptional
                    .ifNull
                    ?.emailAddress
                    ?: userProfileOptional.ifNull?.emailAddress
                    ?: ""
            }
        ).doOnNext { customerEmailAddress ->
            receiptEmailAddressControl.value = launcher.emailAddress ?: customerEmailAddress
        }

        bindSubscribe(subscription)
    }

    /**
     * Discount and receipt address are included only when the method supports them, and the custom
     * price only for pay-what-you-want events.
     */
    private fun makeEventBooking() {
        var paymentMethodToBook: PaymentMethodDataModel? = if (
            eventData?.ticketPriceType == "payWhatYouWant" &&
            ticketPriceControl.value == 0L
        ) {
            // a zero pay-what-you-want price is booked without a payment method
            null
        } else paymentMethod

        val params = PaymentParamsDataModel(
            paymentMethodToBook,
            if (paymentMethod?.supportsDiscountCodes == true) discountCodeValid else null,
            if (paymentMethod?.supportsReceiptAddress == true) receiptEmailAddressControl.value else null,
            if (eventData?.ticketPriceType == "payWhatYouWant")
                ticketPriceControl.value else null
        )

        viewState.makeBooking(params)

    }

    /**
     * For each profile with consent data it picks one chain. The chain is a waiver followed by a
     * record save, a record save alone, or, when personal info is explicitly not required, only
     * the questionnaire email. Profiles that match none send nothing. Only the completion for the
     * final list position sets isCustomerRecordSaved.
     */
    fun saveData(list: List<BookingProfileViewModel>) {
        list.forEachIndexed { index, _ ->
            val lastIndex = index == list.size - 1
            val item = list[index].userConsentInformationRequest
            // update customer record parameters and subscribe to finish subsequent
            viewState.showProgress(true)
            item?.run {
                val request = UpdateCustomerRecordRequest(
                    emailAddress,
                    telephone,
                    dob,
                    emergencyName,
                    emergencyRelationship,
                    emergencyTelephone,
                    emergencyEmailAddress,
                    if (additionalInfo.isNullOrEmpty()) null else additionalInfo,
                    if (addressLine1.isNullOrEmpty()) null
                    else LocationDto(
                        address1 = addressLine1,
                        address2 = addressLine2,
                        address3 = addressLine3,
                        state = addressState,
                        zip = addressZip,
                    )
                )

                // A waiver chain also saves the record, and that save may in turn send the
                // questionnaire.
                if (isParticipationWaiverRequired == true) {
                    subscribeCompletables(lastIndex, waiverCompletable(this)
                        .andThen(customerRecordSaveCompletable(this, request)))
                } else if (isPersonalInformationRequired == true) {
                    subscribeCompletables(lastIndex, customerRecordSaveCompletable(this, request))
                } else if (isPersonalInformationRequired == false
                    && participationQuestionnaireRequired == true
                    && !participationQuestionnaireDownloadURI.isNullOrEmpty()
                    && !questionnaireEmailAddress.isNullOrBlank()
                ) {
                    subscribeCompletables(lastIndex, questionnairesCompletable(this))
                }
            }
        }
        viewState.showProgress(false)
    }

    /**
     * Uses the request's questionnaire email, or the receipt email when that is absent. It needs
     * eventData to be loaded.
     */
    fun questionnairesCompletable(request: ConsentFormNewRequest): Completable {
        return dataManager.sendProviderParticipationQuestionnaireToEmail(
            eventData!!.providerId,
            (request.questionnaireEmailAddress
                ?: receiptEmailAddressControl.value).toString()
        )
    }

    /**
     * Needs eventData, userId and waiverId to be non-null, because each is dereferenced with !!.
     */
    fun waiverCompletable(request: ConsentFormNewRequest): Completable {
        return dataManager.updateUserCustomerRecordParticipationWaiverAgreement(
            eventData!!.providerId,
            request.userId!!,
            request.waiverId!!
        )
    }

    /**
     * Saves the record, and then sends the questionnaire email only when a questionnaire is
     * required, its download URI exists and an email is given.
     */
    fun customerRecordSaveCompletable(
        request: ConsentFormNewRequest,
        customerRecord: UpdateCustomerRecordRequest
    ): Completable {
        var completable = dataManager.updateUserCustomerRecord(
            eventData!!.providerId,
            request.userId!!,
            customerRecord
        )

        if (request.participationQuestionnaireRequired == true
            && !request.participationQuestionnaireDownloadURI.isNullOrEmpty()
            && !request.questionnaireEmailAddress.isNullOrBlank()
        ) {
            completable = completable.andThen(
                questionnairesCompletable(request)
            )
        }

        return completable
    }

    /**
     * Every condition must hold. A null method also fails the disabled == false check.
     */
    private fun updateBookButtonState() {
        val allowBook = paymentMethod != null && discountCodeError == null &&
                !discountCodePending && form.isValid && paymentMethodsFetching.value == false
                && paymentMethod?.disabled == false // disallow to book with disabled payment method
        viewState.updateBookButtonState(allowBook)
    }

    /**
     * Redeem is shown for fixed-price events, and usable only with methods that support discount
     * codes.
     */
    private fun updateDiscountCodeRedeemVisibility() {
        viewState.updateDiscountCodeRedeemVisibility(
            eventData?.ticketPriceType == "fixed",
            paymentMethod?.supportsDiscountCodes == true,
        )
    }

    private fun updateReceiptEmailAddressVisibility() {
        viewState.updateReceiptEmailAddressVisibility(paymentMethod?.supportsReceiptAddress == true)
    }

    private fun updateTicketPriceVisibility() {
        viewState.updateTicketPriceVisibility(
            eventData?.ticketPriceType == "payWhatYouWant",
            paymentMethod?.supportsTicketPrice == true
        )
    }

    /**
     * Shows the undiscounted price for one place. Package or membership methods show package text
     * instead. Example: a 1500 ticket for 3 places without a package gives the multi-places string
     * with "3" and the formatted 1500.
     */
    private fun updateBookingCost() {
        val textCost = eventData?.getCostFormatted(
            getBookingCost(placesCount = 1, scaleWithPromo = false)
        )
        val textValue = if (paymentMethod?.purchasePackage != null ||
            paymentMethod?.membershipPurchase != null) {
            // with package
            if (launcher.placesCount > 1) {
                // multiple places, with package
                application.getString(
                    R.string.booking_cost_multi_places_with_package,
                    launcher.placesCount.toString()
                )
            } else {
                // single place, with package
                application.getString(R.string.booking_cost_with_package)
            }
        } else {
            // without package
            if (!textCost.isNullOrEmpty()) {
                if (launcher.placesCount > 1) {
                    // multiple places, no package
                    application.getString(
                        R.string.booking_cost_multi_places,
                        launcher.placesCount.toString(),
                        textCost
                    )
                } else {
                    // single place, no package
                    application.getString(R.string.booking_cost, textCost)
                }
            } else ""
        }

        viewState.updateBookingCost(textValue)
    }

    /**
     * Pay-what-you-want uses the entered value, and other types use the event price. A missing
     * value or event counts as 0.
     */
    private fun getTicketPrice(): Long {
        return if (eventData != null) {
            when (eventData?.ticketPriceType) {
                "payWhatYouWant" -> ticketPriceControl.value ?: 0L
                else -> eventData?.ticketPrice ?: 0L
            }
        } else 0L
    }

    /**
     * Example: price 1000 for 3 places gives 3000. getCostWithDiscount is applied only when the
     * method supports codes, scaleWithPromo is true and a discount has been validated.
     */
    private fun getBookingCost(placesCount: Int = 1, scaleWithPromo: Boolean = true): Long {
        val supportsDiscountCode = paymentMethod?.supportsDiscountCodes == true
        val ticketPrice = getTicketPrice()
        var cost = ticketPrice * placesCount
        if (supportsDiscountCode && scaleWithPromo) {
            discountCodeValid?.let { cost = it.getCostWithDiscount(cost) }
        }
        return cost
    }
    /**
     * Builds the label from package use, total cost and places count. It adds add-card text when a
     * newCard method is chosen under the new flow and some methods are enabled. It then replaces
     * the label when the list is empty or fully disabled.
     */
    private fun updateBookButtonText() {
        val textCost =
            eventData?.getCostFormatted(getBookingCost(launcher.placesCount))
        // Null until a list arrives, so neither fallback branch runs before then. An empty list
        // gives true.
        val allProfileDisabled = availablePaymentMethods.value?.all { it.disabled }
        val newCard =  if (paymentMethod?.purchasePackage != null ||
            paymentMethod?.membershipPurchase != null) {
            // with package
            if (launcher.placesCount > 1) {
                // multiple places, with package
                application.getString(R.string.event_book_places_with_package, launcher.placesCount.toString())
            } else {
                application.getString(R.string.event_book_place_with_package)
            }
        } else {
            // without package
            if (textCost?.isNotEmpty() == true) {
                if (launcher.placesCount > 1) {
                    // multiple place, no package
                    if (paymentMethod?.newCard == true && updateBookingFeatureFlag.value == true && allProfileDisabled == false ){
                        "${application.getString(R.string.booking_add_card)} ${application.getString(R.string.label_and)} " + application.getString(R.string.event_book_places_with_price, launcher.placesCount.toString(), textCost)
                    }else application.getString(R.string.event_book_places_with_price, launcher.placesCount.toString(), textCost)
                } else {
                    // single place, no package
                    if (paymentMethod?.newCard == true && updateBookingFeatureFlag.value == true  && allProfileDisabled == false){
                        "${application.getString(R.string.booking_add_card)} ${application.getString(R.string.label_and)} " + application.getString(R.string.event_book_place_with_price, textCost)
                    }else application.getString(R.string.event_book_place_with_price, textCost)
                }
            } else {
                if (launcher.placesCount > 1) {
                    application.getString(R.string.event_book_places, launcher.placesCount.toString())
                } else {
                    if (paymentMethod?.newCard == true && updateBookingFeatureFlag.value == true  && allProfileDisabled == false){
                        "${application.getString(R.string.booking_add_card)} ${application.getString(R.string.label_and)} " + application.getString(R.string.event_book_place)
                    }else application.getString(R.string.event_book_place)
                }
            }
        }
        // Under the new flow the replacement only happens when the event accepts Stripe. Without
        // the new flow a generic book text is shown and the payment list is hidden.
        if(allProfileDisabled == true || availablePaymentMethods.value?.isEmpty() == true) {
            if(updateBookingFeatureFlag.value == true) {
                if (hasStripePaymentMethod.value == true) {
                    val manageCard: String
                    if (allProfileDisabled == true || (availablePaymentMethods.value?.isEmpty() == true)) {
                        manageCard = application.getString(R.string.booking_add_card)
                        // From now on onBookClicked sends any booking with a positive cost to card
                        // creation.
                        addCardBook.value = true
                    } else {
                        manageCard = ""
                    }

                    // Enables the button regardless of updateBookButtonState, so the user can add
                    // a card.
                    viewState.updateBookButtonState(true)
                    val newTextBook = "$manageCard ${application.getString(R.string.label_and)} $newCard"
                    viewState.updateBookButtonText(newTextBook)
                    viewState.showPaymentMethods(false)
                }
            } else {
                val text = application.getString(R.string.booking_book_text)
                viewState.updateBookButtonText(text)
                viewState.showPaymentMethods(false)
            }
        }
        else
            viewState.updateBookButtonText(newCard)
    }

    /**
     * Success hides the progress and, only for the final list position, marks the record as saved.
     */
    private fun subscribeCompletables(isLastIndex: Boolean, values: Completable) {
        bindSubscribe(values.doOnComplete {
            // do after the completable is executed
            viewState.showProgress(false)

            if (isLastIndex) {
                isCustomerRecordSaved = true
            }
        })
    }
    /**
     * The buy button shows only when no current method uses a package or membership, the event
     * accepts a pass, bundle or membership, packages exist for the requested places and fetching
     * has ended. Any error hides it.
     */
    private fun showCanBookNewPackagesBtnState(
        currentPaymentMethods: List<PaymentMethodDataModel>,
        placesToBook: Int
    ) {
        bindSubscribe(
            Single.zip(
                dataManager.observeEventPackages(launcher.eventId,
                    if (placesToBook > 1) true else null, placesToBook).first(emptyList()),
                dataManager.observeEvent(launcher.eventId).filterOutOptional().firstOrError(),
                BiFunction<List<PackageDataModel>, EventDataModel, Boolean> { packages, event ->
                    (currentPaymentMethods.filter { paymentMethod ->
                        paymentMethod.purchasePackage != null || paymentMethod.membershipPurchase != null
                    }.isEmpty()) && (
                            event.eventStatus.hasPaymentMethod("packagePass").ifNullSetFalse() ||
                                    event.eventStatus.hasPaymentMethod("packageBundle").ifNullSetFalse() ||
                                    event.eventStatus.hasPaymentMethod("packageMembership").ifNullSetFalse()
                            ) && packages.isNotEmpty()
                            && (paymentMethodsFetching.value == false)
                }
            )
                .doOnError { viewState.showBuyNewPackages(false) }
                .doOnSuccess { showBuyPackages -> viewState.showBuyNewPackages(showBuyPackages) })
    }

    /**
     * The id is cleared before the -1 check, so a missing card does not keep scrolling on later
     * list emissions.
     */
    private fun scrollToTargetPaymentMethod(pos: Int) {
        scrollToPaymentMethodId = null // clear add's state then scroll
        if (pos == -1) {
            return
        }

        viewState.scrollToPaymentMethodPosition(pos)
    }

}
