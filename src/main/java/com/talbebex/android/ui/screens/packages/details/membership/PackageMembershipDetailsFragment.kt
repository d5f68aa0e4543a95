/*
 * Shows the details of one package membership and sends the user's taps on to the next screens,
 * acting as the passive view of PackageMembershipDetailsPresenter. newInstance stores a
 * PackageDetailsPreviewLauncher in the arguments, and providePresenter reads it back to build the
 * presenter. The presenter then drives the screen through the show* callbacks. When the view is
 * created, every optional section is switched off and each clickable row is wired to a presenter
 * method, so a section appears only after the presenter asks for it. Navigation either replaces
 * this fragment and adds a back-stack entry, or starts another activity, in two cases with a
 * request code chosen by the presenter.
 */
package com.talbebex.android.ui.screens.packages.details.membership

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.PackageMembershipDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.courses.CoursesActivity
import com.talbebex.android.ui.screens.courses.list.PackageCoursesLauncher
import com.talbebex.android.ui.screens.events.calendar.CalendarEventsActivity
import com.talbebex.android.ui.screens.events.calendar.PackageCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.list.OnDemandObjectListActivity
import com.talbebex.android.ui.screens.on_demand.list.PackageOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.packages.PackageCardView
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import com.talbebex.android.ui.screens.packages.details.membership.billing_history.PackageMembershipBillingHistoryFragment
import com.talbebex.android.ui.screens.packages.details.membership.purchase_summary.PackageMembershipPurchaseSummaryFragment
import com.talbebex.android.ui.screens.packages.details.terms.PackageTermsFragment
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseActivity
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseLauncher
import com.talbebex.android.ui.screens.packages.purchase.arrears.PackagePurchaseArrearsActivity
import com.talbebex.android.ui.screens.packages.purchase.arrears.PackagePurchaseArrearsLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * This is the View side of a Moxy MVP pair. It keeps no screen data besides cached view
 * references, and what to show is decided by the presenter calling the
 * PackageMembershipDetailsView methods below.
 */
