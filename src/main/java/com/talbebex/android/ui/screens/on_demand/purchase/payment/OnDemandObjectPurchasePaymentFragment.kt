/*
 * Shows the payment step of buying an on-demand object: the object card, a payment method picker,
 * a discount code field, a receipt email field, purchase terms and a purchase button. The
 * presenter is built from the launcher stored in the fragment arguments. It then drives the screen
 * through the view methods below. Picker changes and button clicks go back to the presenter. When
 * the presenter calls makePurchase, the payment parameters go to the host activity. The host
 * activity must implement OnPurchaseClickListener, because onAttach casts it to that type.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.payment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.App
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectStatusDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.card.CreateCardActivity
import com.talbebex.android.ui.screens.card.CreateCardPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.OnDemandObjectCardView
import com.talbebex.android.ui.screens.on_demand.purchase.OnDemandObjectPurchaseLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.discount_code.DiscountCodeRedeem
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import com.talbebex.android.ui.wigets.payments.PaymentMethodPicker
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OnDemandObjectPurchasePaymentFragment : BaseMvpFragment<OnDemandObjectPurchasePaymentPresenter>(),
        OnDemandObjectPurchasePaymentView {

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The launcher stored here is read back with !! in providePresenter, so a fragment created
         * without this factory crashes when its presenter is built.
         */
        fun newInstance(previewLauncher: OnDemandObjectPurchaseLauncher): OnDemandObjectPurchasePaymentFragment {
            val paymentFragment = OnDemandObjectPurchasePaymentFragment()
            paymentFragment.arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
            return paymentFragment
        }
    }

    /**
     * Assigned in providePresenter, and again by the generated binder's bind with that same
     * instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OnDemandObjectPurchasePaymentPresenter

    override val layoutId = R.layout.on_demand_object_purchase_payment_fragment

    /**
     * These views are looked up on first access through requireView and cached, so none may be
     * touched before onViewCreated.
     */
    val vToolbar: Toolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarBack: ImageView by lazy { requireView().findViewById<ImageView>(R.id.toolbar_back) }
    val vToolbarCancel: RobotoButton by lazy { requireView().findViewById<RobotoButton>(R.id.toolbar_action_cancel) }
    val vScrollView: ScrollView by lazy { requireView().findViewById<ScrollView>(R.id.on_demand_object_purchase_scrollview) }
    val vOnDemandObjectCardView: OnDemandObjectCardView by lazy { requireView().findViewById<OnDemandObjectCardView>(R.id.on_demand_object_card) }
    val vPaymentMethodPicker: PaymentMethodPicker by lazy { requireView().findViewById<PaymentMethodPicker>(R.id.on_demand_object_purchase_payment_method_picker) }
    val vPaymentMethodsProgressbar: ProgressBar by lazy { requireView().findViewById<ProgressBar>(R.id.on_demand_object_purchase_payment_methods_progressbar) }
    val vPurchaseBtn: RobotoButton by lazy { requireView().findViewById<RobotoButton>(R.id.on_demand_object_purchase_button) }
    val vDiscountCodeRedeem: DiscountCodeRedeem by lazy { requireView().findViewById<DiscountCodeRedeem>(R.id.on_demand_object_purchase_discount_code_redeem) }
    val vReceiptEmaillAddress: EditText by lazy { requireView().findViewById<EditText>(R.id.receipt_email_address) }
    val vReceiptEmaillAddressContainer: LinearLayout by lazy { requireView().findViewById<LinearLayout>(R.id.receipt_email_address_container) }
    val vProgress: ProgressView by lazy { requireView().findViewById<ProgressView>(R.id.progress) }
    val vOnDemandObjectPurchaseTerms: RobotoTextView by lazy { requireView().findViewById<RobotoTextView>(R.id.on_demand_object_purchase_terms) }

    /**
     * Set in onAttach from the host activity.
     */
    lateinit var purchaseClickListener: OnPurchaseClickListener

    /**
     * Returns null until providePresenter has run, so callers can check for a presenter without
     * hitting the lateinit exception.
     */
    override val providePresenter: OnDemandObjectPurchasePaymentPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): OnDemandObjectPurchasePaymentPresenter {
        presenter = OnDemandObjectPurchasePaymentPresenter(
                previewLauncher = args.getParcelable(ARG_PREVIEW_LAUNCHER)!!
        )
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.payment)
        // The back arrow shows only when this fragment manager has back stack entries; with 0
        // entries it stays hidden.
        vToolbarBack.visible((fragmentManager?.backStackEntryCount ?: 0) > 0)
        vToolbarBack.setOnClickListener {
            closeKeyboard()
            onBackPressed()
        }

        vToolbarCancel.visible(true)
        // Cancel closes the whole activity with RESULT_CANCELED rather than popping one step back.
        vToolbarCancel.setOnClickListener {
            closeKeyboard()
            requireActivity().setResult(Activity.RESULT_CANCELED)
            requireActivity().finish()
        }

        presenter.initForm(vReceiptEmaillAddress)

        // The spinner shows and the picker stays hidden until showPaymentMethods swaps them.
        vPaymentMethodsProgressbar.visible(true)
        vPaymentMethodPicker.visible(false)
        vPaymentMethodPicker.onChanged = {
            presenter.onPaymentMethodChanged(it)
        }
        vPurchaseBtn.setOnClickListener {
            presenter.onPurchaseClicked()
        }
        // A smaller bottom gives a positive diff, as when the keyboard opens. For example,
        // oldBottom 1800 and bottom 1100 give a diff of 700.
        vScrollView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            val diff = oldBottom - bottom
            // keep the discount code field in view when the layout shrinks while it has focus
            if (diff > 0 && vDiscountCodeRedeem.redeemCodeControl.hasFocus()) {
                // Posting waits until the current layout pass ends, then scrolls by the redeem
                // widget's height less 50 pixels.
                vScrollView.post {
                    vScrollView.scrollBy(0, vDiscountCodeRedeem.height - 50)
                }
            }
        }
        // Hidden until showOnDemandObject finds an expiry time.
        vOnDemandObjectPurchaseTerms.visible(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement
        // OnPurchaseClickListener.
        purchaseClickListener = (activity as OnPurchaseClickListener)
    }

    /**
     * Pops this fragment's back stack and reports the press as handled. With an empty stack it
     * returns false, so the activity handles the press.
     */
    override fun handleActivityBackPressed() = if ((fragmentManager?.backStackEntryCount ?: 0) > 0) {
        fragmentManager?.popBackStack()
        true
    } else false

    override fun enableAddCardButton(enable: Boolean) {
        vPaymentMethodPicker.adapter.enableAddCardButton(enable)
    }

    override fun scrollToPaymentMethodPosition(pos: Int) {
        // Positions past the end are ignored. For example, with 3 methods, pos 3 returns here.
        if (vPaymentMethodPicker.adapter.count <= pos) return
        vPaymentMethodPicker.vPager.setCurrentItem(pos, true)
        // Reports the method now on screen to the presenter so its state follows the new page.
        presenter.onPaymentMethodChanged(vPaymentMethodPicker.currentPaymentMethod)
    }

    override fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>) {
        vPaymentMethodPicker.updatePaymentMethods(paymentMethods)
        // An empty list still shows the picker if the add-card button is enabled. It is hidden
        // only when both are absent.
        vPaymentMethodPicker.visible(paymentMethods.isNotEmpty() || vPaymentMethodPicker.adapter.isEnabledAddCardBtn())
        vPaymentMethodsProgressbar.visible(false)
        // After the list changes, the selected method may differ, so the presenter gets the
        // current one again.
        presenter.onPaymentMethodChanged(vPaymentMethodPicker.currentPaymentMethod)
    }

    override fun showOnDemandObject(onDemandObject: OnDemandObjectDataModel, onDemandObjectStatus: OnDemandObjectStatusDataModel, providerProfile: ProviderProfileDataModel) {
        vOnDemandObjectCardView.showOnDemandObject(onDemandObject)
        // The terms text is built only when an expiry exists. It contains the date, then the time
        // in App.PHONE_TIME_FORMAT, both in the provider's locale and timezone. A null expiry
        // leaves the text null and hides the view.
        vOnDemandObjectPurchaseTerms.text = onDemandObjectStatus.purchaseWouldExpireAt?.let {
            requireContext().getString(
                    R.string.on_demand_object_purchase_terms,
                    "${it.regionalFormat(requireContext(), locale = providerProfile.locale, timeZone = providerProfile.timezone)} ${it.regionalFormat(requireContext(), pattern = App.PHONE_TIME_FORMAT, locale = providerProfile.locale, timeZone = providerProfile.timezone, timeZoneDisplayType = providerProfile.timezoneDisplayType)}"
            )
        }
        vOnDemandObjectPurchaseTerms.visible(onDemandObjectStatus.purchaseWouldExpireAt != null)
    }

    override fun showOnDemandObjectPurchase(onDemandObjectPurchase: OnDemandObjectPurchaseDataModel?, providerProfile: ProviderProfileDataModel) {
        vOnDemandObjectCardView.showOnDemandObjectPurchase(onDemandObjectPurchase, providerProfile)
    }

    override fun showProgress(show: Boolean) = vProgress.visible(show)

    override fun showCreatePaymentsScreen(request: Int, showSavingOption: Boolean) {
        // Starts the card creation screen for a result under the given request code. It passes
        // through whether a saving option is offered.
        requireActivity().startNewActivity(CreateCardActivity::class, request, CreateCardActivity.args(CreateCardPreviewLauncher(showSavingOption)))
    }

    override fun updatePurchaseButtonState(enabled: Boolean) {
        vPurchaseBtn.isEnabled = enabled
    }

    override fun updateDiscountCodeRedeemVisibility(visible: Boolean) {
        // INVISIBLE keeps the widget's space in the layout, so hiding it does not shift the views
        // around it.
        vDiscountCodeRedeem.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun updateReceiptEmailAddressVisibility(visible: Boolean) {
        vReceiptEmaillAddressContainer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        // Clears focus from the email field each time it is shown.
        if (visible) {
            vReceiptEmaillAddress.clearFocus()
        }
    }

    override fun updatePurchaseButtonText(text: String) {
        vPurchaseBtn.text = text
    }

    override fun makePurchase(paymentParams: PaymentParamsDataModel) {
        // The purchase itself is carried out by the host activity, not by this fragment.
        purchaseClickListener.onPurchaseClicked(paymentParams)
    }

    /**
     * Left empty; the provider is shown through the card view instead.
     */
    override fun showProvider(providerDataModel: ProviderProfileDataModel) {}

    /**
     * Must be implemented by every activity hosting this fragment, because of the cast in
     * onAttach.
     */
    interface OnPurchaseClickListener {
        fun onPurchaseClicked(paymentParams: PaymentParamsDataModel)
    }
}
