/*
 * A Moxy presenter that runs the course booking payment screen. It combines the course, course
 * status, payment method list and user email streams into view updates. It keeps the book button's
 * enabled state and label in step with the chosen payment method, the discount code and the
 * receipt email form. initForm must run before attachView, because attachView reads the lateinit
 * form. Booking either asks the view to create a new card first and resumes in
 * bookWithNewPaymentMethod, or goes straight to makeBooking, which passes a PaymentParamsDataModel
 * to the view.
 */
package com.talbebex.android.ui.screens.courses.booking.payment

import android.widget.EditText

import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.forms.Form
import com.talbebex.android.base.forms.FormControl
import com.talbebex.android.base.forms.validators.EmailValidator
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.DiscountCodeValidFor
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.TempPaymentCardDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import moxy.InjectViewState

@InjectViewState
class CourseBookingPaymentPresenter(val launcher: CourseBookingPaymentLauncher) : BasePresenter<CourseBookingPaymentView>() {

    /**
     * Filled by observeCourse; getBookingCost and validateDiscountCode dereference it with !!, so
     * both need the first course emission to have arrived.
     */
    var courseData: CourseDataModel? = null
    var courseStatusData: CourseStatusDataModel? = null
    /**
     * Id of a card added during this booking; the next payment method list emission scrolls to it.
     * Picking a method by hand clears it.
     */
    var scrollToPaymentMethodId: String? = null

    lateinit var form: Form
    var paymentMethod: PaymentMethodDataModel? = null
    /**
     * Book is disabled while discountCodeError is set or discountCodePending is true;
     * discountCodeValid only affects cost when the payment method supports discount codes.
     */
    var discountCodeValid: DiscountCodeValidDataModel? = null
    var discountCodeError: Throwable? = null
    var discountCodePending: Boolean = false

    init {
        // These requests start at construction; their results reach the screen through the observe
        // streams subscribed in attachView.
        bindSubscribe(dataManager.requestCourseAvailablePaymentMethods(launcher.providerId, launcher.courseId, launcher.placesToBook, launcher.includesSubProfiles))
        bindSubscribe(dataManager.requestUserCustomerRecords())
    }

    /**
     * After subscribing, the current presenter fields are pushed so the attached view shows the
     * present button and visibility state.
     */
    override fun attachView(view: CourseBookingPaymentView?) {
        super.attachView(view)
        observeCourse()
        observePaymentMethods()
        observeUserEmailAddress(launcher.providerId)
        updateBookButtonState()
        updateBookButtonText()
        updateReceiptEmailAddressVisibility()
        updateDiscountCodeRedeemVisibility()
    }

    fun initForm(emailAddress: EditText) {
        form = Form(
                mapOf(
                        "emailAddress" to FormControl(
                                emailAddress,
                                null,
                                listOf(EmailValidator())
                        )
                )
        )

        // Book is recomputed whenever the email field's validity changes.
        bindSubscribe(form.isValidChanges.doOnNext {
            updateBookButtonState()
        }, "form")
    }

    fun onPaymentMethodChanged(paymentMethod: PaymentMethodDataModel?) {
        this.paymentMethod = paymentMethod
        // A manual choice replaces any pending scroll to a newly added card.
        scrollToPaymentMethodId = null
        updateBookButtonState()
        updateDiscountCodeRedeemVisibility()
        updateReceiptEmailAddressVisibility()
        updateBookButtonText()
    }

    fun validateDiscountCode(discountCode: String? = null) {
        // The previous result is dropped even when the connectivity check then returns early.
        discountCodeValid = null
        if (!checkInternetConnections()) return
        // A null or empty code removes the discount, so the button text goes back to the full
        // price.
        if (discountCode == null || discountCode == "") {
            discountCodeValid = null
            discountCodeError = null
            viewState.applyDiscountCode(null)
            updateBookButtonText()
            updateBookButtonState()
            return
        }

        // Book stays disabled until the request below finishes.
        discountCodePending = true
        updateBookButtonState()

        dataManager.validateProviderDiscountCode(
                launcher.providerId, discountCode, DiscountCodeValidFor.COURSES, courseData!!.id
        )
                .doOnSuccess { discountCodeValid ->
                    this.discountCodeValid = discountCodeValid
                    discountCodeError = null
                    viewState.applyDiscountCode(discountCodeValid)
                }
                .doOnError { e ->
                    discountCodeValid = null
                    discountCodeError = e
                    viewState.showDiscountCodeErrorMessage(e.message)
                }
                .doFinally {
                    discountCodePending = false
                    updateBookButtonText()
                    updateBookButtonState()
                }
                .subscribe()
    }

    fun onBookClicked() {
        if (!checkInternetConnections()) return
        val bookingCost = getBookingCost()
        // A new card is only collected when there is something to pay. For example, price 1000
        // with 2 places is 2000; if a code brings that to 0, booking goes ahead without a card.
        if (paymentMethod?.newCard != null && bookingCost > 0) {
            viewState.showProgress(true)
            // Progress stays visible until bookWithNewPaymentMethod or
            // cancelAddingNewPaymentMethod hides it.
            viewState.showCreatePaymentCardScreen()
            return
        }

        makeBooking()
    }

