/*
 * Shows the terms step of a package purchase, lets the user agree to them and hands the result to
 * the hosting activity. newInstance puts the purchase launcher into the arguments, and
 * providePresenter reads it back to build the presenter. onViewCreated hides the header and terms
 * views; the view methods (showTitle, showTermsText, showMembershipPurchaseStatus) reveal only
 * those with data. Checkbox and Next clicks go to the presenter, and showNextScreen passes the
 * agreement on through the OnNextClickListener cast in onAttach.
 */
package com.talbebex.android.ui.screens.packages.purchase.terms

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseStatusDataModel
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseLauncher
import com.talbebex.android.ui.wigets.CircularCheckBox
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PackagePurchaseTermsFragment : BaseMvpFragment<PackagePurchaseTermsPresenter>(),
  PackagePurchaseTermsView {

  companion object {
    private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

    /**
     * The launcher goes into the arguments bundle so it survives fragment recreation;
     * providePresenter reads it back under the same key.
     */
    fun newInstance(previewLauncher: PackagePurchaseLauncher): PackagePurchaseTermsFragment {
      return PackagePurchaseTermsFragment().apply {
        arguments = bundleOf(
          ARG_PREVIEW_LAUNCHER to previewLauncher
        )
      }
    }
  }

  /**
   * The hosting activity must implement this, because onAttach casts the activity to it and throws
   * ClassCastException otherwise.
   */
  interface OnNextClickListener {
    fun onTermsNextClicked(termsAccepted: Boolean)
  }

  @Inject
  @InjectPresenter
  lateinit var presenter: PackagePurchaseTermsPresenter

  @ProvidePresenter
  override fun providePresenter(): PackagePurchaseTermsPresenter {
    // The !! throws when the arguments hold no launcher, for instance when the fragment was not
    // created through newInstance.
    val previewLauncher: PackagePurchaseLauncher = args.getParcelable(ARG_PREVIEW_LAUNCHER)!!
    // Assigning the field here makes presenter usable before the binder's bind() runs.
    return PackagePurchaseTermsPresenter(previewLauncher).also { presenter = it }
  }

  lateinit var nextClickListener : OnNextClickListener
  override val layoutId: Int = R.layout.package_purchase_terms_fragment
  /**
   * Returns null until the lateinit field is set, so reading it early avoids
   * UninitializedPropertyAccessException.
   */
  override val providePresenter: PackagePurchaseTermsPresenter?
    get() = if (this::presenter.isInitialized) presenter else null

  /**
   * Each lookup runs once, on first access, and needs the view to exist, since requireView()
   * throws otherwise.
   */
  val vToolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
  val vToolbarBack by lazy { requireView().findViewById<ImageView>(R.id.toolbar_back) }
  val vToolbarCancel by lazy { requireView().findViewById<RobotoButton>(R.id.toolbar_action_cancel) }
  val vPackagePurchaseTerms by lazy { requireView().findViewById<RobotoTextView>(R.id.package_purchase_terms) }
  val vPackagePurchaseLastInstalmentDate by lazy { requireView().findViewById<RobotoTextView>(R.id.package_purchase_last_installment_date) }
  val vPackagePurchaseExpiryDate by lazy { requireView().findViewById<RobotoTextView>(R.id.package_purchase_expiry_date) }
  val vPackageTermsContainer by lazy { requireView().findViewById<LinearLayout>(R.id.package_detail_terms_container) }
  val vPackageTerms by lazy { requireView().findViewById<RobotoTextView>(R.id.package_detail_terms) }
  val vAgreeToTerms by lazy { requireView().findViewById<CircularCheckBox>(R.id.agree_to_terms) }
  val vNextBtn by lazy { requireView().findViewById<RobotoButton>(R.id.package_purchase_next_button) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Toolbar
    vToolbarBack.visible((fragmentManager?.backStackEntryCount ?: 0) > 0)
    vToolbarBack.setOnClickListener {
      closeKeyboard()
      onBackPressed()
    }
    vToolbarCancel.visible(true)
    vToolbarCancel.setOnClickListener {
      closeKeyboard()
      // Cancel ends the whole hosting activity with RESULT_CANCELED, not just this step.
      requireActivity().setResult(Activity.RESULT_CANCELED)
      requireActivity().finish()
    }

    // Header
    vPackagePurchaseTerms.visible(false)
    vPackagePurchaseLastInstalmentDate.visible(false)
    vPackagePurchaseExpiryDate.visible(false)

    // Terms
    vPackageTermsContainer.visible(false)
    // Restores the checkbox from the presenter's state; no value yet counts as unchecked.
    vAgreeToTerms.setIsChecked(presenter.termsAgreed.value ?: false)
    vAgreeToTerms.setOnClickListener {
      // The checkbox is toggled by hand here, and the new state is then reported to the presenter.
      vAgreeToTerms.setIsChecked(!vAgreeToTerms.isChecked)
      presenter.agreeToTerms(vAgreeToTerms.isChecked)
    }

    // Next Button
    vNextBtn.setOnClickListener(){
      presenter.onNextClicked()
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Set activity as listener
    nextClickListener = requireActivity() as OnNextClickListener
  }

  override fun handleActivityBackPressed(): Boolean {
    // Returning true means the back press was handled by popping this fragment's back stack; false
    // leaves it to the activity.
    if ((fragmentManager?.backStackEntryCount ?: 0) > 0) {
      fragmentManager?.popBackStack()
      return true
    } else
      return false
  }

  override fun showTitle(title: String) {
    setupToolbar(vToolbar, title)
  }

  override fun showTermsText(text: String?) {
    // The terms section is hidden for null or empty text.
    vPackageTermsContainer.visible(text != null && text.isNotEmpty())
    vPackageTerms.text = text
  }

  override fun showMembershipPurchaseStatus(packagePurchaseStatus: PackageMembershipPurchaseStatusDataModel) {
    val purchaseTermsText = packagePurchaseStatus.getPurchaseTermsText()
    vPackagePurchaseTerms.visible(purchaseTermsText != null && purchaseTermsText.isNotEmpty())
    vPackagePurchaseTerms.text = packagePurchaseStatus.getPurchaseTermsText()

    // A null final payment date hides the row; the string is still formatted with a null argument,
    // but nothing is shown.
    vPackagePurchaseLastInstalmentDate.visible(packagePurchaseStatus.getFinalPaymentDate() != null)
    val lastInstalmentDate = packagePurchaseStatus.getFinalPaymentDate()?.let { it.regionalFormat(requireContext()) }
    vPackagePurchaseLastInstalmentDate.text = requireContext().getString(R.string.package_membership_last_installment_date, lastInstalmentDate)

    vPackagePurchaseExpiryDate.visible(packagePurchaseStatus.getExpiryDate() != null)
    val expiryDate = packagePurchaseStatus.getExpiryDate()?.let { it.regionalFormat(requireContext()) }
    vPackagePurchaseExpiryDate.text = requireContext().getString(R.string.package_membership_expiry_date, expiryDate)
  }

  /**
   * The presenter decides when Next may be pressed, for example after the terms are agreed.
   */
  override fun enableNextButton(enabled: Boolean) {
    vNextBtn.isEnabled = enabled
  }

  /**
   * The agreement flag goes straight to the activity, which decides what the next screen is.
   */
  override fun showNextScreen(termsAgreed : Boolean) {
    nextClickListener.onTermsNextClicked(termsAgreed)
  }

}
