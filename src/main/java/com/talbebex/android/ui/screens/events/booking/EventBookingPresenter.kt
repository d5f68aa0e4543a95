/*
 * Runs a step-by-step event booking flow. Once the event loads, it builds an ordered list of steps
 * from the event's consent, multi-booking and appointment flags, then shows each step's screen as
 * the previous one is submitted. Answers from the steps are kept in fields until makeBooking
 * chains these calls in order: place reservation, customer record and waiver updates, then the
 * booking call. Card payments go through a Stripe payment intent. If that booking call fails, the
 * flow waits on Stripe authentication and finishes in onActivityResult. A failure in either path
 * cancels the place reservation.
 */
package com.talbebex.android.ui.screens.events.booking

import android.app.Activity
import android.content.Intent

import com.talbebex.android.App
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.stripe.StripeService
import com.talbebex.android.data.api.dto.StripePaymentIntentDto
import com.talbebex.android.data.api.request.MakeEventBookingRequest
import com.talbebex.android.data.api.request.StripePaymentIntentObjectType
import com.talbebex.android.data.api.request.StripePaymentIntentRequest
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.data_models.EventBookingSuccessDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.exceptions.MessageException
import com.talbebex.android.ui.screens.events.booking.payments.EventBookingPaymentPreviewLauncher
import com.talbebex.android.ui.screens.events.booking.result.ResultEventBookingPreviewLauncher
import com.talbebex.android.ui.screens.participation.consent.EventParticipationConsentLauncher

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class EventBookingPresenter(
    val launcher: EventBookingPreviewLauncher,
    val stripeService: StripeService = App.appComponent.stripeService
) : BasePresenter<EventBookingView>() {

    /**
     * getBookingSteps adds steps in this declaration order, so this order is the order the user
     * sees them in.
     */
    enum class EventBookingStep {
        CANCELLATION,
        CONTACTS,
        WAIVER,
        QUESTIONNAIRE,
        PLACES,
        TIME,
        PAYMENTS
    }

    /**
     * Replaced once the event loads. An index of -1 means no step has been shown yet, so the first
     * nextBookingStep call moves to index 0.
     */
    private var bookingSteps: ArrayList<EventBookingStep> = ArrayList()
    private var currentBookingStep: EventBookingStep? = null
    private var currentBookingStepIndex = -1

    /**
     * Stays 1 when the event has no PLACES step.
     */
    private var placesCount = 1

    /**
     * Set only in the card payment path, and read by onActivityResult to finish a booking after
     * authentication.
     */
    private var bookingRequest: MakeEventBookingRequest? = null

    private var customerRecordRequest: UpdateCustomerRecordRequest? = null
    private var participationWaiverId: Long? = null
    private var selectedAppointmentTime: Long? = null

    private var paymentIntent: StripePaymentIntentDto? = null

    var eventData: EventDataModel? = null

    private var eventBookingSuccessData: EventBookingSuccessDataModel? = null

    init {
        updateEvent()
    }

    /**
     * Advances only while a later step exists. On the last step it re-runs that step instead.
     * Example: with steps [CANCELLATION, PAYMENTS], calls go -1→0 (cancellation), then 0→1
     * (payments), and later calls stay at 1 and show payments again. With an empty list nothing
     * happens.
     */
    fun nextBookingStep() {
        if (currentBookingStepIndex < bookingSteps.size - 1) {
            currentBookingStep = bookingSteps[++currentBookingStepIndex]
        }

        currentBookingStep?.let {
            when (it) {
                EventBookingStep.PAYMENTS -> {
                    showPaymentsScreen()
                }
                EventBookingStep.PLACES -> {
                    showPlacesScreen()
                }
                EventBookingStep.TIME -> {
                    showTimeScreen()
                }
                EventBookingStep.CANCELLATION -> {
                    showCancellationScreen()
                }
                EventBookingStep.CONTACTS -> {
                    viewState.showParticipationInformationScreen(
                        launcher = EventParticipationConsentLauncher(eventId = eventData!!.id,
                            providerId = eventData!!.providerId)
                    )
                }
                EventBookingStep.WAIVER -> {
                    viewState.showParticipationWaiverScreen(
                        launcher = EventParticipationConsentLauncher(eventId = eventData!!.id,
                            providerId = eventData!!.providerId, showHeader = currentBookingStepIndex == 0)
                    )
                }
                EventBookingStep.QUESTIONNAIRE -> {
                    viewState.showParticipationQuestionnaireScreen(
                        launcher = EventParticipationConsentLauncher(eventId = eventData!!.id,
                            providerId = eventData!!.providerId, showHeader = currentBookingStepIndex == 0)
                    )
                }
            }
        }
    }

    fun saveCustomerRecord(updateCustomerRecordRequest: UpdateCustomerRecordRequest) {
        this.customerRecordRequest = updateCustomerRecordRequest
        nextBookingStep()
    }

    fun saveParticipationWaiver(waiverId: Long, additionalInformation: String?) {
        this.participationWaiverId = waiverId
        // Merges the extra text into the saved customer record by copying every field. If no
        // record was saved, it creates one holding only this text.
        additionalInformation?.let {
            customerRecordRequest = customerRecordRequest?.let {
                UpdateCustomerRecordRequest(
                    it.emailAddress, it.telephone, it.dob,
                    it.emergencyName, it.emergencyRelationship, it.emergencyTelephone,
                    it.emergencyEmailAddress, additionalInformation, it.address)
            } ?: UpdateCustomerRecordRequest(
                participationWaiverAdditionalInformation = additionalInformation
            )
        }


        nextBookingStep()
    }

    fun selectPlaces(places: Int) {
        placesCount = places
        nextBookingStep()
    }

    fun selectTime(timeInMilis: Long) {
        selectedAppointmentTime = timeInMilis
        nextBookingStep()
    }

    fun makeBooking(paymentParams: PaymentParamsDataModel? = null, activity: Activity? = null) {
        // Returns silently when there is no connection.
        if (!checkInternetConnections()) return

        eventData?.let { event ->
            viewState.showProgress(true)

            // The calls chained below run one after another: reserve places, update the customer
            // record, record the waiver agreement, then book. Steps with no saved data become
            // Completable.complete().
            val reservePlaceCompletable = dataManager.reservePlace(event.id, placesCount)

            val customerRecordUpdate = customerRecordRequest
                ?.let { request ->
                    dataManager.updateUserCustomerRecord(event.providerId, request)
                } ?: Completable.complete()

            val updatePlacesAndCustomerRecord =
                reservePlaceCompletable
                    .andThen(customerRecordUpdate)

            val updateParticipationWaiver = participationWaiverId
                ?.let { id ->
                    dataManager.updateUserCustomerRecordParticipationWaiverAgreement(event.providerId, id)
                } ?: Completable.complete()

            val preparationRequests = updatePlacesAndCustomerRecord
                .andThen(updateParticipationWaiver)
                .observeOn(Schedulers.newThread())

            val bookingRequest = preparationRequests.andThen(
                makeBookingRequest(event, paymentParams, activity)
            )

            // Any failure in the chain releases the reserved places, then passes the original
            // error on.
            val requestWithPlaceErrorDrop: Single<EventBookingSuccessDataModel> = bookingRequest
                .onErrorResumeNext { error ->
                    dataManager.cancelPlaceReservation(event.id)
                        .andThen(Single.error(error))
                }

            // doFinally hides progress only when the Single ends. In the card-authentication path
            // it never ends, so progress stays visible until onActivityResult hides it.
            val bookingFlow = requestWithPlaceErrorDrop
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    eventBookingSuccessData = it
                    showSuccessScreen()
                }
                .doFinally {
                    viewState.showProgress(false)
                }
            bindSubscribe(bookingFlow)
        }
    }

    /**
     * Returns 0 as the event id when no booking succeeded.
     */
    fun finishBooking() {
        viewState.closeWithResult(Activity.RESULT_OK, Intent().apply {
            putExtra(EXTRA_RESULT_BOOKED_EVENT_ID, eventBookingSuccessData?.bookedEventId ?: 0L)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Continues only after the card path has stored the event, payment intent and booking
        // request. Any other activity result is ignored here.
        val event = eventData ?: return
        val paymentIntent = paymentIntent ?: return
        val bookingRequest = bookingRequest ?: return

        // The stored bookingRequest already carries the payment intent id, so the retried
        // bookEvent call is tied to the authenticated payment.
        val paymentResultFlow = stripeService.handlePaymentIntentResult(paymentIntent, requestCode, data)
            .observeOn(Schedulers.newThread())
            .flatMapSingle { dataManager.bookEvent(event.id, bookingRequest) }
            .onErrorResumeNext { error ->
                dataManager.cancelPlaceReservation(event.id)
                    .andThen(Single.error(error))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                eventBookingSuccessData = it
                showSuccessScreen()
            }
            .doFinally {
                // Cleared so that a later activity result cannot repeat the booking.
                this.paymentIntent = null
                this.bookingRequest = null
                viewState.showProgress(false)
            }
        bindSubscribe(paymentResultFlow)
    }

    /**
     * With null paymentParams, the only non-null field in the request is placesToBook.
     */
    private fun createBookingRequest(paymentParams: PaymentParamsDataModel?): MakeEventBookingRequest {
        return MakeEventBookingRequest(
            paymentProvider = paymentParams?.paymentMethod?.paymentProvider,
            packagePurchaseId = paymentParams?.paymentMethod?.purchasePackage?.id,
            membershipPurchaseId = paymentParams?.paymentMethod?.membershipPurchase?.id,
            placesToBook = placesCount,
            discountCode = paymentParams?.discountCodeValid?.code,
            receiptEmailAddress = paymentParams?.receiptEmailAddress,
            payWhatYouWant = paymentParams?.payWhatYouWant)
            .apply {
                if (eventData?.isOneToOneEvent == true && selectedAppointmentTime != null) {
                    // Converts milliseconds to seconds. For example, 1700000000123 becomes
                    // 1700000000 because of integer division.
                    startTimestamp = selectedAppointmentTime!! / 1000
                }
            }
    }

    private fun makeBookingRequest(event: EventDataModel, paymentParams: PaymentParamsDataModel?, activity: Activity? = null): Single<EventBookingSuccessDataModel> {
        val bookingRequest = createBookingRequest(paymentParams)
        // Uses the pay-what-you-want amount if given, otherwise the ticket price, times the
        // places, then applies any valid discount. For example, a price of 1500 with 3 places
        // gives 4500 before the discount.
        val total = ((paymentParams?.payWhatYouWant ?: event.ticketPrice) * placesCount)
            .let {
                paymentParams?.discountCodeValid?.getCostWithDiscount(it) ?: it
            }

        val card = paymentParams?.paymentMethod?.card
        // Stripe is used only when a card is chosen and the total is non-zero. Otherwise the
        // booking request is sent directly.
        return if(card != null && total != 0L) {
            // Card authentication needs an Activity. Without one, the booking fails with a
            // MessageException.
            val currentActivity = activity ?: return Single.error(MessageException("Something went wrong"))

            val paymentIntentRequest = StripePaymentIntentRequest(
                amount = total,
                currencyCode = event.billingCurrency,
                paymentMethodId = card.id,
                providerId = event.providerId,
                objectId = event.id,
                objectType = StripePaymentIntentObjectType.EVENT)
                .apply {
                    placesToBook = placesCount
                    discountCode = paymentParams?.discountCodeValid?.code
                    receiptEmailAddress = paymentParams?.receiptEmailAddress
                }

            dataManager.generateStripePaymentIntent(paymentIntentRequest)
                .flatMap { paymentIntent ->
                    bookingRequest.paymentIntentId = paymentIntent.paymentIntentId

                    // Stored before the booking call so that onActivityResult can finish the
                    // booking if authentication opens another screen.
                    this@EventBookingPresenter.bookingRequest = bookingRequest
                    this@EventBookingPresenter.paymentIntent = paymentIntent

                    // On failure the payment may need authentication; the booking then continues in onActivityResult
                    dataManager.bookEvent(event.id, bookingRequest)
                        .onErrorResumeNext { error ->
                            stripeService.authenticatePaymentIntentIfNeed(paymentIntent, currentActivity, error)
                                .andThen(Single.never())
                        }
                }
        } else {
            dataManager.bookEvent(event.id, bookingRequest)
        }
    }

    /**
     * Asks for the event status, then takes the first non-empty event from the observed stream. It
     * uses that event to build the steps and show the first one. On error the screen closes with
     * RESULT_CANCELED.
     */
    private fun updateEvent() {
        val eventRequest = dataManager.requestEventStatus(launcher.eventId)
            .andThen(dataManager.observeEvent(launcher.eventId).filterOutOptional()).take(1)

        val eventFlow = eventRequest.doOnNext {
            eventData = it
            bookingSteps = getBookingSteps(it)
            nextBookingStep()
        }.doOnError {
            viewState.closeWithResult(Activity.RESULT_CANCELED)
        }
        bindSubscribe(eventFlow)
    }

    /**
     * With the default canSkipCancellation, CANCELLATION is added only when the policy is
     * non-empty. PLACES needs a non-one-to-one event and TIME needs a one-to-one event, so the two
     * never appear together. Example: a one-to-one event with a policy and a required waiver gives
     * [CANCELLATION, WAIVER, TIME, PAYMENTS].
     */
    private fun getBookingSteps(event: EventDataModel, canSkipCancellation: Boolean = true): ArrayList<EventBookingStep> {
        val eventBookingSteps = ArrayList<EventBookingStep>()

        if (!canSkipCancellation || event.cancellationPolicy.isNotEmpty()) {
            eventBookingSteps += EventBookingStep.CANCELLATION
        }
        if (event.eventStatus.participationConsent?.personalInformationRequired == true) {
            eventBookingSteps += EventBookingStep.CONTACTS
        }
        if (event.eventStatus.participationConsent?.participationWaiverRequired == true) {
            eventBookingSteps += EventBookingStep.WAIVER
        }
        if (event.eventStatus.participationConsent?.participationQuestionnaireRequired == true) {
            eventBookingSteps += EventBookingStep.QUESTIONNAIRE
        }
        if (!event.isOneToOneEvent && event.canMultiBook) {
            eventBookingSteps += EventBookingStep.PLACES
        }
        // TIME also requires a non-zero event id in the launcher.
        if (launcher.eventId != 0L && event.isOneToOneEvent) {
            eventBookingSteps += EventBookingStep.TIME
        }
        // Always added, so every list ends with PAYMENTS.
        eventBookingSteps += EventBookingStep.PAYMENTS

        return eventBookingSteps
    }

    private fun showCancellationScreen() {
        // Waits for the first present provider profile before showing the screen. With no event
        // loaded, nothing is shown.
        eventData?.let { eventData ->
            val providerProfileFlow = eventData.providerProfile
                .filter { it.isPresent() }
                .take(1)
                .doOnNext {
                    viewState.showCancellationScreen(
                        eventData = eventData,
                        providerData = it.get()
                    )
                }

            bindSubscribe(providerProfileFlow)
        }
    }

    private fun showPlacesScreen() {
        viewState.showPlacesScreen(
            EventBookingPreviewLauncher(
                eventId = eventData!!.id,
                isEventAppointment = eventData!!.isOneToOneEvent
            )
        )
    }

    private fun showTimeScreen() {
        viewState.showTimeScreen(
            EventBookingPreviewLauncher(
                eventId = eventData!!.id,
                isEventAppointment = eventData!!.isOneToOneEvent
            )
        )
    }

    private fun showPaymentsScreen() {
        // A free event that is not pay-what-you-want skips the payment screen and books at once
        // without payment params.
        if (!eventData!!.isPayWhatYouWant && eventData!!.ticketPrice == 0L) {
            makeBooking()
        } else {
            viewState.showPaymentScreen(
                EventBookingPaymentPreviewLauncher(
                    eventId = eventData!!.id,
                    isAppointmentEvent = eventData!!.isOneToOneEvent,
                    placesCount = placesCount,
                    selectedAppointmentTime = selectedAppointmentTime,
                    emailAddress = customerRecordRequest?.emailAddress)
            )
        }
    }

    internal fun showSuccessScreen() {
        viewState.showSuccessBooking(
            ResultEventBookingPreviewLauncher(
                eventId = eventData!!.id,
                bookedPlaces = placesCount,
                sponsoredPromotionViewId = eventBookingSuccessData?.sponsoredPromotionViewId))
    }


    companion object {
        /**
         * Intent extra key for the booked event id returned by finishBooking.
         */
        const val EXTRA_RESULT_BOOKED_EVENT_ID = "EXTRA_RESULT_BOOKED_EVENT_ID"
    }
}
