/*
 * Shows the payment step of an event booking: the event card, the payment method picker, the
 * discount code, optional ticket price and receipt e-mail fields, the cost and the book button.
 * The Moxy presenter is built from the parcelable launcher in the fragment arguments and drives
 * the screen through the BookingPaymentsView callbacks; clicks and bound form controls flow back
 * to it. onAttach picks one of two modes. If the host activity implements OnBookClickListener, the
 * booking is handed to that activity. Otherwise the EventBookingProcessViewModel scoped to the
 * grandparent fragment handles back navigation, booking and payment intent results. Data is
 * refetched on every resume.
 */
package com.talbebex.android.ui.screens.events.booking.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels

import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.forms.bind
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.card.CreateCardActivity
import com.talbebex.android.ui.screens.card.CreateCardPreviewLauncher
import com.talbebex.android.ui.screens.events.EventItemView
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel
import com.talbebex.android.ui.screens.packages.list.EventPackagesPreviewLauncher
import com.talbebex.android.ui.screens.packages.list.PackagesActivity
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.wigets.PriceEditText
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.discount_code.DiscountCodeRedeem
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import com.talbebex.android.ui.wigets.payments.PaymentMethodPicker

import java.util.HashMap

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class BookingPaymentsFragment : BaseMvpFragment<BookingPaymentsPresenter>(), BookingPaymentsView {
    override val layoutId: Int = R.layout.booking_preview_fragment

    /**
     * A host activity that implements this takes over the booking: makeBooking then forwards the
     * payment params to it and skips the shared view model.
     */
    interface OnBookClickListener {
        fun onBookClicked(paymentParams: PaymentParamsDataModel)
    }

    /**
     * Both are filled from showEvent and showProvider, and stay null until the presenter delivers
     * them.
     */
    var eventDataModel: EventDataModel? = null
    var providerDataModel: ProviderProfileDataModel? = null
    /**
     * Set in onAttach; null selects the embedded mode, which routes back, booking and activity
     * results through eventBookingProcessViewModel.
     */
    var onBookClickListener: OnBookClickListener? = null
    /**
     * The view model is owned by the parent of the parent fragment, so it is shared with every
     * fragment that scopes it to that same owner. requireParentFragment throws if this fragment is
     * not nested two levels deep.
     */
    val eventBookingProcessViewModel: EventBookingProcessViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    @Inject
    @InjectPresenter
    lateinit var presenter: BookingPaymentsPresenter

    /**
     * Moxy calls this to create the presenter. The !! throws if the fragment was not created
     * through newInstance or bundle. The field is assigned here too, so it is usable before Moxy's
     * binder runs.
     */
    @ProvidePresenter
    override fun providePresenter(): BookingPaymentsPresenter {
        val previewLauncher = args.getParcelable<EventBookingPaymentPreviewLauncher>(ARG_PREVIEW_LAUNCHER)!!

        presenter = BookingPaymentsPresenter(previewLauncher)
        return presenter
    }

    /**
     * Returns null until the presenter has been created or bound, because reading an uninitialized
     * lateinit property would throw.
     */
    override val providePresenter get() = if (::presenter.isInitialized) presenter else null

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created. The launch happens in showCreatePaymentsScreen.
     */
    val getNewPaymentCard = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val resultCode = result.resultCode

        if (resultCode == Activity.RESULT_OK && data != null) {
            // The !! throws if the card screen returns OK without the EXTRA_RESULT string; a
            // missing save flag counts as false.
            val result = data.getStringExtra("EXTRA_RESULT")!!
            val saveCardState = data.getBooleanExtra("EXTRA_SAVE_CARD", false)
            presenter.bookWithNewPaymentMethod(result, saveCardState)
        }

        // Any other result code, or OK with null data, leaves the presenter untouched.
        if (resultCode == Activity.RESULT_CANCELED) {
            presenter.cancelAddingNewPaymentMethod()
        }
    }

    /**
     * Each view is looked up on first access and then cached; view!! throws if the first access
     * happens while the fragment has no view.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarBack by lazy { view!!.findViewById<ImageView>(R.id.toolbar_back) }
    val vToolbarLeft by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vToolbarRight by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_right) }

    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vScrollView by lazy { view!!.findViewById<ScrollView>(R.id.event_booking_scrollview) }
    val vBookingCost by lazy { view!!.findViewById<RobotoTextView>(R.id.event_booking_cost) }
    val vBookBtn by lazy { view!!.findViewById<RobotoButton>(R.id.fragment_payment_event_book_btn) }
    val vDiscountCodeRedeem by lazy { view!!.findViewById<DiscountCodeRedeem>(R.id.event_booking_discount_code_redeem) }
    val vPaymentMethodPicker by lazy { view!!.findViewById<PaymentMethodPicker>(R.id.event_booking_payment_method_picker) }
    val vPaymentMethodsProgressbar by lazy { view!!.findViewById<ProgressBar>(R.id.event_booking_payment_methods_progressbar) }

    val vContainerBuyAPackage by lazy { view!!.findViewById<LinearLayout>(R.id.container_buy_a_package) }
    val vNewBuyAPackageBtn by lazy { view!!.findViewById<RobotoButton>(R.id.new_buy_a_package_btn) }
    val vBuyPackageBtn by lazy { view!!.findViewById<RobotoButton>(R.id.event_booking_buy_package) }
    val vEventCard by lazy { view!!.findViewById<EventItemView>(R.id.post_section_object_event_root) }

    val vReceiptEmailAddress by lazy { view!!.findViewById<EditText>(R.id.receipt_email_address) }
    val vReceiptEmailAddressContainer by lazy { view!!.findViewById<LinearLayout>(R.id.receipt_email_address_container) }

    val vTicketPrice by lazy { view!!.findViewById<PriceEditText>(R.id.ticket_price) }
    val vTicketPriceLabel by lazy { view!!.findViewById<RobotoTextView>(R.id.ticket_price_label) }
    val vTicketPriceContainer by lazy { view!!.findViewById<LinearLayout>(R.id.ticket_price_container) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.payment)

        vToolbarLeft.text = getString(R.string.cancel)
        vToolbarRight.visible(false)

        // Activity mode shows a Cancel action that goes through onBackPressed. Embedded mode shows
        // the back arrow and asks the shared view model to step back.
        if (onBookClickListener != null) {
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
                eventBookingProcessViewModel.back()
            }
        }

        // Connects the presenter's form controls to the input views, so typed values reach the
        // presenter without explicit listeners.
        presenter.run {
            ticketPriceControl.bind(vTicketPrice)
            receiptEmailAddressControl.bind(vReceiptEmailAddress)
        }

        // INVISIBLE keeps the cost's layout space reserved until updateBookingCost supplies a
        // non-empty text.
        vBookingCost.visible(false, View.INVISIBLE)
        vBookBtn.setOnClickListener { presenter.onBookClicked() }
        vBuyPackageBtn.setOnClickListener { presenter.onBuyPackagesClicked() }
        vNewBuyAPackageBtn.setOnClickListener { presenter.onBuyPackagesClicked() }

        vEventCard.apply {
            // The event card's binder gets the presenter's adapterCompositeDisposable through a
            // lambda.
            prepareBinder { presenter.adapterCompositeDisposable }
        }

        vDiscountCodeRedeem.apply {
            onValidate = { descriptors -> presenter.validateDiscountCode(descriptors) }

            onAdditionalInfoClick = { showDiscountCodeAdditionalInfo() }
        }


        vScrollView.run {

            // When the layout shrinks (keyboard shown), scroll so the focused input stays visible
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

                    // A positive difference means the view's bottom moved up. For example,
                    // oldBottom 1800 and bottom 1100 give 700, so a scroll happens. Growth or no
                    // change gives zero or less and does nothing.
                    val heightDiff = oldBottom - bottom

                    if (heightDiff > 0) {

                        if (vDiscountCodeRedeem.redeemCodeControl.hasFocus()) {

                            // post defers the scroll until the current layout pass has finished.
                            // The discount widget scrolls by its height minus 50 pixels, so a 300
                            // px widget scrolls by 250.
                            vScrollView.post {
                                vScrollView.scrollBy(0, vDiscountCodeRedeem.height - 50)
                            }

                        } else if (vTicketPrice.hasFocus() == true) {

                            vScrollView.post {
                                vScrollView.scrollBy(0, 35)
                            }

                        } else if (vReceiptEmailAddress.hasFocus() == true) {

                            vScrollView.post {
                                vScrollView.scrollBy(0, 35)
                            }

                        }
                    }
                }
            })

        }

        // The per-place wording is used only for more than one place; a placesCount of 1 or 0 gets
        // the single-price text.
        vTicketPriceLabel.text = if (presenter.launcher.placesCount > 1) {
            requireContext().getString(R.string.booking_price_per_place_pay_what_you_want)
        } else {
            requireContext().getString(R.string.booking_price_pay_what_you_want)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null when the activity does not implement the interface, which selects
        // embedded mode.
        onBookClickListener = activity as? OnBookClickListener
    }

    /**
     * Used only in embedded mode, where the view model receives this fragment and handles the
     * payment intent result it expects.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (onBookClickListener == null) {
            eventBookingProcessViewModel.handlePaymentIntentResult(requestCode, resultCode, data, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so data is reloaded after returning from the card creation or
        // packages screens.
        refetchData()
    }

    /**
     * Activity mode only forwards the params. In embedded mode the !! throws if participationList
     * is null. A non-empty list is saved through the presenter only while isCustomerRecordSaved is
     * false, and this happens before the view model books.
     */
    override fun makeBooking(paymentParams: PaymentParamsDataModel) {
        onBookClickListener?.onBookClicked(paymentParams)
        if (onBookClickListener == null) {
            if (eventBookingProcessViewModel.participationList!!.isNotEmpty() &&
                !presenter.isCustomerRecordSaved
            ) {
                presenter.saveData(eventBookingProcessViewModel.participationList ?: emptyList())
            }

            eventBookingProcessViewModel.makeBooking(paymentParams, this)
        }
    }

    override fun enableAddCardButton(enable: Boolean) {
        vPaymentMethodPicker.adapter.enableAddCardButton(enable)
    }

    /**
     * Out-of-range positions are ignored; with 3 methods, pos 3 returns at once. After moving the
     * pager, the selected method is reported so the presenter's state matches the pager.
     */
    override fun scrollToPaymentMethodPosition(pos: Int) {
        if (vPaymentMethodPicker.adapter.count <= pos) return
        vPaymentMethodPicker.vPager.setCurrentItem(pos, true)
        presenter.onPaymentMethodChanged(vPaymentMethodPicker.currentPaymentMethod)
    }

    /**
     * The presenter hears about the initial selection right away; later swipes arrive through
     * onChanged. When the feature flag is true, the picker is shown only for a non-empty list. A
     * false or null flag always shows it.
     */
    override fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>, featureFlag: HashMap<String, Boolean>) {
        vPaymentMethodPicker.updatePaymentMethods(paymentMethods, featureFlag)
        presenter.onPaymentMethodChanged(vPaymentMethodPicker.currentPaymentMethod)

        if (presenter.updateBookingFeatureFlag.value == true) {
            if (paymentMethods.isNotEmpty()) {
                vPaymentMethodPicker.visible(true)
            }
        } else {
            vPaymentMethodPicker.visible(true)
        }

        vPaymentMethodPicker.onChanged = { paymentMethod ->
            presenter.onPaymentMethodChanged(paymentMethod)
        }
    }

    override fun showPaymentMethodsProgress(show: Boolean) {
        vPaymentMethodsProgressbar.visible(show)
    }

    /**
     * The picker and its progress bar are shown alternately, never both at once.
     */
    override fun showPaymentMethods(show: Boolean) {
        vPaymentMethodPicker.visible(show)
        vPaymentMethodsProgressbar.visible(!show)
    }

    override fun showEvent(event: EventDataModel) {
        eventDataModel = event
        with(vEventCard) {
            showDisclosure(false)
            showEvent(event, {})
        }
    }

    override fun showProvider(providerDataModel: ProviderProfileDataModel) {
        this.providerDataModel = providerDataModel
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    /**
     * Does nothing while the flag is null. A true flag uses the package container and a false flag
     * uses the single button; both stay hidden when canBuyPackages is false.
     */
    override fun showBuyNewPackages(canBuyPackages: Boolean) {
        presenter.updateBookingFeatureFlag.value?.let {
            vBuyPackageBtn.visible(canBuyPackages && !it)
            vContainerBuyAPackage.visible(canBuyPackages && it)
        }
    }

    /**
     * The card screen's result returns through getNewPaymentCard, which either books with the new
     * method or cancels adding it.
     */
    override fun showCreatePaymentsScreen() {
        val createCardIntent = Intent(context, CreateCardActivity::class.java)
        CreateCardActivity.args(CreateCardPreviewLauncher(true)).invoke(createCardIntent)
        getNewPaymentCard.launch(createCardIntent)
    }

    override fun showEventPackagesScreen(packagesPreviewLauncher: EventPackagesPreviewLauncher) {
        requireActivity().startNewActivity(PackagesActivity::class, PackagesActivity.eventArgs(packagesPreviewLauncher))
    }

    override fun applyDiscountCode(discountCodeValid: DiscountCodeValidDataModel?) {
        vDiscountCodeRedeem.setDiscountCodeValid(discountCodeValid)
    }

    override fun showDiscountCodeErrorMessage(message: String?) {
        vDiscountCodeRedeem.showErrorMessage(message)
    }

    /**
     * show false removes the widget with GONE. show true with visible false uses INVISIBLE, which
     * keeps its space.
     */
    override fun updateDiscountCodeRedeemVisibility(show: Boolean, visible: Boolean) {
        if (!show) {
            vDiscountCodeRedeem.visibility = View.GONE
            return
        }
        if (visible) {
            vDiscountCodeRedeem.visibility = View.VISIBLE
        } else {
            vDiscountCodeRedeem.visibility = View.INVISIBLE
        }
    }

    /**
     * Hiding uses INVISIBLE, never GONE, so the layout does not shift. Focus is cleared when the
     * field is shown again.
     */
    override fun updateReceiptEmailAddressVisibility(visible: Boolean) {

        if (visible) {
            vReceiptEmailAddressContainer.visibility = View.VISIBLE
            vReceiptEmailAddress.clearFocus()
        } else {
            vReceiptEmailAddressContainer.visibility = View.INVISIBLE
        }

    }

    /**
     * Works like updateDiscountCodeRedeemVisibility: GONE when not shown, otherwise VISIBLE or
     * INVISIBLE, and focus is cleared on showing.
     */
    override fun updateTicketPriceVisibility(show: Boolean, visible: Boolean) {

        if (!show) {
            vTicketPriceContainer.visibility = View.GONE
            return
        }

        if (visible) {
            vTicketPriceContainer.visibility = View.VISIBLE
            vTicketPrice.clearFocus()
        } else {
            vTicketPriceContainer.visibility = View.INVISIBLE
        }

    }

    override fun updateBookingCost(cost: String) {
        vBookingCost.text = cost
        // An empty cost string hides the label as INVISIBLE rather than showing a blank.
        vBookingCost.visible(cost.isNotEmpty(), View.INVISIBLE)
    }

    override fun updateBookButtonState(enabled: Boolean) {
        vBookBtn.isEnabled = enabled
    }

    override fun updateBookButtonText(text: String) {
        vBookBtn.text = text
    }

    /**
     * The popup opens only when the presenter holds a valid discount code with non-empty
     * additional info; otherwise the tap does nothing.
     */
    private fun showDiscountCodeAdditionalInfo() {

        val additionalInfo = presenter.discountCodeValid?.additionalInfo ?: ""

        if (additionalInfo.isNotEmpty()) {

            showSimplePopup(DefaultPopupPreviewLauncher(
                    "Additional information",
                    additionalInfo,
                    "OK"
            ))

        }

    }

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * Puts the launcher under the key that providePresenter reads. newInstance attaches this
         * bundle as the fragment's arguments.
         */
        fun bundle(previewLauncher: EventBookingPaymentPreviewLauncher) = Bundle().apply { putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher) }
        fun newInstance(previewLauncher: EventBookingPaymentPreviewLauncher) = BookingPaymentsFragment().apply {
            arguments = bundle(previewLauncher)
        }
    }
}