    fun bookWithNewPaymentMethod(paymentMethodId: String, saveCard: Boolean) {
        viewState.showProgress(false)
        // Kept so the refreshed payment method list scrolls to the new card.
        scrollToPaymentMethodId = paymentMethodId

        if (!saveCard) {
            // A card the user chose not to save is wrapped as a temporary card. A saved card is
            // fetched instead, and booking proceeds only if it is present.
            paymentMethod = PaymentMethodDataModel(TempPaymentCardDataModel(paymentMethodId))
            makeBooking()
            return
        }

        bindSubscribe(doIfPresent(dataManager.getPaymentCard(paymentMethodId)) {
            paymentMethod = PaymentMethodDataModel(it)
            makeBooking()
        }
        )
    }

    fun cancelAddingNewPaymentMethod() {
        viewState.showProgress(false)
    }

    private fun observeCourse() {
        bindAttachedSubscribe(Observable.combineLatest(
                dataManager.observeCourse(launcher.courseId).filterOutOptional(),
                dataManager.observeCourseStatus(launcher.courseId).filterOutOptional(),
                BiFunction<CourseDataModel, CourseStatusDataModel, Pair<CourseDataModel, CourseStatusDataModel>> { course, courseStatus ->
                    course to courseStatus
                }
        ).doOnNext {
            courseData = it.first
            courseStatusData = it.second
            viewState.showCourse(it.first, it.second)
            // Adding a card is only possible when the course offers the "stripe" method.
            viewState.enableAddCardButton(it.first.hasPaymentMethod("stripe"))

            // Fills the terms text with remaining and total event counts, for example 3 and 10.
            val bookingTerms = application.getString(
                    R.string.course_booking_terms,
                    it.second.eventsRemainingCount.toString(),
                    it.first.eventCount.toString()
            )

            viewState.updateBookingTerms(bookingTerms)
            updateBookButtonText()
        })
    }

    private fun observePaymentMethods() {
        bindAttachedSubscribe(dataManager.observeCourseAvailablePaymentMethods(launcher.courseId).doOnNext { paymentMethods ->
            viewState.showPaymentMethods(paymentMethods)

            scrollToPaymentMethodId?.run {
                // indexOfFirst gives -1 when no card matches, and scrollToTargetPaymentMethod
                // ignores that.
                val pos = paymentMethods.indexOfFirst {
                    it.card?.id == scrollToPaymentMethodId
                }
                scrollToTargetPaymentMethod(pos)
            }
        })
    }

    private fun observeUserEmailAddress(providerId: Long) {
        bindAttachedSubscribe(Observable.combineLatest(
                dataManager.observeUserProfile(dataManager.getCurrentLoginUserId()),
                dataManager.observeUserCustomerRecord(providerId),
                BiFunction<Optional<UserProfileDataModel>, Optional<CustomerRecordModel>, String> { userProfile, customerRecord ->
                    customerRecord.ifNull?.emailAddress ?: userProfile.ifNull?.emailAddress ?: ""
                }
        ).doOnNext { emailAddress ->
            form["emailAddress"]?.value = launcher.receiptEmailAddress ?: emailAddress
        })
    }

    private fun scrollToTargetPaymentMethod(pos: Int) {
        // Cleared before the position check, so the scroll is attempted once whether or not the
        // card was found.
        scrollToPaymentMethodId = null
        if (pos == -1) return
        viewState.scrollToPaymentMethodPosition(pos)
    }

    private fun getBookingCost(): Long {
        // Per-place price times places, for example 500 × 3 = 1500. The discount only applies when
        // the method supports codes and one was validated.
        var cost = courseData!!.price * launcher.placesToBook
        if (paymentMethod?.supportsDiscountCodes == true && discountCodeValid != null) {
            cost = discountCodeValid!!.getCostWithDiscount(cost)
        }

        return cost
    }

    private fun makeBooking() {
        // The discount and receipt address are sent only when the selected method supports them,
        // matching what the view showed.
        val emailAddressToSend = form["emailAddress"]?.value as String?
        viewState.makeBooking(
                PaymentParamsDataModel(
                        paymentMethod,
                        when {
                            paymentMethod?.supportsDiscountCodes == true -> discountCodeValid
                            else -> null
                        },
                        when {
                            paymentMethod?.supportsReceiptAddress == true -> emailAddressToSend
                            else -> null
                        }
                )
        )
    }

    private fun updateBookButtonState() {
        // Enabled only with an enabled method selected, no discount error or pending check, and a
        // valid email form.
        val isGoodToGo = !(paymentMethod == null || paymentMethod!!.disabled
                || discountCodeError != null || discountCodePending || !form.isValid)
        viewState.updateBookButtonState(isGoodToGo)
    }

    private fun updateDiscountCodeRedeemVisibility() {
        viewState.updateDiscountCodeRedeemVisibility(paymentMethod?.supportsDiscountCodes == true)
    }

    private fun updateReceiptEmailAddressVisibility() {
        viewState.updateReceiptEmailAddressVisibility(paymentMethod?.supportsReceiptAddress == true)
    }

    private fun updateBookButtonText() {
        // With no course yet, the safe call skips getBookingCost and its !!, leaving bookingPrice
        // null and the plain book label.
        val bookingPrice = courseData?.getCostFormatted(getBookingCost())
        viewState.updateBookButtonText(
                when {
                    // Package and membership purchases use the package label instead of a price.
                    paymentMethod?.purchasePackage != null -> application.getString(R.string.course_book_with_package)
                    paymentMethod?.membershipPurchase != null -> application.getString(R.string.course_book_with_package)
                    bookingPrice.isNullOrEmpty() -> application.getString(R.string.course_book_course)
                    else -> application.getString(R.string.course_book_with_price, bookingPrice)
                }
        )
    }

}
