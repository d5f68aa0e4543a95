/*
 * Runs a multi-step event booking wizard. start() reads the event once, and getNextBookingStep
 * picks each step from the current one. next() and back() push and pop a stack whose head is the
 * current step, publishing it through nextStep or prevStep. The selected profiles plus the legacy
 * place count give placesToBook, which sizes the reservation, the Stripe amount and the booking
 * request. makeBooking reserves places and then books, releasing the reservation if booking
 * throws; a card booking left unfinished keeps its intent and request so handlePaymentIntentResult
 * can complete it. start() must finish before next(), back() or anything reading eventData.
 */
package com.talbebex.android.ui.screens.events.booking

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.ext.toObservable
import com.talbebex.android.base.mvp.PopupView
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.utils.Event
import com.talbebex.android.data.api.dto.StripePaymentIntentDto
import com.talbebex.android.data.api.request.MakeEventBookingForWho
import com.talbebex.android.data.api.request.MakeEventBookingForWhoType
import com.talbebex.android.data.api.request.MakeEventBookingRequestV2
import com.talbebex.android.data.api.request.StripePaymentIntentObjectType
import com.talbebex.android.data.api.request.StripePaymentIntentRequest
import com.talbebex.android.domain.data_models.EventBookingSuccessDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.exceptions.MessageException
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.domain.helpers.ifNullSetZero
import com.talbebex.android.ui.screens.events.booking.payments.BookingPaymentsFragment
import com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class EventBookingProcessViewModel(
    val eventId: Long,
    application: Application?,
) : BaseViewModel(application!!) {
    private val dataManager = App.appComponent.dataManager

    private val stripeService = App.appComponent.stripeService

    init {
        // Until the flag arrives, eventBookingFeatureFlag stays false, so the PROFILES step cannot
        // lead to PARTICIPATION.
        loadEventBookingFeatureFlag()
    }

    /**
     * Forward moves are published here, while back() publishes on prevStep, so observers can tell
     * the direction of navigation.
     */
    val nextStep = MutableLiveData<EventBookingStep>()
    val prevStep = MutableLiveData<EventBookingStep>()

    /**
     * This flow is built from the stored event data, and start() reads only its first emission.
     */
    val eventFlow = dataManager.getEventFlow(eventId).map {
        EventDataModel(it.eventItemModel, it.eventStatus)
    }
    val event = eventFlow.asLiveData()
    /**
     * This is assigned only inside start(). Reading it earlier throws
     * UninitializedPropertyAccessException, which affects maxPlacesAvailableToLegacyBook,
     * getNextBookingStep and the booking methods.
     */
    lateinit var eventData: EventDataModel

    val showProgress = MutableLiveData(false)
    val eventBookingFeatureFlag = MutableLiveData(false)
    private fun loadEventBookingFeatureFlag() {
        viewModelScope.launch(Dispatchers.Main) {
            // Only the first flag value is taken, so later changes to the flag do not affect a
            // wizard that is already open.
            dataManager
                .getFeatureFlagStateSuspend(FeatureFlag.EVENT_UPDATE_BOOKING_FLOW)
                .toObservable()
                .take(1)
                .doOnNext { eventBookingFeatureFlag.value = it }
                .subscribe()
        }
    }

    /**
     * Wrapping the value in Event lets an observer handle the close signal once.
     */
    val closeEvent = MutableLiveData<Event<Unit>>()

    var allUserProfiles = listOf<BookingProfileViewModel>()
    /**
     * This is replaced by setUserProfiles, and it decides selfSelected, includesSubProfiles,
     * placesToBook and the bookFor entries.
     */
    var selectedUserProfiles = listOf<BookingProfileViewModel>()
    /**
     * A non-empty list, together with the feature flag, routes PROFILES to PARTICIPATION.
     */
    var participationList = listOf<BookingProfileViewModel>()
    /**
     * This is true when the current login user's id is among the selected profile ids.
     */
    val selfSelected get() = selectedUserProfiles.map { it.userProfileDataModel.id }
        .contains(dataManager.getCurrentLoginUserId())
    /**
     * This is false for an empty selection or for the user's own profile alone. It is true for any
     * other non-empty selection, for example self plus one sub-profile.
     */
    val includesSubProfiles get() = selectedUserProfiles.let {
        if (it.size == 1 && it.first().userProfileDataModel.id == dataManager.getCurrentLoginUserId()) {
            false
        } else {
            it.isNotEmpty()
        }
    }
    /**
     * This holds the places the user books for themself. It starts at 1 and is reset to 1 whenever
     * profiles are chosen again.
     */
    private val legacyPlacesToBook = MutableLiveData(1)
    /**
     * Each sub-profile takes one place, and self takes the legacy count. For example, three
     * profiles including self with a legacy count of 2 give 3 - 1 + 2 = 4, while three profiles
     * without self give 3.
     */
    val placesToBook get() = if (selfSelected) {
        selectedUserProfiles.size - 1 + (legacyPlacesToBook.value ?: 1)
    } else {
        selectedUserProfiles.size
    }

    /**
     * This is the ceiling for self's places once one place is reserved per sub-profile. For
     * example, 5 available with 3 selected gives 5 - 3 + 1 = 3. A null maximum gives 0 - 3 + 1 =
     * -2, which falls back to 1.
     */
    val maxPlacesAvailableToLegacyBook get() = if (eventData.allowLegacyMultiBook.not()) {
        1
    } else {
        (eventData.maxPlacesAvailableToBook.ifNullSetZero() - selectedUserProfiles.size + 1).takeIf { it > 0 } ?: 1
    }

    /**
     * This and paymentIntent are set only on the card path of makeBookingRequest. They are cleared
     * after handlePaymentIntentResult books.
     */
    private var bookingRequest: MakeEventBookingRequestV2? = null
    private var paymentIntent: StripePaymentIntentDto? = null
    var bookingSuccess: EventBookingSuccessDataModel? = null

    /**
     * Index 0 is the current step; next() inserts there and back() removes from there.
     */
    private val stepsStack = mutableListOf<EventBookingStep>()
    fun start() {
        viewModelScope.launch {
            eventFlow.take(1).collect { data ->
                eventData = data
                // Passing null asks for the first step, which is CANCELLATION or whatever follows
                // it.
                val step = getNextBookingStep(null)
                stepsStack.add(0, step)
                nextStep.value = step
            }
        }
    }

    fun next() {
        // Reading stepsStack[0] requires start() to have pushed a step; an empty stack throws
        // IndexOutOfBoundsException.
        val step = getNextBookingStep(stepsStack[0])
        // PAYMENT is pushed even when it is skipped, so the next() inside makeBooking moves from
        // PAYMENT to CONFIRMATION.
        stepsStack.add(0, step)
        // Skip to booking being completed if there's no payment required
        if (step == EventBookingStep.PAYMENT && eventData.paymentRequired.ifNullSetFalse().not()) {
            makeBooking()
        } else {
            nextStep.value = step
        }
    }

    fun back() {
        // A step must remain under the head; with only one entry, stepsStack[0] throws after the
        // removal.
        stepsStack.removeAt(0)
        val step = stepsStack[0]
        prevStep.value = step
    }

    fun setUserProfiles(userProfiles: List<BookingProfileViewModel>, consentRequiredList: List<BookingProfileViewModel>) {
        selectedUserProfiles = userProfiles
        // An empty list clears the previous participationList.
        participationList = consentRequiredList
        // The legacy count is reset before next() so the PLACES check and placesToBook see a fresh
        // value of 1.
        legacyPlacesToBook.value = 1
        next()
    }

    fun setLegacyPlaces(places: Int) {
        // The chosen count feeds placesToBook, which later sizes the reservation and the payment
        // amount.
        legacyPlacesToBook.value = places
        next()
    }

    fun makeBooking(paymentParams: PaymentParamsDataModel? = null, fragment: Fragment? = null) {
        viewModelScope.launch(errorHandler) {
            showProgress.value = true

            try {
                // Places are reserved before the booking request. A failure here has nothing to
                // release, so it is only reported and rethrown.
                dataManager.reservePlaceSuspend(eventId = eventId, placesToReserve = placesToBook)
            } catch (t: Throwable) {
                showProgress.value = false
                (fragment as? PopupView)?.let { handleError(t, it) }
                throw t
            }

            try {
                // This returns null when a card booking threw and was handed to Stripe
                // authentication; the reservation then stays held.
                bookingSuccess = makeBookingRequest(paymentParams, fragment)
            } catch (t: Throwable) {
                // A failed booking releases the reservation made above. The rethrow hands the
                // error to errorHandler.
                try {
                    dataManager.cancelPlaceReservationSuspend(eventId = eventId)
                    (fragment as? PopupView)?.let { handleError(t, it) }
                } finally {
                    showProgress.value = false
                }
                throw t
            }
            showProgress.value = false
            // A null result leaves the wizard on its current step until handlePaymentIntentResult
            // completes the booking.
            if (bookingSuccess != null) {
                next()
                // Auto follow the provider only if it isn't already followed
                Observable.combineLatest(
                    dataManager.observeUserProviders(dataManager.getCurrentLoginUserId()).take(1),
                    dataManager.observeFeatureFlagEnabled(FeatureFlag.PROVIDER_AUTO_FOLLOW_PURCHASE).take(1),
                    BiFunction<List<ProviderProfileDataModel>, Boolean, Unit> { providerList, featureFlagEnabled ->
                        if (featureFlagEnabled) {
                            providerList
                                .singleOrNull { it.id == eventData.providerId }
                                .also { if (it == null) dataManager.followProvider(eventData.providerId).subscribe() }
                        }
                    },
                ).subscribe()
            } else {
                showProgress.value = false
            }
        }
    }

    fun cancel() {
        closeEvent.value = Event(Unit)
    }

    fun handlePaymentIntentResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        bookingPaymentsFragment: BookingPaymentsFragment,
    ) {
        // This does nothing unless makeBookingRequest stored both an intent and a request on the
        // card path.
        if (paymentIntent != null && bookingRequest != null) {
            viewModelScope.launch(errorHandler) {
                showProgress.value = true
                try {
                    // The Stripe result is handled before booking, so a throw here skips bookEvent
                    // and releases the reservation below.
                    stripeService.handlePaymentIntentResultSuspend(
                        paymentIntent = paymentIntent!!,
                        requestCode = requestCode,
                        data = data,
                    )
                    bookingSuccess = dataManager.bookEvent(eventId = eventData.id, eventBooking = bookingRequest!!)
                } catch (t: Throwable) {
                    try {
                        dataManager.cancelPlaceReservationSuspend(eventId = eventId)
                        handleError(t, bookingPaymentsFragment as PopupView)
                    } finally {
                        showProgress.value = false
                    }
                    throw t
                }
                showProgress.value = false
                if (bookingSuccess != null) {
                    // Auto follow the provider only if it isn't already followed
                    Observable.combineLatest(
                        dataManager.observeUserProviders(dataManager.getCurrentLoginUserId()).take(1),
                        dataManager.observeFeatureFlagEnabled(FeatureFlag.PROVIDER_AUTO_FOLLOW_PURCHASE).take(1),
                        BiFunction<List<ProviderProfileDataModel>, Boolean, Unit> { providerList, featureFlagEnabled ->
                            if (featureFlagEnabled) {
                                providerList
                                    .singleOrNull { it.id == eventData.providerId }
                                    .also { if (it == null) dataManager.followProvider(eventData.providerId).subscribe() }
                            }
                        },
                    ).subscribe()
                } else {
                    showProgress.value = false
                }
                // Clearing both stops a repeated result from booking again, and next() then moves
                // from PAYMENT to CONFIRMATION.
                paymentIntent = null
                bookingRequest = null
                next()
            }
        }
    }

    /**
     * Example: with no cancellation policy, no consent list and self not selected, null goes to
     * PROFILES, and PROFILES goes to PAYMENT through PLACES.
     */
    private fun getNextBookingStep(currentStep: EventBookingStep?): EventBookingStep = run {
        when (currentStep) {
            null -> {
                // The cancellation step is shown only when the event has a cancellation policy
                if (eventData.cancellationPolicy.isNotEmpty()) {
                    EventBookingStep.CANCELLATION
                } else {
                    getNextBookingStep(EventBookingStep.CANCELLATION)
                }
            }
            EventBookingStep.CANCELLATION -> {
                EventBookingStep.PROFILES
            }
            EventBookingStep.PROFILES -> {
                // PARTICIPATION appears only when some profile needs consent and the
                // update-booking flag is on; it then leads to CONSENT and then to PAYMENT.
                if (participationList.isNotEmpty() && (eventBookingFeatureFlag.value == true)) {
                    EventBookingStep.PARTICIPATION
                } else if (selfSelected && maxPlacesAvailableToLegacyBook > 1) {
                    EventBookingStep.PLACES
                } else {
                    getNextBookingStep(EventBookingStep.PLACES)
                }
            }
            EventBookingStep.PLACES -> {
                EventBookingStep.PAYMENT
            }
            EventBookingStep.CONSENT -> {
                EventBookingStep.PAYMENT
            }
            EventBookingStep.PARTICIPATION -> {
                EventBookingStep.CONSENT
            }
            EventBookingStep.PAYMENT -> {
                EventBookingStep.CONFIRMATION
            }
            EventBookingStep.CONFIRMATION -> {
                EventBookingStep.FINISHED
            }
            else -> {
                EventBookingStep.FINISHED
            }
        }
    }

    private fun createBookingRequest(paymentParams: PaymentParamsDataModel?): MakeEventBookingRequestV2 {
        return MakeEventBookingRequestV2(
            bookFor = selectedUserProfiles.map {
                if (it.userProfileDataModel.id == dataManager.getCurrentLoginUserId()) {
                    MakeEventBookingForWho(MakeEventBookingForWhoType.ME, placesToBook = legacyPlacesToBook.value)
                } else {
                    MakeEventBookingForWho(MakeEventBookingForWhoType.SUB_PROFILE, userId = it.userProfileDataModel.id)
                }
            },
            paymentProvider = paymentParams?.paymentMethod?.paymentProvider,
            packagePurchaseId = paymentParams?.paymentMethod?.purchasePackage?.id,
            membershipPurchaseId = paymentParams?.paymentMethod?.membershipPurchase?.id,
            discountCode = paymentParams?.discountCodeValid?.code,
            receiptEmailAddress = paymentParams?.receiptEmailAddress,
            payWhatYouWant = paymentParams?.payWhatYouWant,
        )
    }

    private suspend fun makeBookingRequest(paymentParams: PaymentParamsDataModel?, fragment: Fragment? = null): EventBookingSuccessDataModel? {
        val bookingRequest = createBookingRequest(paymentParams)
        // A pay-what-you-want value replaces the ticket price for each place. For example, a price
        // of 1500 for 2 places costs 3000 before any discount.
        val costWithoutDiscount = (paymentParams?.payWhatYouWant ?: eventData.ticketPrice) * placesToBook
        val amount = paymentParams?.discountCodeValid?.getCostWithDiscount(costWithoutDiscount) ?: costWithoutDiscount
        val card = paymentParams?.paymentMethod?.card
        // Stripe is used only when a card is chosen and the amount is non-zero; otherwise the
        // booking is sent directly.
        return if (card != null && amount != 0L) {
            // Payment is involved
            if (fragment != null) {
                // 3d secure verification
                val stripePaymentIntentRequest = StripePaymentIntentRequest(
                    amount = amount,
                    currencyCode = eventData.billingCurrency,
                    paymentMethodId = card.id,
                    providerId = eventData.providerId,
                    objectId = eventData.id,
                    objectType = StripePaymentIntentObjectType.EVENT,
                ).apply {
                    // The qualified this is needed because the request has its own placesToBook
                    // property.
                    this.placesToBook = this@EventBookingProcessViewModel.placesToBook
                    this.discountCode = paymentParams?.discountCodeValid?.code
                    this.receiptEmailAddress = paymentParams?.receiptEmailAddress
                }
                val paymentIntent = dataManager.generateStripePaymentIntentSuspend(stripePaymentIntentRequest)
                // The intent id links the booking to the payment, and both objects are kept for
                // handlePaymentIntentResult.
                bookingRequest.paymentIntentId = paymentIntent.paymentIntentId
                this.bookingRequest = bookingRequest
                this.paymentIntent = paymentIntent
                return try {
                    dataManager.bookEvent(eventId = eventId, eventBooking = bookingRequest)
                } catch (t: Throwable) {
                    // A failed booking is passed to Stripe with the fragment for possible
                    // authentication. Returning null keeps makeBooking from advancing.
                    stripeService.authenticatePaymentIntentIfNecessary(paymentIntent, fragment, t)
                    null
                }
            } else {
                // A card payment needs a fragment. This throw reaches makeBooking's catch, which
                // releases the reservation.
                throw MessageException("Something went wrong")
            }
        } else {
            // No card or nothing to pay
            dataManager.bookEvent(eventId = eventId, eventBooking = bookingRequest)
        }
    }

    /**
     * The factory passes the event id and application into the view model.
     */
    class Factory(
        val eventId: Long,
        private val application: Application?,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EventBookingProcessViewModel(eventId, application) as T
        }
    }

    /**
     * The declaration order is not the flow order; getNextBookingStep sets the real sequence.
     */
    enum class EventBookingStep {
        CANCELLATION,
        PROFILES,
        PARTICIPATION,
        CONSENT,
        PLACES,
        PAYMENT,
        CONFIRMATION,
        FINISHED,
    }
}