class PackageMembershipDetailsFragment : BaseMvpFragment<PackageMembershipDetailsPresenter>(),
    PackageMembershipDetailsView {
    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"
        /**
         * The launcher goes into the fragment arguments as a Parcelable, so it is still there when
         * the system recreates the fragment. providePresenter depends on this argument, so
         * fragments must be created through this method.
         */
        fun newInstance(previewLauncher: PackageDetailsPreviewLauncher): PackageMembershipDetailsFragment {
            val fragment = PackageMembershipDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * providePresenter assigns this field with the instance it creates. That assignment is what
     * lets the providePresenter property return non-null and lets the click listeners call into
     * the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PackageMembershipDetailsPresenter

    // The presenter once it has been set, otherwise null
    override val providePresenter: PackageMembershipDetailsPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    /**
     * Moxy calls this to create the presenter. The launcher saved by newInstance is read back from
     * args, and the !! throws a NullPointerException if the fragment was built without that
     * argument.
     */
    @ProvidePresenter
    override fun providePresenter(): PackageMembershipDetailsPresenter {
        val launcher =
            args.getParcelable<PackageDetailsPreviewLauncher>(ARG_PREVIEW_LAUNCHER)!!
        return PackageMembershipDetailsPresenter(launcher).also { presenter = it }
    }

    override val layoutId = R.layout.package_membership_details_fragment

    /**
     * Each view is looked up on first access and then kept by lazy for the life of this fragment
     * object. The first access must therefore happen while view is non-null (from onViewCreated
     * onward), or the !! throws.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vPackageCard by lazy { view!!.findViewById<PackageCardView>(R.id.package_card) }
    val vPackageDescriptionContainer by lazy { view!!.findViewById<LinearLayout>(R.id.package_description_container) }
    val vPackageDescription by lazy { view!!.findViewById<RobotoTextView>(R.id.package_description) }
    val vPackagePriceDetails by lazy { view!!.findViewById<RobotoTextView>(R.id.package_price_details) }
    val vPackagePurchasePriceDetails by lazy { view!!.findViewById<RobotoTextView>(R.id.package_purchase_price_details) }
    val vPackageTerms by lazy { view!!.findViewById<RelativeLayout>(R.id.package_terms) }
    val vPackageSessions by lazy { view!!.findViewById<RelativeLayout>(R.id.package_sessions) }
    val vPackageCourses by lazy { view!!.findViewById<RelativeLayout>(R.id.package_courses) }
    val vPackageOnDemandObjects by lazy { view!!.findViewById<RelativeLayout>(R.id.package_on_demand_objects) }
    val vPackagePurchaseSummary by lazy { view!!.findViewById<RelativeLayout>(R.id.package_purchase_summary) }
    val vPackagePurchaseBillingHistory by lazy { view!!.findViewById<RelativeLayout>(R.id.package_purchase_billing_history) }
    val vPackageBuyBtn by lazy { view!!.findViewById<RobotoButton>(R.id.package_button_buy) }
    val vPackageBuyBtnContainer by lazy { view!!.findViewById<LinearLayout>(R.id.package_button_buy_container) }
    val vArrearsAlertContainer by lazy { view!!.findViewById<RelativeLayout>(R.id.arrears_alert_container) }
    val vArrearsAlertMessage by lazy { view!!.findViewById<RobotoTextView>(R.id.arrears_alert_message) }
    val vPackagePayArrearsContainer by lazy { view!!.findViewById<LinearLayout>(R.id.package_button_pay_arrears_container) }
    val vPackagePayArrears by lazy { view!!.findViewById<RobotoButton>(R.id.package_button_pay_arrears) }

    /**
     * The toolbar's navigation action calls onBackPressed, so it acts like the Back key.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar = vToolbar, text = R.string.package_details_toolbar_text) {
            onBackPressed()
        }

        // Every optional block starts with visible(false). The show* callbacks below later set the
        // same views according to the presenter's decisions about the package, its purchase and
        // any arrears.
        with(vPackageDescriptionContainer) {
            visible(false)
        }

        with(vPackageTerms) {
            visible(false)
        }

        with(vPackageBuyBtnContainer) {
            visible(false)
        }

        with(vPackagePurchaseSummary) {
            visible(false)
        }

        with(vPackagePurchaseBillingHistory) {
            visible(false)
        }

        with(vPackageSessions) {
            visible(false)
        }

        with(vPackageCourses) {
            visible(false)
        }

        with(vPackageOnDemandObjects) {
            visible(false)
        }

        with(vArrearsAlertContainer) {
            visible(false)
        }

        with(vPackagePayArrearsContainer) {
            visible(false)
        }

        with(vPackagePurchasePriceDetails) {
            visible(false)
        }

        // These listeners only forward taps. Which screen opens, and with which launcher, is
        // decided in the presenter, which answers through the show*Screen methods.
        with(vPackageBuyBtn) {
            setOnClickListener { presenter.onBuyClicked() }
        }

        with(vPackageTerms) {
            setOnClickListener { presenter.onTermsClicked() }
        }

        with(vPackageSessions) {
            setOnClickListener { presenter.onSessionsClicked() }
        }

        with(vPackageCourses) {
            setOnClickListener { presenter.onAvailableCoursesClicked() }
        }

        with(vPackageOnDemandObjects) {
            setOnClickListener { presenter.onAvailableOnDemandObjectsClicked() }
        }

        with(vPackagePurchaseSummary) {
            setOnClickListener { presenter.onPurchaseSummaryClicked() }
        }

        with(vPackagePurchaseBillingHistory) {
            setOnClickListener { presenter.onPurchaseBillingHistoryClicked() }
        }

        with(vPackagePayArrears) {
            setOnClickListener { presenter.onPayArrearsClicked() }
        }
    }


    /**
     * Fills the card and the text fields from the package model. The description container is tied
     * to whether its text is empty, so a package with description "" keeps that block hidden. The
     * price details text is set unconditionally, even when it is empty.
     */
    override fun showPackage(packageDataModel: PackageMembershipDataModel) {
        vPackageCard.showPackage(packageDataModel)
        with(vPackageDescriptionContainer) {
            visible(packageDataModel.description.isNotEmpty())
        }
        with(vPackageDescription) {
            text = packageDataModel.description
        }
        with(vPackagePriceDetails) {
            text = packageDataModel.priceDetailText
        }
        // Only the row's visibility depends on termsText. The terms themselves open in
        // PackageTermsFragment when the row is tapped.
        with(vPackageTerms) {
            visible(packageDataModel.termsText.isNotEmpty())
        }
    }

    /**
     * Both models may be null, and both are passed to the card as they are.
     */
    override fun showPackagePurchase(
        packagePurchaseDataModel: PackageMembershipPurchaseDataModel?,
        userProfileDataModel: UserProfileDataModel?
    ) {
        vPackageCard.showPackagePurchase(packagePurchaseDataModel)
        vPackageCard.showOwnerName(userProfileDataModel)

        // The purchase price line is shown only when purchasePriceText yields a value. With a null
        // purchase model the ?. call gives null, so the text is set to null and visible(false) is
        // applied.
        with(vPackagePurchasePriceDetails) {
            val purchasePriceText =
                packagePurchaseDataModel?.purchasePriceText(requireContext())
            text = purchasePriceText
            visible(purchasePriceText != null)
        }
    }

    override fun showProvider(packageProvider: ProviderProfileDataModel) {
        vPackageCard.showProviderName(packageProvider)
    }

    override fun showBuyButton(show: Boolean) {
        with(vPackageBuyBtnContainer) {
            visible(show)
        }
    }

    override fun showPackagePurchaseSummary(show: Boolean) {
        with(vPackagePurchaseSummary) {
            visible(show)
        }
    }

    override fun showPackagePurchaseBillingHistory(show: Boolean) {
        with(vPackagePurchaseBillingHistory) {
            visible(show)
        }
    }

    override fun showProgress(show: Boolean) {
        with(vProgress) {
            visible(show)
        }
    }

    override fun showAvailableSessions(show: Boolean) {
        with(vPackageSessions) {
            visible(show)
        }
    }

    override fun showAvailableCourses(show: Boolean) {
        with(vPackageCourses) {
            visible(show)
        }
    }

    override fun showAvailableOnDemandObjects(show: Boolean) {
        with(vPackageOnDemandObjects) {
            visible(show)
        }
    }

    /**
     * The container's visibility and the button label are set by separate calls, so the presenter
     * can change the label without changing whether the button is shown.
     */
    override fun showPayArrearsButton(show: Boolean) {
        with(vPackagePayArrearsContainer) {
            visible(show)
        }
    }

    override fun showPayArrearsButtonText(text: String) {
        with(vPackagePayArrears) {
            setText(text)
        }
    }

    /**
     * A null text means no alert: the container's visibility follows text != null. The message
     * view receives the same value either way.
     */
    override fun showArrearsAlert(text: String?) {
        with(vArrearsAlertContainer) {
            visible(text != null)
        }
        with(vArrearsAlertMessage) {
            this.setText(text)
        }
    }

    /**
     * Unlike the browsing screens further down, this method and showPayArrearsScreen pass a
     * request code supplied by the presenter. These are the two flows started with a request code.
     */
    override fun showPurchaseScreen(launcher: PackagePurchaseLauncher, request: Int) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = PackagePurchaseActivity::class,
            requestCode = request,
            args = PackagePurchaseActivity.args(launcher)
        )
    }

    /**
     * Replaces this fragment inside the same activity and adds the transaction to the back stack,
     * so Back returns to these details instead of leaving the activity. The purchase summary and
     * billing history screens below work the same way.
     */
    override fun showPackageTermsScreen(launcher: PackageDetailsPreviewLauncher) {
        baseActivity.replaceFragmentWithAnimation(
            PackageTermsFragment.newInstance(launcher)
        ) {
            addToBackStack(null)
        }
    }

    override fun showPurchaseSummaryScreen(launcher: PackageDetailsPreviewLauncher) {
        baseActivity.replaceFragmentWithAnimation(
            PackageMembershipPurchaseSummaryFragment.newInstance(launcher)
        ) {
            addToBackStack(null)
        }
    }

    override fun showPurchaseBillingHistoryScreen(launcher: PackageDetailsPreviewLauncher) {
        baseActivity.replaceFragmentWithAnimation(
            PackageMembershipBillingHistoryFragment.newInstance(launcher)
        ) {
            addToBackStack(null)
        }
    }

    /**
     * Sessions, courses and on-demand objects each open in their own activity without a request
     * code. Each target activity's helper (packageCalendar or packageArgs) turns the presenter's
     * launcher into that activity's arguments.
     */
    override fun showAvailableSessionsScreen(launcher: PackageCalendarEventsPreviewLauncher) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = CalendarEventsActivity::class,
            args = CalendarEventsActivity.packageCalendar(launcher)
        )
    }

    override fun showAvailableCoursesScreen(launcher: PackageCoursesLauncher) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = CoursesActivity::class,
            args = CoursesActivity.packageArgs(launcher)
        )
    }

    override fun showAvailableOnDemandObjectsScreen(launcher: PackageOnDemandObjectsLauncher) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = OnDemandObjectListActivity::class,
            args = OnDemandObjectListActivity.packageArgs(launcher)
        )
    }

    /**
     * setResult must run before finish so that the caller receives RESULT_OK when this activity
     * closes.
     */
    override fun closeWithSuccess() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Works like showPurchaseScreen but for paying arrears. The presenter's request code is passed
     * along with the launcher, and PackagePurchaseArrearsActivity.args packs the launcher for the
     * new activity.
     */
    override fun showPayArrearsScreen(launcher: PackagePurchaseArrearsLauncher, request: Int) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = PackagePurchaseArrearsActivity::class,
            requestCode = request,
            args = PackagePurchaseArrearsActivity.args(launcher)
        )
    }
}
