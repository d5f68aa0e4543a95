/*
 * Shows one package and its purchase state: the presenter pushes data and visibility flags through
 * PackageDetailsView, and the fragment passes every tap back to the presenter. The presenter is
 * built from a PackageDetailsPreviewLauncher stored in the arguments by newInstance, so the
 * fragment has to be created through newInstance. Views are looked up lazily from the inflated
 * layout. Buying, browsing sessions and browsing on-demand objects each start an activity on the
 * host. Activity results go to the booking-actions handler. The expiry line comes from the
 * purchase dates when a purchase exists, and from the package's duration code when it does not.
 */
package com.talbebex.android.ui.screens.packages.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.booking.EventBookingButtonsListener
import com.talbebex.android.ui.screens.events.booking.EventMainActionsView
import com.talbebex.android.ui.screens.events.calendar.CalendarEventsActivity
import com.talbebex.android.ui.screens.events.calendar.PackageCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.list.OnDemandObjectListActivity
import com.talbebex.android.ui.screens.on_demand.list.PackageOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.packages.PackageCardView
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseActivity
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.Toggle
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import java.util.Calendar
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PackageDetailsFragment : BaseMvpFragment<PackageDetailsPresenter>(), PackageDetailsView,
    EventMainActionsView {

    lateinit var adapter: PackageDetailsAdapter

    /**
     * Both the Moxy binder's bind and providePresenter below assign this field, so it is set
     * before any click listener can fire.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PackageDetailsPresenter

    /**
     * Built on first use. The lambdas return the host activity and this fragment each time the
     * handler calls them, instead of capturing them when the handler is created.
     */
    val eventBookingActionsHandler by lazy {
        EventBookingButtonsListener({ baseActivity }, { this })
    }

    override val layoutId = R.layout.package_details_fragment

    /**
     * Each lookup uses view!!, so the first access must come after onCreateView has returned a
     * view; an earlier access throws NullPointerException.
     */
    val vToolbar by lazy {
        view!!.findViewById<Toolbar>(R.id.toolbar)
    }

    val vProgress by lazy {
        view!!.findViewById<ProgressView>(R.id.progress_view)
    }

    val vFetchedProgress by lazy {
        view!!.findViewById<ProgressBar>(R.id.fetched_progress)
    }

    val vExpiresDate by lazy {
        view!!.findViewById<RobotoTextView>(R.id.package_detail_expires)
    }

    val vRenewFrame by lazy {
        view!!.findViewById<FrameLayout>(R.id.package_detail_frame_renew)
    }
    val vDescriptions by lazy {
        view!!.findViewById<RobotoTextView>(R.id.package_detail_txt_description)
    }
    val vPackageCard by lazy {
        view!!.findViewById<PackageCardView>(R.id.package_card)
    }
    val vToggle by lazy {
        view!!.findViewById<Toggle>(R.id.package_detail_header_switch_button)
    }
    val vTerms by lazy {
        view!!.findViewById<RelativeLayout>(R.id.terms)
    }
    val vBuyBtn by lazy {
        view!!.findViewById<LinearLayout>(R.id.package_detail_header_btn_buy)
    }
    val vBuyBtnText by lazy {
        view!!.findViewById<RobotoButton>(R.id.package_button_buy)
    }
    val vAvailableSessions by lazy {
        view!!.findViewById<RelativeLayout>(R.id.available_sessions)
    }
    val vAvailableOnDemandObjects by lazy {
        view!!.findViewById<RelativeLayout>(R.id.available_on_demand_objects)
    }

    /**
     * Returns null until the presenter field has been assigned, so callers can test for it without
     * getting UninitializedPropertyAccessException.
     */
    override val providePresenter: PackageDetailsPresenter? get() {
        return if (::presenter.isInitialized) presenter else null
    }


    /**
     * Moxy calls this through the binder. The !! and the cast throw if the arguments hold no
     * PackageDetailsPreviewLauncher under ARG_PREVIEW_LAUNCHER.
     */
    @ProvidePresenter
    override fun providePresenter(): PackageDetailsPresenter {
        presenter = PackageDetailsPresenter(
            args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)!! as PackageDetailsPreviewLauncher)
        return presenter
    }

    override fun showFetchedProgress(show: Boolean) {
        vFetchedProgress.visible(show)
    }

    /**
     * Every listener forwards to the presenter. Both "available" rows start hidden and appear only
     * when the presenter calls showAvailableSessions or showAvailableOnDemandObjects.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.package_details_toolbar_text) { onBackPressed() }
        vBuyBtnText.setOnClickListener { presenter.onBuyClicked() }
        vToggle.setOnCheckedListener { _, isChecked -> presenter.onAutoRenewChecked(isChecked) }
        vTerms.setOnClickListener { presenter.onPackageTermsClicked() }
        vAvailableSessions.visible(false)
        vAvailableSessions.setOnClickListener { presenter.onAvailableSessionsClicked() }
        vAvailableOnDemandObjects.visible(false)
        vAvailableOnDemandObjects.setOnClickListener { presenter.onAvailableOnDemandObjectsClicked() }
    }

    override fun showPackage(packageDataModel: PackageDataModel) {
        vPackageCard.showPackage(packageDataModel)

        vDescriptions.text = packageDataModel.description
        // An empty description hides the text view instead of leaving a blank gap.
        vDescriptions.visible(packageDataModel.description.isNotEmpty())
    }

    override fun showOwner(ownerProfile: UserProfileDataModel?) {
        vPackageCard.showOwnerName(ownerProfile)
    }

    override fun showProvider(packageProvider: ProviderProfileDataModel) {
        vPackageCard.showProviderName(packageProvider)
    }

    override fun showBuyButton(show: Boolean, text: String) {
        // The label text is set even when the button is hidden, so it is already current when the
        // button is shown.
        vBuyBtn.visible(show)
        vBuyBtnText.text = text
    }

    override fun showAutoRenew(show: Boolean) {
        vRenewFrame.visible(show)
    }

    override fun showAutoRenewChecked(isEnable: Boolean) {
        vToggle.setChecked(isEnable)
    }

    override fun showAvailableSessions(show: Boolean) = vAvailableSessions.visible(show)

    override fun showAvailableOnDemandObjects(show: Boolean) = vAvailableOnDemandObjects.visible(show)

    override fun showBookingScreen(packagePurchasePreviewLauncher: PackagePurchaseLauncher, request: Int) {
        // The request code is passed so that the purchase result comes back through
        // onActivityResult.
        baseActivity.startNewActivity(
            PackagePurchaseActivity::class,
            request,
            PackagePurchaseActivity.args(packagePurchasePreviewLauncher))
    }

    override fun showAvailableSessionsScreen(launcher: PackageCalendarEventsPreviewLauncher) {
        baseActivity.startNewActivity(CalendarEventsActivity::class, CalendarEventsActivity.packageCalendar(launcher))
    }

    override fun showAvailableOnDemandObjectsScreen(launcher: PackageOnDemandObjectsLauncher) {
        baseActivity.startNewActivity(OnDemandObjectListActivity::class,
            OnDemandObjectListActivity.packageArgs(launcher))
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Calls super first, then gives the same result to the booking-actions handler.
        eventBookingActionsHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun closePackagesScreenWithSuccess() {
        // Finishes the host activity with RESULT_OK so that the screen which opened it can tell a
        // purchase completed.
        baseActivity.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * When the back stack is not empty, pops one entry and reports back as handled. Otherwise
     * returns false so the activity handles back itself.
     */
    override fun handleActivityBackPressed(): Boolean {
        val fragmentManager = requireFragmentManager()
        return if (fragmentManager.backStackEntryCount > 0) {
            requireFragmentManager().popBackStack()
            true
        } else false
    }

    /**
     * If a purchase is given, the card and the expiry line show that purchase and the auto-renew
     * toggle is enabled or disabled by time. If it is null, the expiry line shows the package's
     * duration text instead.
     */
    override fun showPurchaseRemaining(providerProfile: ProviderProfileDataModel, packageDataModel: PackageDataModel, purchasePackageDataModel: PurchasePackageDataModel?) {
        vPackageCard.showPackagePurchase(purchasePackageDataModel as PackagePurchaseDataModel?)
        if (purchasePackageDataModel != null) {
            // Example: if expiresMillis falls at 20:00, the toggle stays enabled up to 08:00 that
            // day and is disabled after that.
            val currentCal = Calendar.getInstance()
            val cal = Calendar.getInstance()
            cal.timeInMillis = purchasePackageDataModel.expiresMillis
            // Auto-renew can only be changed until 12 hours before expiry
            vToggle.isEnabled = currentCal.timeInMillis <= purchasePackageDataModel.expiresMillis - DateUtils.HOUR_IN_MILLIS * 12
            // Expired purchases use expiredAt with the "expired" label. Active purchases use
            // expiresAt with the "expires" label. Date and time are formatted separately in the
            // provider's locale and timezone, and only the time uses App.PHONE_TIME_FORMAT and the
            // timezone display type.
            if (purchasePackageDataModel.isExpired) {
                // If expiredAt is null, both safe calls give null and the string template prints
                // "null null".
                val dateFmt = purchasePackageDataModel.expiredAt?.regionalFormat(requireContext(), locale = providerProfile.locale, timeZone = providerProfile.timezone)
                val timeFmt = purchasePackageDataModel.expiredAt?.regionalFormat(requireContext(), App.PHONE_TIME_FORMAT,
                    providerProfile.locale, providerProfile.timezone, providerProfile.timezoneDisplayType)
                val date = String.format("%s %s", vExpiresDate.context
                    .getString(R.string.package_detail_expired), "$dateFmt $timeFmt")
                vExpiresDate.text = date
            } else {
                val dateFmt = purchasePackageDataModel.expiresAt?.regionalFormat(requireContext(), locale = providerProfile.locale, timeZone = providerProfile.timezone)
                val timeFmt = purchasePackageDataModel.expiresAt?.regionalFormat(requireContext(), App.PHONE_TIME_FORMAT,
                    providerProfile.locale, providerProfile.timezone, providerProfile.timezoneDisplayType)
                val date = String.format("%s %s", vExpiresDate.context
                    .getString(R.string.package_detail_expires), "$dateFmt $timeFmt")
                vExpiresDate.text = date
            }
            vExpiresDate.visibility = View.VISIBLE
        } else {
            // The view is hidden when the duration text is empty, which covers both an empty
            // duration code and an unknown unit letter.
            val expiresDate = getExpiresAtDate(vExpiresDate.context, packageDataModel)
            vExpiresDate.text = expiresDate
            vExpiresDate.visibility = if (expiresDate.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    // Expiry duration is a count followed by a unit letter (M, W, D or Y)
    private fun getExpiresAtDate(context: Context, data: PackageDataModel): String {
        // An empty code returns "" at once, and the caller then hides the expiry view.
        if (data.expiryDuration.isEmpty()) return ""
        var strg = ""
        // The last character is the unit letter. It is compared case-sensitively, so "m" matches
        // no branch.
        val nt = data.expiryDuration.substring(data.expiryDuration.length - 1,
            data.expiryDuration.length)
        // Everything before the unit is parsed with toInt. A non-numeric prefix, or a code that is
        // only one character long, throws NumberFormatException.
        val count = data.expiryDuration.substring(0, data.expiryDuration.length - 1).toInt()
        // Example: "3W" gives nt "W" and count 3, so the result is the "valid" string, then " 3 ",
        // then the plural week string. A count of exactly 1 picks the singular string. An
        // unmatched letter leaves strg as "".
        when (nt) {
            "M" -> {
                strg = if (count == 1)
                    context.getString(R.string.package_expire_date_valid) + " $count " + context.getString(R.string.package_expire_date_month)
                else
                    context.getString(R.string.package_expire_date_valid) + " $count " + context.getString(R.string.package_expire_date_months)
            }
            "W" -> {
                strg = if (count == 1)
                    context.getString(R.string.package_expire_date_valid) + " $count " + context.getString(R.string.package_expire_date_week)
                else
                    context.getString(R.string.package_expire_date_valid) + " $count " + context.getString(R.string.package_expire_date_weeks)
            }
            "D" -> {
                strg = if (count == 1)
                    context.getString(R.string.package_expire_date_valid) + " $count " + context.getString(R.string.package_expire_date_day)
                else
                    context.getString(R.string.package_expire_date_valid) + " $count " + context.getString(R.string.package_expire_date_days)
            }
            "Y" -> {
                strg = if (count == 1)
                    context.getString(R.string.package_expire_date_valid) + " $count " + context.getString(R.string.package_expire_date_year)
                else
                    context.getString(R.string.package_expire_date_valid) + " $count " + context.getString(R.string.package_expire_date_years) }
        }
        return strg
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the launcher and providePresenter reads it
         * back.
         */
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * Puts the launcher into the arguments bundle, which is where providePresenter expects to
         * find it when Moxy builds the presenter.
         */
        fun newInstance(previewLauncher: PackageDetailsPreviewLauncher) =
            PackageDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                }
            }
    }
}
