/*
 * ViewModel that drives a multi-step course booking wizard for one course, from the optional
 * cancellation step through profile selection and payment to confirmation. The course and its
 * status come from data manager flows, and a stack of visited steps lets back() return to the
 * previous screen. A booking first reserves the places on the server and then books, either
 * directly or through a Stripe payment intent. If the card needs extra authentication, the intent
 * and request are kept so handlePaymentIntentResult can finish the booking later. A failure after
 * reserving cancels the reservation, and success may auto-follow the provider. start() must finish
 * before next(), back() or any booking call, because they read lateinit course data and the step
 * stack.
 */
package com.talbebex.android.ui.screens.courses.booking

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.mvp.PopupView
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.utils.Event
import com.talbebex.android.data.api.dto.StripePaymentIntentDto
import com.talbebex.android.data.api.request.MakeCourseBookingForWho
import com.talbebex.android.data.api.request.MakeCourseBookingForWhoType
import com.talbebex.android.data.api.request.MakeCourseBookingRequestV3
import com.talbebex.android.data.api.request.StripePaymentIntentObjectType
import com.talbebex.android.data.api.request.StripePaymentIntentRequest
import com.talbebex.android.domain.data_models.CourseBookingSuccessDataModel
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.exceptions.MessageException
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * courseId selects the flows below, while the booking and follow calls use courseData.providerId
 * rather than the providerId passed in here.
 */
