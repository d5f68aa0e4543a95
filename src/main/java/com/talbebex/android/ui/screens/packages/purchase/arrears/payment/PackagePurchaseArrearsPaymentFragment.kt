/*
 * Shows the screen for paying a package's arrears: a package card, terms texts, a payment method
 * picker, an optional receipt email field and a pay button. The fragment is the passive view of
 * PackagePurchaseArrearsPaymentPresenter. It forwards toolbar, picker and button events to the
 * presenter, and the presenter drives what is shown through the PackagePurchaseArrearsPaymentView
 * callbacks. The launcher passed to newInstance travels in the arguments bundle and is read back
 * when the presenter is created. The payment itself is not made here: payArrears hands the
 * parameters to the host activity, which must implement OnPayArrearsClickListener.
 */
package com.talbebex.android.ui.screens.packages.purchase.arrears.payment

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
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.card.CreateCardActivity
import com.talbebex.android.ui.screens.card.CreateCardPreviewLauncher
import com.talbebex.android.ui.screens.packages.PackageCardView
import com.talbebex.android.ui.screens.packages.purchase.arrears.PackagePurchaseArrearsLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import com.talbebex.android.ui.wigets.payments.PaymentMethodPicker

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PackagePurchaseArrearsPaymentFragment
    : BaseMvpFragment<PackagePurchaseArrearsPaymentPresenter>(),
        PackagePurchaseArrearsPaymentView {

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * Stores the launcher as a parcelable argument so it is still available when the fragment
         * is recreated from saved state; providePresenter reads it back under the same key.
         */
        fun newInstance(
                previewLauncher: PackagePurchaseArrearsLauncher
        ): PackagePurchaseArrearsPaymentFragment =
                PackagePurchaseArrearsPaymentFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                    }
                }
    }

    // Assigned in providePresenter; the providePresenter property below reports null until that
    // has happened.
    @Inject
    @InjectPresenter
    lateinit var presenter: PackagePurchaseArrearsPaymentPresenter

    // Each view is looked up on first access and then kept by lazy; view!! throws if that first
    // access happens while the fragment has no view.
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }

    val vToolbarBack: ImageView by lazy {
        view!!.findViewById<ImageView>(R.id.toolbar_back)
    }

    val vToolbarCancel: RobotoButton by lazy {
        view!!.findViewById<RobotoButton>(R.id.toolbar_action_cancel)
    }

    val vScrollView: ScrollView by lazy {
        view!!.findViewById<ScrollView>(R.id.package_purchase_scrollview)
    }

    val vPackageCardView: PackageCardView by lazy {
        view!!.findViewById<PackageCardView>(R.id.package_card)
    }

    val vPaymentMethodPicker: PaymentMethodPicker by lazy {
        view!!.findViewById<PaymentMethodPicker>(
                R.id.package_purchase_payment_method_picker
        )
    }

    val vPaymentMethodsProgressbar: ProgressBar by lazy {
        view!!.findViewById<ProgressBar>(
                R.id.package_purchase_payment_methods_progressbar
        )
    }

    val vPayArrearsBtn: RobotoButton by lazy {
        view!!.findViewById<RobotoButton>(R.id.package_pay_arrears_button)
    }

    val vReceiptEmaillAddress: EditText by lazy {
        view!!.findViewById<EditText>(R.id.receipt_email_address)
    }

    val vReceiptEmaillAddressContainer: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.receipt_email_address_container)
    }

    val vProgress: ProgressView by lazy { view!!.findViewById<ProgressView>(R.id.progress) }

    val vPackageArrearsTerms: RobotoTextView by lazy {
        view!!.findViewById<RobotoTextView>(R.id.package_arrears_terms)
    }

    val vPackageFutureInstallmentsTerms: RobotoTextView by lazy {
        view!!.findViewById<RobotoTextView>(R.id.package_future_installments_terms)
    }

    override val layoutId: Int = R.layout.package_purchase_arrears_payment_fragment

    // Gives null rather than throwing while the lateinit presenter is still unassigned.
    override val providePresenter: PackagePurchaseArrearsPaymentPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    // Implemented by the host activity, which receives the payment parameters when the presenter
    // asks for payment.
    interface OnPayArrearsClickListener {
        fun onPayArrearsClicked(paymentParams: PaymentParamsDataModel)
    }

    lateinit var payArrearsClickListener: OnPayArrearsClickListener

    // Builds the presenter from the launcher stored by newInstance; the !! throws if the fragment
    // was created without that argument.
    @ProvidePresenter
    override fun providePresenter(): PackagePurchaseArrearsPaymentPresenter {
        presenter = PackagePurchaseArrearsPaymentPresenter(
                args.getParcelable<PackagePurchaseArrearsLauncher>(ARG_PREVIEW_LAUNCHER)!!
        )
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.package_pay_arrears)

        vToolbarBack.visible(false)

        // Cancel takes the place of the back arrow hidden above. It hides the keyboard, reports
        // RESULT_CANCELED to the host's caller and finishes the whole activity, not just this
        // fragment.
        vToolbarCancel.run {
            visible(true)
            setOnClickListener {
                closeKeyboard()
                baseActivity.setResult(Activity.RESULT_CANCELED)
                baseActivity.finish()
            }
        }

        // The email field goes to the presenter first, then picker changes and pay clicks are
        // forwarded, so every user input reaches the presenter instead of being handled here.
        presenter.initForm(vReceiptEmaillAddress)

        vPaymentMethodPicker.onChanged = { presenter.onPaymentMethodChanged(it) }

        vPayArrearsBtn.setOnClickListener { presenter.onPayArrearsClicked() }

        // Hidden until showFutureInstallmentsTerms receives non-null text.
        vPackageFutureInstallmentsTerms.visible(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the host activity does not implement
        // OnPayArrearsClickListener, so every host of this fragment must implement it.
        payArrearsClickListener = baseActivity as OnPayArrearsClickListener
    }

    override fun enableAddCardButton(enable: Boolean) {
        vPaymentMethodPicker.adapter.enableAddCardButton(enable)
    }

    override fun scrollToPaymentMethodPosition(pos: Int) {
        // Ignores positions past the end: with 3 methods, a pos of 3 or more returns without
        // touching the pager.
        if (vPaymentMethodPicker.adapter.count <= pos) return

        vPaymentMethodPicker.vPager.setCurrentItem(pos, /*animated*/true)

        // report the payment method now shown to the presenter
        presenter.onPaymentMethodChanged(vPaymentMethodPicker.currentPaymentMethod)
    }

    override fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>) {
        vPaymentMethodPicker.updatePaymentMethods(paymentMethods)

        vPaymentMethodPicker.visible(
                paymentMethods.isNotEmpty() ||
                        vPaymentMethodPicker.adapter.isEnabledAddCardBtn()
        )
        // Loading is over once the methods arrive, so the spinner is removed from the layout with
        // GONE.
        vPaymentMethodsProgressbar.visibility = View.GONE
        vPaymentMethodPicker.visibility = View.VISIBLE

        // Reports the picker's current method after the list is replaced, so the presenter's
        // selection follows whatever the new list puts in view.
        presenter.onPaymentMethodChanged(vPaymentMethodPicker.currentPaymentMethod)
    }

    override fun showPackage(packageDataModel: PackageDataModel) {
        vPackageCardView.showPackage(packageDataModel)
    }

    override fun showPackagePurchase(
            packagePurchaseDataModel: PackagePurchaseDataModel,
            userProfileDataModel: UserProfileDataModel
    ) {
        vPackageCardView.run {
            showPackagePurchase(packagePurchaseDataModel)
            showOwnerName(userProfileDataModel)
        }
    }

    override fun showProvider(providerDataModel: ProviderProfileDataModel) {
        vPackageCardView.showProviderName(providerDataModel)
    }

    override fun showPayArrearsTerms(text: String) {
        vPackageArrearsTerms.text = text
    }

    override fun showFutureInstallmentsTerms(text: String?) {
        vPackageFutureInstallmentsTerms.text = text
        // A null text both clears the label and hides it, so passing null removes the line
        // entirely.
        vPackageFutureInstallmentsTerms.visible(text != null)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun updatePayArrearsButtonState(enabled: Boolean) {
        vPayArrearsBtn.isEnabled = enabled
    }

    override fun updatePayArrearsButtonText(text: String) {
        vPayArrearsBtn.text = text
    }

    override fun updateReceiptEmailAddressVisibility(visible: Boolean) {
        // Showing the field also clears any focus on it; INVISIBLE rather than GONE keeps its
        // space, so the layout below does not jump.
        if (visible) {
            vReceiptEmaillAddressContainer.visibility = View.VISIBLE
            vReceiptEmaillAddress.clearFocus()
        } else {
            vReceiptEmaillAddressContainer.visibility = View.INVISIBLE
        }
    }

    override fun showCreatePaymentsScreen(request: Int, showSavingOption: Boolean) {
        // Opens the card creation screen under the given request code; showSavingOption is passed
        // in through CreateCardPreviewLauncher.
        baseActivity.startNewActivity(CreateCardActivity::class, request,
                CreateCardActivity.args(CreateCardPreviewLauncher(showSavingOption)))
    }

    // Forwards to the host activity captured in onAttach; the fragment itself does not make the
    // payment.
    override fun payArrears(paymentParams: PaymentParamsDataModel) =
            payArrearsClickListener.onPayArrearsClicked(paymentParams)
}
