/*
 * Runs the payment step of a course booking: a course card, a payment method picker, discount code
 * entry, a receipt email field and a book button. User actions are passed to the presenter, which
 * answers through the view methods here to update the widgets. A booking goes either to a host
 * activity that implements OnBookClickListener, found in onAttach, or to a view model shared with
 * the grandparent fragment. The same check chooses the toolbar buttons and whether payment intent
 * results are handled here. New cards come back from CreateCardActivity through a result launcher
 * and are passed to the presenter.
 */
package com.talbebex.android.ui.screens.courses.booking.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.ui.screens.card.CreateCardActivity
import com.talbebex.android.ui.screens.card.CreateCardPreviewLauncher
import com.talbebex.android.ui.screens.courses.CourseCardView
import com.talbebex.android.ui.screens.courses.booking.CourseBookingProcessViewModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.discount_code.DiscountCodeRedeem
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import com.talbebex.android.ui.wigets.payments.PaymentMethodPicker
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CourseBookingPaymentFragment :
    BaseMvpFragment<CourseBookingPaymentPresenter>(),
    CourseBookingPaymentView {

    /**
     * Each view is looked up once, on first access, and needs the fragment's view to exist, or
     * view!! throws.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarTitle by lazy { view!!.findViewById<RobotoTextView>(R.id.toolbar_title) }
    val vToolbarBack by lazy { view!!.findViewById<ImageView>(R.id.toolbar_back) }
    val vToolbarLeft by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vToolbarRight by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_right) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vScrollView by lazy { view!!.findViewById<ScrollView>(R.id.course_booking_scrollview) }
    val vCourseCard by lazy { view!!.findViewById<CourseCardView>(R.id.course_card) }
    val vBookingTerms by lazy { view!!.findViewById<RobotoTextView>(R.id.course_booking_terms) }
    val vPaymentMethodPicker by lazy { view!!.findViewById<PaymentMethodPicker>(R.id.payment_method_picker) }
    val vPaymentMethodsProgressbar by lazy { view!!.findViewById<ProgressBar>(R.id.payment_methods_progressbar) }
    val vDiscountCodeRedeem by lazy { view!!.findViewById<DiscountCodeRedeem>(R.id.discount_code_redeem) }
    val vReceiptEmaillAddress by lazy { view!!.findViewById<EditText>(R.id.receipt_email_address) }
    val vReceiptEmaillAddressContainer by lazy { view!!.findViewById<LinearLayout>(R.id.receipt_email_address_container) }
    val vBookBtn by lazy { view!!.findViewById<RobotoButton>(R.id.book_btn) }
    override val layoutId = R.layout.course_booking_payment_fragment

    /**
     * Besides injection, this field is also assigned in providePresenter, which Moxy calls to
     * create the presenter.
     */
    @Inject @InjectPresenter lateinit var presenter: CourseBookingPaymentPresenter
    /**
     * Scoped to the grandparent fragment, so every fragment under it that asks the same way shares
     * one instance; requireParentFragment throws unless this fragment is nested two levels deep.
     */
    val bookingProcessViewModel: CourseBookingProcessViewModel by viewModels(
        ownerProducer = {
            requireParentFragment().requireParentFragment()
        }
    )

    private var bookClickListener: OnBookClickListener? = null

    /**
     * Null until the presenter field has been set, so callers can check for it without risking an
     * uninitialized lateinit access.
     */
    override val providePresenter: CourseBookingPaymentPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter override fun providePresenter(): CourseBookingPaymentPresenter {
        // The launcher comes from the arguments bundle built by args; the !! throws if the
        // fragment was created without it.
        val launcher = args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)!! as CourseBookingPaymentLauncher
        presenter = CourseBookingPaymentPresenter(launcher)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.course_payment)
        vToolbarRight.visible(false)

        // onAttach runs before onViewCreated, so the listener is already known here. With a host
        // listener, the left button runs onBackPressed; otherwise the back arrow steps back
        // through the shared view model.
        if (bookClickListener != null) {
            vToolbarBack.visible(false)
            vToolbarLeft.visible(true)
            vToolbarLeft.setOnClickListener {
                closeKeyboard()
                onBackPressed()
            }
        } else {
            vToolbarLeft.visible(false)
            vToolbarBack.visible(true)
            vToolbarBack.setOnClickListener {
                closeKeyboard()
                bookingProcessViewModel.back()
            }
        }

        // The presenter gets the email field itself, so it can read and watch that input.
        presenter.initForm(vReceiptEmaillAddress)

        // The card's bindings are tied to the presenter's disposable container, so they are
        // released together with it.
        vCourseCard.prepareBinder {presenter.adapterCompositeDisposable}

        vPaymentMethodPicker.onChanged = {
            presenter.onPaymentMethodChanged(it)
        }
        // The picker stays hidden and the spinner shows until showPaymentMethods delivers the
        // list.
        vPaymentMethodPicker.visible(false)
        vPaymentMethodsProgressbar.visible(true)

        vDiscountCodeRedeem.onValidate = {
            presenter.validateDiscountCode(it)
        }
        vDiscountCodeRedeem.onAdditionalInfoClick = {
            showDiscountCodeAdditionalInfo()
        }

        vBookBtn.setOnClickListener {
            presenter.onBookClicked()
        }

        // A shrinking bottom edge is read as the keyboard opening. For example, a bottom of 1100
        // after 1800 gives 700 > 0, and the focused field is scrolled into view.
        vScrollView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom - bottom > 0) {
                //Keyboard is shown
                if (vDiscountCodeRedeem.redeemCodeControl.hasFocus()) {
                    // Posted so the scroll runs after the new layout pass; the offsets are in
                    // pixels.
                    vScrollView.post { vScrollView.scrollBy(0, vDiscountCodeRedeem.height - 50) }
                } else if (vReceiptEmaillAddress.hasFocus()) {
                    vScrollView.post { vScrollView.scrollBy(0, 35) }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the host activity does not implement the
        // interface.
        bookClickListener = activity as? OnBookClickListener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(bookClickListener == null) {
            //here we can handle payment intent result if no book click listener attached
            bookingProcessViewModel.handlePaymentIntentResult(requestCode, resultCode, data, this)
        }
    }

    override fun showCourse(course: CourseDataModel, courseStatus: CourseStatusDataModel) {
        vCourseCard.showCourse(course, courseStatus)
    }

    override fun scrollToPaymentMethodPosition(pos: Int) {
        // Out-of-range positions are ignored; with 3 adapter items, pos 3 does nothing. After the
        // pager moves, the presenter is told which method is now selected.
        if (vPaymentMethodPicker.adapter.count > pos) {
            vPaymentMethodPicker.vPager.setCurrentItem(pos, true)
            presenter.onPaymentMethodChanged(vPaymentMethodPicker.currentPaymentMethod)
        }
    }

    override fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>) {
        vPaymentMethodPicker.updatePaymentMethods(paymentMethods)
        // The picker stays visible with an empty list if the add-card button is enabled, so a card
        // can still be added.
        vPaymentMethodPicker.visible(paymentMethods.isNotEmpty() ||
                vPaymentMethodPicker.adapter.isEnabledAddCardBtn())
        vPaymentMethodsProgressbar.visible(false)
        // Reports the initial selection, because showing the list does not trigger onChanged on
        // its own.
        presenter.onPaymentMethodChanged(vPaymentMethodPicker.currentPaymentMethod)
    }

    override fun applyDiscountCode(discountCodeValid: DiscountCodeValidDataModel?) {
        vDiscountCodeRedeem.setDiscountCodeValid(discountCodeValid)
    }

    override fun showDiscountCodeErrorMessage(message: String?) {
        vDiscountCodeRedeem.showErrorMessage(message)
    }

    override fun enableAddCardButton(enable: Boolean) {
        vPaymentMethodPicker.adapter.enableAddCardButton(enable)
    }

    override fun showCreatePaymentCardScreen() {
        with (Intent(context, CreateCardActivity::class.java)) {
            // Writes the card screen's launcher arguments into the intent before it is launched
            // for a result.
            CreateCardActivity.args(CreateCardPreviewLauncher(true)).invoke(this)
            getNewPaymentCard.launch(this)
        }
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    /**
     * Uses the same split as the toolbar: the host activity books if it listens, otherwise the
     * shared view model does.
     */
    override fun makeBooking(paymentParams: PaymentParamsDataModel) {
        if (bookClickListener != null) {
            bookClickListener?.onBookClicked(paymentParams)
        } else {
            bookingProcessViewModel.makeBooking(paymentParams, this)
        }
    }

    override fun updateBookButtonState(enabled: Boolean) {
        vBookBtn.isEnabled = enabled
    }

    override fun updateBookButtonText(text: String) {
        vBookBtn.text = text
    }

    override fun updateBookingTerms(text: String) {
        vBookingTerms.text = text
    }

    override fun updateDiscountCodeRedeemVisibility(visible: Boolean) {
        // INVISIBLE keeps the widget's space in the layout, so hiding it does not shift the views
        // below.
        if (visible) {
            vDiscountCodeRedeem.visibility = View.VISIBLE
        } else {
            vDiscountCodeRedeem.visibility = View.INVISIBLE
        }
    }

    override fun updateReceiptEmailAddressVisibility(visible: Boolean) {
        if (visible) {
            vReceiptEmaillAddressContainer.visibility = View.VISIBLE
            // Clearing focus keeps the newly shown field from grabbing the keyboard.
            vReceiptEmaillAddress.clearFocus()
        } else {
            vReceiptEmaillAddressContainer.visibility = View.INVISIBLE
        }
    }

    private fun showDiscountCodeAdditionalInfo() {
        // A null discount or an empty info text shows nothing.
        val info = presenter.discountCodeValid?.additionalInfo ?: ""
        if (info.isNotEmpty()) showSimplePopup(
                DefaultPopupPreviewLauncher("Additional information", info, "OK"))
    }

    /**
     * Registered in a property initializer, while the fragment is being constructed, as the
     * Activity Result API requires. A result of OK that carries data reads the card token, where
     * !! throws if the extra is missing, and the save flag, which defaults to false, then books
     * with the new card.
     */
    val getNewPaymentCard: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        it.data?.let { intent ->
            if(it.resultCode == Activity.RESULT_OK) {
                val cardToken = intent.getStringExtra(CreateCardActivity.EXTRA_RESULT)!!
                val isSave = intent.getBooleanExtra("EXTRA_SAVE_CARD", false)
                presenter.bookWithNewPaymentMethod(cardToken, isSave)
            }
        }

        // Cancellation is reported even when no data comes back. Result codes other than OK and
        // CANCELED are ignored.
        if(it.resultCode == Activity.RESULT_CANCELED) {
            presenter.cancelAddingNewPaymentMethod()
        }
    }

    /**
     * Implemented by a host activity that wants to perform the booking itself instead of the
     * shared view model.
     */
    interface OnBookClickListener {
        fun onBookClicked(paymentParams: PaymentParamsDataModel)
    }

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * Use this, or put args into the arguments, since providePresenter needs the launcher from
         * the bundle.
         */
        fun newInstance(previewLauncher: CourseBookingPaymentLauncher) =
            CourseBookingPaymentFragment().apply {
                arguments = args(previewLauncher)
            }

        fun args(previewLauncher: CourseBookingPaymentLauncher): Bundle = Bundle().apply {
            putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
        }
    }
}