class CourseBookingProcessViewModel(
    val courseId: Long,
    val providerId: Long,
    application: Application,
) : BaseViewModel(application) {


    /**
     * Declared in wizard order; getNextBookingStep moves through them in this sequence and may
     * skip CANCELLATION at the start.
     */
    enum class BookingStep {
        CANCELLATION,
        PROFILES,
        PAYMENT,
        CONFIRMATION,
        FINISHED
    }

    private val dataManager = App.appComponent.dataManager
    private val stripeService = App.appComponent.stripeService

    /**
     * Replaced wholesale by setUserProfiles; its size is the number of places reserved and
     * charged.
     */
    private var selectedUserProfiles = listOf<UserProfileDataModel>()

    /**
     * Assigned in start() once the flows emit, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var courseData: CourseDataModel
    lateinit var courseStatusData: CourseStatusDataModel
    var bookingSuccessData: CourseBookingSuccessDataModel? = null

    /**
     * Set only when a card payment needs further authentication, and cleared after
     * handlePaymentIntentResult books successfully; while both are null that method does nothing.
     */
    private var paymentIntent: StripePaymentIntentDto? = null
    private var bookingRequest: MakeCourseBookingRequestV3? = null

    /**
     * Index 0 is the current step: next() pushes at the front and back() removes it.
     */
    private val stepsStack = mutableListOf<BookingStep>()

    val showProgress = MutableLiveData(false)

    /**
     * Separate LiveData for forward and backward moves, so observers can tell the direction of a
     * step change.
     */
    val nextStep = MutableLiveData<BookingStep>()
    val prevStep = MutableLiveData<BookingStep>()

    val closeEvent = MutableLiveData<Event<Unit>>()

    val placesToBook get() = selectedUserProfiles.size

    /**
     * Example: [me] gives false, [me, child] gives true, and [] gives false; for an empty list
     * `size != 1` short-circuits, so first() is never called.
     */
    val includesSubProfiles get() =
        (selectedUserProfiles.size != 1 || selectedUserProfiles.first().id != dataManager.currentLoginUserId) &&
        selectedUserProfiles.isNotEmpty()

    val maxPlacesAvailableToBook get() = courseStatusData.placesAvailable


    /**
     * Nulls are filtered out, so first() in start() suspends until the course is actually present.
     */
    val courseFlow: Flow<CourseDataModel> =
        dataManager.getCourseFlow(courseId)
            .filterNotNull()
            .map { CourseDataModel(it) }

    val courseStatusFlow: Flow<CourseStatusDataModel> =
        dataManager.getCourseStatusFlow(courseId)
            .filterNotNull()
            .map { CourseStatusDataModel(it) }

    val course: LiveData<CourseDataModel> = courseFlow.asLiveData()

    /**
     * combine emits only after both flows have produced a value, then again on every change of
     * either.
     */
    val courseAndStatus: LiveData<Pair<CourseDataModel, CourseStatusDataModel>> =
        combine(courseFlow, courseStatusFlow) { course, courseStatus ->
            Pair(course, courseStatus)
        }.asLiveData()


    /**
     * Suspends for the first course and status values, then seeds the stack. Example: with no
     * cancellation policy and no terms, the first step is PROFILES.
     */
    fun start() {
        viewModelScope.launch {
            courseData = courseFlow.first()
            courseStatusData = courseStatusFlow.first()

            val firstStep = getNextBookingStep(null)
            stepsStack.add(0, firstStep)

            nextStep.value = firstStep
        }
    }

    /**
     * PAYMENT is still pushed for free courses, so after makeBooking succeeds its own next() call
     * moves on from PAYMENT to CONFIRMATION.
     */
    fun next() {
        val nextStep = getNextBookingStep(stepsStack[0])
        stepsStack.add(0, nextStep)

        if (nextStep == BookingStep.PAYMENT && !courseData.paymentRequired) {
            makeBooking()
            return
        }

        this.nextStep.value = nextStep
    }

    /**
     * Needs at least two entries on the stack; with one entry, reading index 0 after removal
     * throws.
     */
    fun back() {
        stepsStack.removeAt(0)
        prevStep.value = stepsStack[0]
    }

    fun cancel() {
        closeEvent.value = Event(Unit)
    }

    fun setUserProfiles(userProfiles: List<UserProfileDataModel>) {
        selectedUserProfiles = userProfiles
        next()
    }


    /*
     * Make payment intent and booking
     */
    fun makeBooking(paymentParams: PaymentParamsDataModel? = null, fragment: Fragment? = null) {
        // Errors rethrown inside the coroutine end up in errorHandler after the local handling
        // below.
        viewModelScope.launch(
            errorHandler
        ) {
            showProgress.value = true
            // If the reservation fails, nothing has been held, so the error is shown and rethrown
            // before any charge is attempted.
            try {
                // Reserve booking on server first
                dataManager.reserveCourseBookingSuspend(courseData.providerId, courseData.id, placesToBook)
            } catch (err: Throwable) {
                showProgress.value = false
                (fragment as? PopupView)?.let { handleError(err, it) }
                throw err
            }

            try {
                // Then charge user
                this@CourseBookingProcessViewModel.bookingSuccessData = makeBookingRequest(courseData, paymentParams, fragment)
            } catch (err: Throwable) {
                // The reservation is released when booking or payment fails; if releasing also
                // fails, that second error is thrown and the first is not shown.
                try {
                    dataManager.cancelReservedCourseBookingSuspend(courseData.providerId, courseData.id)
                } catch (err: Throwable) {
                    showProgress.value = false
                    throw err
                }

                // The finally block hides the progress indicator even though the error is
                // rethrown.
                try {
                    (fragment as? PopupView)?.let { handleError(err, it) }
                    throw err
                } finally {
                    showProgress.value = false
                }
            }

            // Booking is finished
            showProgress.value = false

            // A null result means the card is waiting for authentication, so the wizard stays on
            // PAYMENT until handlePaymentIntentResult completes the booking.
            if (this@CourseBookingProcessViewModel.bookingSuccessData != null) {
                next()

                // Try to follow
                Observable.combineLatest(
                    dataManager
                        .observeUserProviders(dataManager.currentLoginUserId)
                        .take(1),
                    dataManager
                        .observeFeatureFlagEnabled(FeatureFlag.PROVIDER_AUTO_FOLLOW_PURCHASE)
                        .take(1),
                    BiFunction<List<ProviderProfileDataModel>, Boolean, Unit> { providers, autoFollow ->
                        if (autoFollow) {
                            // The provider is followed only when the flag is on and it is not
                            // among the providers observed for the logged-in user; take(1) makes
                            // this a single check.
                            val providerBeforePurchase = providers.singleOrNull { it.id == courseData.providerId }

                            if (providerBeforePurchase == null) {
                                dataManager
                                    .followProvider(courseData.providerId)
                                    .subscribe()
                            }
                        }
                    }
                ).subscribe()
            }
        }
    }

    /**
     * Returns early unless makeBookingRequest left a pending intent and request after a booking
     * attempt that needed authentication.
     */
    fun handlePaymentIntentResult(requestCode: Int, resultCode: Int, data: Intent?, fragment: Fragment?) {
        if (paymentIntent == null || bookingRequest == null) return

        viewModelScope.launch(
            errorHandler
        ) {
            showProgress.value = true

            try {
                // Figure out 3D secure response
                stripeService.handlePaymentIntentResultSuspend(paymentIntent!!, requestCode, data)

                // The stored request already carries the paymentIntentId, so the booking is
                // retried against the same intent.
                bookingSuccessData = dataManager.bookCourse(courseData.providerId, courseData.id, bookingRequest!!)
            } catch (err: Throwable) {
                try {
                    dataManager.cancelReservedCourseBookingSuspend(courseData.providerId, courseData.id)
                } catch (err: Throwable) {
                    showProgress.value = false
                    throw err
                }

                try {
                    handleError(err, fragment as PopupView)
                    throw err
                } finally {
                    showProgress.value = false
                }
            }

            // Booking is finished
            showProgress.value = false

            if (bookingSuccessData != null) {
                // Try to follow
                Observable.combineLatest(
                    dataManager
                        .observeUserProviders(dataManager.currentLoginUserId)
                        .take(1),
                    dataManager
                        .observeFeatureFlagEnabled(FeatureFlag.PROVIDER_AUTO_FOLLOW_PURCHASE)
                        .take(1),
                    BiFunction<List<ProviderProfileDataModel>, Boolean, Unit> { providers, autoFollow ->
                        if (autoFollow) {
                            val providerBeforePurchase = providers.singleOrNull { it.id == courseData.providerId }

                            if (providerBeforePurchase == null) {
                                dataManager
                                    .followProvider(courseData.providerId)
                                    .subscribe()
                            }
                        }
                    }
                ).subscribe()
            }

            // Reset previous tries
            paymentIntent = null
            bookingRequest = null

            // The stack top is still PAYMENT here, so this moves the wizard to CONFIRMATION.
            next()
        }
    }


    /**
     * Loops until a step is chosen; only the null start case can loop twice. Example: null with no
     * policy and no terms sets currentStep to CANCELLATION, and the next pass returns PROFILES.
     * FINISHED falls through to else and stays FINISHED.
     */
    private fun getNextBookingStep(fromStep: BookingStep?) : BookingStep {
        var nextStep: BookingStep? = null

        var currentStep = fromStep

        while (nextStep == null) {
            when (currentStep) {
                BookingStep.CANCELLATION -> {
                    nextStep = BookingStep.PROFILES
                }
                BookingStep.PROFILES -> {
                    nextStep = BookingStep.PAYMENT
                }
                BookingStep.PAYMENT -> {
                    nextStep = BookingStep.CONFIRMATION
                }
                BookingStep.CONFIRMATION -> {
                    nextStep = BookingStep.FINISHED
                }
                null -> {
                    // Without a cancellation policy or terms the cancellation step is skipped
                    if (courseData.hasCancellationPolicy || courseData.hasTerms)
                        nextStep = BookingStep.CANCELLATION
                    else
                        currentStep = BookingStep.CANCELLATION
                }
                else -> {
                    nextStep = BookingStep.FINISHED
                }
            }
        }

        return nextStep
    }

    /**
     * Each selected profile becomes one entry: the logged-in user as ME without an id, and anyone
     * else as SUB_PROFILE with their id. With no payment data, all payment fields are null.
     */
    private fun createBookingRequest(paymentData: PaymentParamsDataModel?): MakeCourseBookingRequestV3 {
        val forWhose = selectedUserProfiles.map {
            if (it.id == dataManager.currentLoginUserId) {
                MakeCourseBookingForWho(
                    who = MakeCourseBookingForWhoType.ME
                )
            } else {
                MakeCourseBookingForWho(
                    who = MakeCourseBookingForWhoType.SUB_PROFILE,
                    userId = it.id
                )
            }
        }

        return MakeCourseBookingRequestV3(
            bookFor = forWhose,
            paymentProvider = paymentData?.paymentMethod?.paymentProvider,
            membershipPurchaseId = paymentData?.paymentMethod?.membershipPurchase?.id,
            discountCode = paymentData?.discountCodeValid?.code,
            receiptEmailAddress = paymentData?.receiptEmailAddress
        )
    }

    private suspend fun makeBookingRequest(
        course: CourseDataModel,
        paymentData: PaymentParamsDataModel?,
        screen: Fragment? = null
    ): CourseBookingSuccessDataModel? {
        val bookingRequest = createBookingRequest(paymentData)

        // Example: price 1500 for 3 places gives 4500 before getCostWithDiscount applies any valid
        // discount code.
        var priceTotal = course.price * placesToBook
        paymentData?.discountCodeValid?.let { priceTotal = it.getCostWithDiscount(priceTotal) }

        // Bookings with no payment data, no card or a zero total skip Stripe and book directly.
        if (paymentData?.paymentMethod?.card == null || priceTotal == 0L) {
            return dataManager.bookCourse(course.providerId, course.id, bookingRequest)
        }

        // A fragment is needed to show the card authentication screen, so card payments cannot
        // proceed without one.
        if (screen == null) {
            throw MessageException("Something went wrong")
        }

        // Paying with a Stripe card
        // we need to create and confirm the payment intent
        val paymentIntentRequest = StripePaymentIntentRequest(
            amount = priceTotal,
            currencyCode = course.billingCurrency!!,
            paymentMethodId = paymentData.paymentMethod.card.id,
            providerId = course.providerId,
            objectId = course.id,
            objectType = StripePaymentIntentObjectType.COURSE,
        ).apply {
            placesToBook = this@CourseBookingProcessViewModel.placesToBook
            discountCode = paymentData.discountCodeValid?.code
            receiptEmailAddress = paymentData.receiptEmailAddress
        }

        // Generate a payment intent

        val paymentIntent = dataManager.generateStripePaymentIntentSuspend(paymentIntentRequest)
        // The request and intent are stored before booking, so handlePaymentIntentResult can reuse
        // them if authentication is required.
        bookingRequest.paymentIntentId = paymentIntent.paymentIntentId
        this.bookingRequest = bookingRequest
        this@CourseBookingProcessViewModel.paymentIntent = paymentIntent

        // On failure the error is passed to stripeService and not rethrown, so makeBooking does
        // not cancel the reservation and instead sees a null result.
        try {
            // Confirm the generated payment intent
            return dataManager.bookCourse(course.providerId, course.id, bookingRequest)
        } catch (err: Throwable) {
            // The payment intent may need further authentication before the booking completes
            stripeService.authenticatePaymentIntentIfNecessary(paymentIntent, screen, err)

            return null
        }
    }


    /**
     * Creates the ViewModel with the course and provider ids, because ViewModelProvider cannot
     * pass constructor arguments by itself.
     */
    class Factory(
        val courseId: Long,
        val providerId: Long,
        private val application: Application
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CourseBookingProcessViewModel(courseId, providerId, application) as T
        }
    }
}
