/*
 * Payment step of a package purchase: the fragment builds its presenter from a launcher stored in
 * its arguments, forwards user input (payment method swipes, discount code validation, purchase
 * taps, terms link) to that presenter, and implements the view callbacks the presenter uses to
 * show the package, provider, payment methods, membership terms, cost and progress. The purchase
 * itself is not carried out here; makePurchase hands the parameters to the host activity through
 * OnPurchaseClickListener. onAttach casts the activity to that interface, so the host must
 * implement it. View references are resolved lazily through view!!, so they may only be touched
 * once the view exists, from onViewCreated on.
 */
package com.talbebex.android.ui.screens.packages.purchase.payment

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
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseStatusDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.card.CreateCardActivity
import com.talbebex.android.ui.screens.card.CreateCardPreviewLauncher
import com.talbebex.android.ui.screens.packages.PackageCardView
import com.talbebex.android.ui.screens.packages.list.EventPackagesPreviewLauncher
import com.talbebex.android.ui.screens.packages.list.PackagesActivity
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.discount_code.DiscountCodeRedeem
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import com.talbebex.android.ui.wigets.payments.PaymentMethodPicker
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PackagePurchasePaymentFragment : BaseMvpFragment<PackagePurchasePaymentPresenter>(), PackagePurchasePaymentView {
    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"
        /**
         * Creating the fragment through this factory is required, because providePresenter reads
         * the launcher back from the arguments and throws if it is absent.
         */
        fun newInstance(previewLauncher: PackagePurchaseLauncher) = PackagePurchasePaymentFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher) }
        }
    }

    override val layoutId = R.layout.package_purchase_payment_fragment

    /**
     * Each lookup runs once on first access and the result is cached; touching any of these before
     * the view is created throws because view is null.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarBack by lazy { view!!.findViewById<ImageView>(R.id.toolbar_back) }
    val vToolbarCancel by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_cancel) }
    val vScrollView by lazy { view!!.findViewById<ScrollView>(R.id.package_purchase_scrollview) }
    val vTermsContainer by lazy { view!!.findViewById<LinearLayout>(R.id.package_terms_container) }
    val vTerms by lazy { view!!.findViewById<RobotoTextView>(R.id.fragment_payment_package_terms) }
    val vPackageCardView by lazy { view!!.findViewById<PackageCardView>(R.id.package_card) }
    val vPaymentMethodPicker by lazy { view!!.findViewById<PaymentMethodPicker>(R.id.package_purchase_payment_method_picker) }
    val vPaymentMethodsProgressbar by lazy { view!!.findViewById<ProgressBar>(R.id.package_purchase_payment_methods_progressbar) }
    val vPurchaseBtn by lazy { view!!.findViewById<RobotoButton>(R.id.package_purchase_button) }
    val vDiscountCodeRedeem by lazy { view!!.findViewById<DiscountCodeRedeem>(R.id.package_purchase_discount_code_redeem) }
    val vReceiptEmaillAddress by lazy { view!!.findViewById<EditText>(R.id.receipt_email_address) }
    val vReceiptEmaillAddressContainer by lazy { view!!.findViewById<LinearLayout>(R.id.receipt_email_address_container) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vPackagePurchaseTerms by lazy { view!!.findViewById<RobotoTextView>(R.id.package_purchase_terms) }
    val vPackagePurchaseLastInstalmentDate by lazy { view!!.findViewById<RobotoTextView>(R.id.package_purchase_last_installment_date) }
    val vPackagePurchaseExpiryDate by lazy { view!!.findViewById<RobotoTextView>(R.id.package_purchase_expiry_date) }
    @InjectPresenter
    @Inject
    lateinit var presenter: PackagePurchasePaymentPresenter

    // The presenter, or null while it has not been set yet
    override val providePresenter: PackagePurchasePaymentPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    /**
     * Also assigns the new instance to presenter, so the field is usable even before Moxy's binder
     * calls bind with the same object.
     */
    @ProvidePresenter
    override fun providePresenter(): PackagePurchasePaymentPresenter = PackagePurchasePaymentPresenter(args.getParcelable(ARG_PREVIEW_LAUNCHER)!!).also {
        presenter = it
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.payment)

        // The back arrow is shown only when this fragment manager's back stack has entries; a null
        // fragmentManager counts as empty and hides it.
        vToolbarBack.visible(fragmentManager?.run { backStackEntryCount > 0 } ?: false)
        vToolbarBack.setOnClickListener {
            closeKeyboard()
            onBackPressed()
        }
        vToolbarCancel.visible(true)
        vToolbarCancel.setOnClickListener {
            closeKeyboard()

            // Cancel ends the whole host activity with RESULT_CANCELED instead of just popping
            // this fragment.
            baseActivity.setResult(Activity.RESULT_CANCELED)
            baseActivity.finish()
        }

        // The presenter gets the receipt email field itself, so it can read the entered address
        // and react to it.
        presenter.initForm(vReceiptEmaillAddress)

        // Terms stay hidden until showPackage decides from the package type.
        vTermsContainer.visible(false)

        vTerms.setOnClickListener {
            val url = getString(R.string.terms_and_conditions_uri)
            showWebViewSimplePopup(url)
        }

        vPaymentMethodPicker.onChanged = {
            presenter.onPaymentMethodChanged(it)
        }

        vPurchaseBtn.setOnClickListener {
            presenter.onPurchaseClicked()
        }

        vDiscountCodeRedeem.onValidate = {
            presenter.validateDiscountCode(it)
        }

        vDiscountCodeRedeem.onAdditionalInfoClick = {
            showDiscountCodeAdditionalInfo()
        }

        // When the layout shrinks (e.g. keyboard shown) while the discount code field is focused, keep it in view
        vScrollView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom - bottom > 0) {
                // Only the discount code field triggers the scroll; other focused fields keep
                // their position.
                if (vDiscountCodeRedeem.redeemCodeControl.hasFocus()) {
                    // Posting waits until the layout pass finishes; the scroll amount is the
                    // redeem widget's height minus 50 px, e.g. a 200 px widget scrolls the content
                    // 150 px down.
                    vScrollView.post { vScrollView.scrollBy(0, vDiscountCodeRedeem.height - 50) }
                }
            }
        }

        // The membership rows start hidden and are revealed only by showMembershipPurchaseStatus.
        vPackagePurchaseTerms.visible(false)
        vPackagePurchaseLastInstalmentDate.visible(false)
        vPackagePurchaseExpiryDate.visible(false)
    }

    lateinit var purchaseClickListener: OnPurchaseClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting activity does not implement
        // OnPurchaseClickListener.
        purchaseClickListener = baseActivity as OnPurchaseClickListener
    }

    /**
     * Returning true means the back press was consumed by popping an inner back stack entry; false
     * leaves the activity to handle it.
     */
    override fun handleActivityBackPressed(): Boolean =
            if (fragmentManager?.run { backStackEntryCount > 0 } == true) {
                fragmentManager?.popBackStack()
                true
            } else {
                false
            }

    override fun enableAddCardButton(enable: Boolean) {
        vPaymentMethodPicker.adapter.enableAddCardButton(enable)
    }

    override fun scrollToPaymentMethodPosition(pos: Int) {
        // Positions past the end are ignored, e.g. with 3 methods a request for position 3 returns
        // without moving.
        if (vPaymentMethodPicker.adapter.count <= pos) return
        vPaymentMethodPicker.vPager.setCurrentItem(pos, true)
        // The presenter is told explicitly because the pager was moved from code, not by the user.
        presenter.onPaymentMethodChanged(vPaymentMethodPicker.currentPaymentMethod)
    }

    override fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>) {
        vPaymentMethodPicker.updatePaymentMethods(paymentMethods)
        vPaymentMethodPicker.visible(paymentMethods.isNotEmpty() || vPaymentMethodPicker.adapter.isEnabledAddCardBtn())
        // Payment methods have arrived, so the loading spinner is replaced.
        vPaymentMethodsProgressbar.visibility = View.GONE
        vPaymentMethodPicker.visibility = View.VISIBLE
        // Syncs the presenter with whatever the picker now has selected after its list was
        // replaced.
        presenter.onPaymentMethodChanged(vPaymentMethodPicker.currentPaymentMethod)
    }

    override fun showPackage(packageDataModel: PackageDataModel) {
        // Terms are shown for every package type except "membership".
        vTermsContainer.visible(packageDataModel.type != "membership")
        vPackageCardView.showPackage(packageDataModel)
    }

    override fun showMembershipPurchaseStatus(packagePurchaseStatus: PackageMembershipPurchaseStatusDataModel) {
        // The purchase terms row is visible only for text that is both non-null and non-empty.
        vPackagePurchaseTerms.visible(packagePurchaseStatus.getPurchaseTermsText() != null && packagePurchaseStatus.getPurchaseTermsText()!!.isNotEmpty())
        vPackagePurchaseTerms.text = packagePurchaseStatus.getPurchaseTermsText()

        // When a date is missing the row is hidden, but its text is still set, with a null format
        // argument.
        vPackagePurchaseLastInstalmentDate.visible(packagePurchaseStatus.getFinalPaymentDate() != null)
        vPackagePurchaseLastInstalmentDate.text = requireContext().getString(
                R.string.package_membership_last_installment_date,
                packagePurchaseStatus.getFinalPaymentDate()?.regionalFormat(requireContext()))

        vPackagePurchaseExpiryDate.visible(packagePurchaseStatus.getExpiryDate() != null)
        vPackagePurchaseExpiryDate.text = requireContext().getString(
                R.string.package_membership_expiry_date,
                packagePurchaseStatus.getExpiryDate()?.regionalFormat(requireContext()))
    }

    override fun showProvider(providerDataModel: ProviderProfileDataModel) {
        vPackageCardView.showProviderName(providerDataModel)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showCreatePaymentsScreen(request: Int, showSavingOption: Boolean) {
        // The request code is passed through to the card creation activity; the launcher tells
        // that screen whether to offer the saving option.
        startNewActivity(baseActivity, CreateCardActivity::class, request,
                args = CreateCardActivity.args(CreateCardPreviewLauncher(showSavingOption)))
    }


    override fun showEventPackagesScreen(packagesPreviewLauncher: EventPackagesPreviewLauncher) {
        startNewActivity(baseActivity,
                PackagesActivity::class,
                args = PackagesActivity.eventArgs(packagesPreviewLauncher))
    }

    override fun applyDiscountCode(discountCodeValid: DiscountCodeValidDataModel?) {
        // A null value is forwarded unchanged to the redeem widget.
        vDiscountCodeRedeem.setDiscountCodeValid(discountCodeValid)
    }

    override fun showDiscountCodeErrorMessage(message: String?) {
        vDiscountCodeRedeem.showErrorMessage(message)
    }

    override fun updatePurchaseButtonState(enabled: Boolean) {
        vPurchaseBtn.isEnabled = enabled
    }

    override fun updateDiscountCodeRedeemVisibility(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the widget's space reserved, so the layout below does
        // not jump.
        if (visible) vDiscountCodeRedeem.visibility = View.VISIBLE
        else vDiscountCodeRedeem.visibility = View.INVISIBLE
    }

    override fun updateReceiptEmailAddressVisibility(visible: Boolean) {
        if (visible) {
            vReceiptEmaillAddressContainer.visibility = View.VISIBLE
            // Clearing focus on show keeps the email field from taking focus as soon as it
            // appears.
            vReceiptEmaillAddress.clearFocus()
        } else {
            vReceiptEmaillAddressContainer.visibility = View.INVISIBLE
        }
    }

    override fun updatePurchaseCost(costFormatted: String, isMembership: Boolean) {
        // Membership purchases always use the fixed membership label and ignore the cost;
        // otherwise a non-empty cost such as "12.00" goes into the price label, and an empty one
        // falls back to the plain buy label.
        if (isMembership) {
            vPurchaseBtn.text = requireContext().getString(R.string.package_buy_membership)
        } else {
            if (costFormatted.isNotEmpty()) {
                vPurchaseBtn.text = requireContext().getString(R.string.buy_with_price, costFormatted)
            } else {
                vPurchaseBtn.text = requireContext().getString(R.string.buy)
            }
        }
    }

    override fun makePurchase(paymentParams: PaymentParamsDataModel) {
        // Only forwards the presenter's payment parameters to the host activity, which performs
        // the purchase.
        purchaseClickListener.onPurchaseClicked(paymentParams)
    }

    private fun showDiscountCodeAdditionalInfo() {
        // No popup appears when no valid discount code is stored or its additional info is empty.
        val additionalInfo = presenter.discountCodeValid?.additionalInfo ?: ""

        if (additionalInfo.isNotEmpty()) {
            showSimplePopup(DefaultPopupPreviewLauncher(
                    "Additional information",
                    additionalInfo,
                    "OK"
            ))
        }
    }

    /**
     * The host activity must implement this, since onAttach casts to it and makePurchase calls it.
     */
    interface OnPurchaseClickListener {
        fun onPurchaseClicked(paymentParams: PaymentParamsDataModel)
    }
}
