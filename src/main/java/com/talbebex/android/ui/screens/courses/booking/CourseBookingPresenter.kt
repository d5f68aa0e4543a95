/*
 * Runs a course booking as a sequence of screens, then reserves the place, saves the customer
 * details and books, paying by card through Stripe when needed. The course and its status are
 * loaded once at construction, and from them the list of steps is built; `nextBookingStep` walks
 * that list and tells the view which screen to show. Screens report back through
 * `saveCustomerRecord` and `saveParticipationWaiver`, which store data and advance. The final
 * `PAYMENT` step leads to `makeBooking`, whose chain cancels the reservation on any failure. Card
 * payments that need extra confirmation finish in `onActivityResult`, using the intent and request
 * stored by `makeBookingRequest`.
 */
package com.talbebex.android.ui.screens.courses.booking

import android.app.Activity
import android.content.Intent

import com.talbebex.android.App
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.stripe.StripeService
import com.talbebex.android.data.api.dto.StripePaymentIntentDto
import com.talbebex.android.data.api.request.MakeCourseBookingRequest
import com.talbebex.android.data.api.request.StripePaymentIntentObjectType
import com.talbebex.android.data.api.request.StripePaymentIntentRequest
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.data_models.CourseBookingSuccessDataModel
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.exceptions.MessageException
import com.talbebex.android.ui.screens.courses.booking.payment.CourseBookingPaymentLauncher
import com.talbebex.android.ui.screens.courses.booking.result.CourseBookingResultLauncher
import com.talbebex.android.ui.screens.participation.consent.CourseParticipationConsentLauncher

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class CourseBookingPresenter(
    val launcher: CourseBookingLauncher,
    val stripeService: StripeService = App.appComponent.stripeService
) : BasePresenter<CourseBookingView>() {

    enum class CourseBookingStep {
        CANCELLATION,
        CONTACTS,
        WAIVER,
        QUESTIONNAIRE,
        PAYMENT
    }

    // Current booking information
    private var course: CourseDataModel? = null
    /**
     * These fields are null until `updateCourse` has loaded data or the user has finished the
     * matching step.
     */
    private var courseStatus: CourseStatusDataModel? = null
    private var currentBookingStep: CourseBookingStep? = null
    private var customerRecordRequest: UpdateCustomerRecordRequest? = null
    private var courseBookingSuccessData: CourseBookingSuccessDataModel? = null
    private var participationWaiverId: Long? = null
    private var bookingRequest: MakeCourseBookingRequest? = null
    /**
     * `bookingRequest` and `paymentIntent` are set only on the card path of `makeBookingRequest`,
     * and are cleared after `onActivityResult` has used them.
     */
    private var paymentIntent: StripePaymentIntentDto? = null
    private var bookingSteps = arrayListOf<CourseBookingStep>()
    /**
     * -1 means no step has been shown yet, so the first `nextBookingStep` call moves to index 0.
     */
    private var currentBookingStepIndex = -1

    init {
        // Loading starts at construction, and the first screen appears once both the course and
        // its status have arrived.
        updateCourse()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returns without doing anything unless a card payment intent and booking request are
        // waiting from `makeBookingRequest`.
        val course = course ?: return
        val paymentIntent = paymentIntent ?: return
        val bookingRequest = bookingRequest ?: return


        // Uses the Stripe result for the stored intent to book the course, then shows the
        // confirmation. If any step fails, the reserved place is released and the original error
        // is passed on.
        val disposable = stripeService
            .handlePaymentIntentResult(paymentIntent, requestCode, data)
            .observeOn(Schedulers.newThread())
            .flatMapCompletable {
                bookCourse(
                    course = course,
                    bookingRequest = bookingRequest
                )
                    .doOnComplete {
                        showConfirmationScreen()
                    }
            }
            .onErrorResumeNext {
                dataManager
                    .cancelReservedCourseBooking(
                        providerId = course.providerId,
                        courseId = course.id
                    )
                    .andThen(Completable.error(it))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Clearing these fields means a later activity result cannot book the same request
                // a second time.
                this.paymentIntent = null
                this.bookingRequest = null
                viewState.showProgress(false)
            }
        bindSubscribe(disposable)
    }

    fun nextBookingStep() {
        // At the last step the index stays where it is, so calling again shows the same screen
        // again. Example: for the steps [CANCELLATION, PAYMENT], successive calls move the index
        // from -1 to 0 and then to 1, and every call after that repeats PAYMENT.
        if (currentBookingStepIndex < bookingSteps.size - 1) {
            currentBookingStepIndex++
            currentBookingStep = bookingSteps[currentBookingStepIndex]
        }
        when (currentBookingStep) {
            CourseBookingStep.CANCELLATION -> viewState.showCancellationScreen(
                launcher = launcher
            )
            CourseBookingStep.CONTACTS -> viewState.showParticipationInformationScreen(
                CourseParticipationConsentLauncher(
                    courseId = launcher.courseId,
                    providerId = launcher.providerId
                )
            )
            CourseBookingStep.WAIVER -> viewState.showParticipationWaiverScreen(
                CourseParticipationConsentLauncher(
                    courseId = launcher.courseId,
                    providerId = launcher.providerId,
                    showHeader = currentBookingStepIndex == 0
                )
            )
            CourseBookingStep.QUESTIONNAIRE -> viewState.showParticipationQuestionnaireScreen(
                CourseParticipationConsentLauncher(
                    courseId = launcher.courseId,
                    providerId = launcher.providerId,
                    showHeader = currentBookingStepIndex == 0
                )
            )
            CourseBookingStep.PAYMENT -> showPaymentScreen()
            null -> Unit
        }
    }

    fun saveCustomerRecord(updateCustomerRecordRequest: UpdateCustomerRecordRequest) {
        this.customerRecordRequest = updateCustomerRecordRequest
        nextBookingStep()
    }

    /**
     * Stores the waiver and, when additional information is given, adds it to the customer record.
     * If a record already exists, every field is copied and only the additional information is
     * replaced. Otherwise a new record is made holding just that text. A null text leaves the
     * record as it was.
     */
    fun saveParticipationWaiver(waiverId: Long, additionalInformation: String?) {
        participationWaiverId = waiverId
        if (additionalInformation != null) {
            this.customerRecordRequest = if (customerRecordRequest != null) {
                UpdateCustomerRecordRequest(
                    customerRecordRequest!!.emailAddress,
                    customerRecordRequest!!.telephone,
                    customerRecordRequest!!.dob,
                    customerRecordRequest!!.emergencyName,
                    customerRecordRequest!!.emergencyRelationship,
                    customerRecordRequest!!.emergencyTelephone,
                    customerRecordRequest!!.emergencyEmailAddress,
                    additionalInformation,
                    customerRecordRequest!!.address
                )
            } else {
                UpdateCustomerRecordRequest(
                    participationWaiverAdditionalInformation = additionalInformation
                )
            }
        }
        nextBookingStep()
    }

    fun makeBooking(paymentParams: PaymentParamsDataModel? = null, activity: Activity? = null) {
        // Returns before the progress indicator is shown, so an offline call or a course that
        // hasn't loaded yet leaves the screen unchanged.
        if (!checkInternetConnections()) {
            return
        }

        val course = course ?: return

        viewState.showProgress(show = true)
        // Order matters: the place is reserved first, then the customer record and the waiver
        // agreement are saved when present, and only then is the booking made. Any error along the
        // way cancels the reservation and is passed on after that.
        val disposable = dataManager.reserveCourseBooking(
            providerId = launcher.providerId,
            courseId = launcher.courseId
        )
            .andThen(
                customerRecordRequest?.let {
                    dataManager.updateUserCustomerRecord(
                        providerId = launcher.providerId,
                        customerRecordUpdateModel = it
                    )
                } ?: Completable.complete()
            )
            .andThen(
                (participationWaiverId?.let {
                    dataManager.updateUserCustomerRecordParticipationWaiverAgreement(
                        providerId = launcher.providerId,
                        waiverId = it
                    )
                } ?: Completable.complete())
            )
            .observeOn(Schedulers.newThread())
            .andThen(makeBookingRequest(course, paymentParams, activity))
            .onErrorResumeNext {
                dataManager
                    .cancelReservedCourseBooking(
                        providerId = course.providerId,
                        courseId = course.id
                    )
                    .andThen(Completable.error(it))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                viewState.showProgress(show = false)
                showConfirmationScreen()
            }
            .doOnError {
                viewState.showProgress(false)
            }
        bindSubscribe(disposable)
    }

    /**
     * Releases the place reserved for this course, for example when the user leaves before the
     * booking is finished.
     */
    fun cancelReservation() {
        bindSubscribe(
            dataManager.cancelReservedCourseBooking(
                providerId = launcher.providerId,
                courseId = launcher.courseId
            )
        )
    }

    private fun updateCourse() {
        // `combineLatest` emits only after both sources have produced a value, and `take(1)` keeps
        // just that first pair, so the steps are computed once.
        val disposable = Observable.combineLatest(
            dataManager.observeCourse(launcher.courseId).filterOutOptional(),
            dataManager.observeCourseStatus(launcher.courseId).filterOutOptional()
        ) { course: CourseDataModel, courseStatus: CourseStatusDataModel ->
            Pair(course, courseStatus)
        }.take(1)
            .doOnNext {
                course = it.first
                courseStatus = it.second
                bookingSteps = getBookingSteps(it.first, it.second)
                nextBookingStep()
            }
        bindSubscribe(disposable)
    }

    private fun getBookingSteps(
        course: CourseDataModel,
        courseStatus: CourseStatusDataModel,
        canSkipCancellation: Boolean = true
    ): java.util.ArrayList<CourseBookingStep> {
        val steps = arrayListOf<CourseBookingStep>()
        // PAYMENT is always the last step, and the other steps are added only when needed.
        // Example: a course that has terms and requires a waiver gives [CANCELLATION, WAIVER,
        // PAYMENT]. With the default `canSkipCancellation = true`, CANCELLATION appears only when
        // the course has a cancellation policy or terms.
        if (!canSkipCancellation || (course.hasCancellationPolicy || course.hasTerms)) {
            steps.add(CourseBookingStep.CANCELLATION)
        }
        if (courseStatus.participationConsent?.personalInformationRequired == true) {
            steps.add(CourseBookingStep.CONTACTS)
        }
        if (courseStatus.participationConsent?.participationWaiverRequired == true) {
            steps.add(CourseBookingStep.WAIVER)
        }
        if (courseStatus.participationConsent?.participationQuestionnaireRequired == true) {
            steps.add(CourseBookingStep.QUESTIONNAIRE)
        }
        steps.add(CourseBookingStep.PAYMENT)
        return steps
    }

    private fun showPaymentScreen() {
        // Requires `course` to be set. Reaching this step through `nextBookingStep` means
        // `updateCourse` has already stored it.
        val course = course!!
        val canBookNow = canBookNow(course)
        // A free course skips the payment screen and is booked straight away with no payment
        // parameters.
        if (canBookNow) {
            makeBooking()
            return
        }
        val paymentLauncher = CourseBookingPaymentLauncher(
            providerId = launcher.providerId,
            courseId = launcher.courseId,
            receiptEmailAddress = customerRecordRequest?.emailAddress
        )
        viewState.showPaymentScreen(paymentLauncher)
    }

    private fun showConfirmationScreen() {
        val resultLauncher = CourseBookingResultLauncher(
            launcher.providerId,
            launcher.courseId,
            sponsoredPromotionViewId = courseBookingSuccessData?.getSponsoredPromotionViewId()
        )
        viewState.showConfirmationScreen(resultLauncher)
    }

    private fun canBookNow(course: CourseDataModel): Boolean {
        return course.price == 0L
    }

    /**
     * Any field whose part of `paymentParams` is null stays null, and a free booking has every
     * field null.
     */
    private fun createBookingRequest(paymentParams: PaymentParamsDataModel?): MakeCourseBookingRequest {
        return MakeCourseBookingRequest(
            paymentProvider = paymentParams?.paymentMethod?.paymentProvider,
            membershipPurchaseId = paymentParams?.paymentMethod?.membershipPurchase?.id,
            discountCode = paymentParams?.discountCodeValid?.code,
            receiptEmailAddress = paymentParams?.receiptEmailAddress
        )
    }

    private fun makeBookingRequest(
        course: CourseDataModel,
        paymentParams: PaymentParamsDataModel?,
        activity: Activity? = null
    ): Completable {
        val request = createBookingRequest(
            paymentParams = paymentParams
        )
        // The amount charged is the price after any valid discount. Example: with a price of 1000
        // and a discount that brings it to 0, the card path is skipped and the course is booked
        // directly.
        var coursePrice: Long = course.price
        if (paymentParams?.discountCodeValid != null) {
            coursePrice = paymentParams.discountCodeValid.getCostWithDiscount(coursePrice)
        }
        val card = paymentParams?.paymentMethod?.card
        return if (card != null && coursePrice != 0L) {
            // Without an activity the payment can't be confirmed, so the chain fails, and
            // `makeBooking` then cancels the reservation.
            if (activity == null) {
                Completable.error(MessageException("Something went wrong"))
            } else {
                val paymentIntentRequest = StripePaymentIntentRequest(
                    amount = coursePrice,
                    currencyCode = course.billingCurrency!!,
                    paymentMethodId = card.id,
                    providerId = course.providerId,
                    objectId = course.id,
                    objectType = StripePaymentIntentObjectType.COURSE
                )
                paymentIntentRequest.discountCode = paymentParams?.discountCodeValid?.code
                paymentIntentRequest.receiptEmailAddress = paymentParams?.receiptEmailAddress
                dataManager
                    .generateStripePaymentIntent(paymentIntentRequest)
                    .flatMapCompletable {
                        // The intent id is attached to the request, and both are stored so that
                        // `onActivityResult` can finish the booking. If the first booking attempt
                        // fails, the intent, the activity and the error are passed to
                        // `authenticatePaymentIntentIfNeed`.
                        request.paymentIntentId = it.paymentIntentId
                        this.bookingRequest = request
                        this.paymentIntent = it
                        bookCourse(course, request)
                            .onErrorResumeNext { e: Throwable ->
                                stripeService
                                    .authenticatePaymentIntentIfNeed(
                                        it,
                                        activity,
                                        e
                                    )
                            }
                    }
            }
        } else {
            bookCourse(
                course, request
            )
        }
    }

    private fun bookCourse(course: CourseDataModel, bookingRequest: MakeCourseBookingRequest): Completable {
        return dataManager
            .bookCourse(
                course.providerId,
                course.id,
                bookingRequest
            )
            .doOnSuccess {
                // Kept so that `showConfirmationScreen` can pass the sponsored promotion view id
                // to the result screen. The success value itself is then dropped, leaving only
                // completion or an error.
                courseBookingSuccessData = it
            }
            .ignoreElement()
    }
}
