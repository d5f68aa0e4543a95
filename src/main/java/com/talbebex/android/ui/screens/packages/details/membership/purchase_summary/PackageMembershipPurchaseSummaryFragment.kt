/*
 * Shows a summary of a package membership purchase: a list of billing periods under a header of
 * dates and usage caps. providePresenter builds the presenter from the parcelable launcher stored
 * by newInstance, and the presenter then pushes text through the show methods. onViewCreated must
 * run before those methods, because it inflates the header, binds the lateinit text views and
 * creates the adapter they write into. Optional rows start hidden and appear only once they get
 * non-null text.
 */
package com.talbebex.android.ui.screens.packages.details.membership.purchase_summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.PackageMembershipBillingPeriodDataModel
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class PackageMembershipPurchaseSummaryFragment : BaseMvpFragment<PackageMembershipPurchaseSummaryPresenter>(),
    PackageMembershipPurchaseSummaryView {

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * Create the fragment through this factory, because providePresenter reads the launcher
         * back from the arguments and its !! throws if the launcher is missing.
         */
        fun newInstance(previewLauncher: PackageDetailsPreviewLauncher): PackageMembershipPurchaseSummaryFragment {
            return PackageMembershipPurchaseSummaryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                }
            }
        }
    }

    /**
     * This field is set both by providePresenter and by the binder's bind call.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: PackageMembershipPurchaseSummaryPresenter

    /**
     * Assigned in onViewCreated, so calling showBillingPeriods before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PackageMembershipPurchaseSummaryAdapter

    /**
     * Resolved on first access, which must happen while the view exists, since view!! throws
     * otherwise. After that the found view is cached.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vList by lazy { view!!.findViewById<RecyclerView>(R.id.package_purchase_summary_list) }

    lateinit var vPackagePurchaseDate: TextView
    lateinit var vPackagePurchaseExpiryDate: TextView
    lateinit var vPackagePurchaseNextInstallmentDate: TextView
    lateinit var vPackagePurchaseFinalInstallmentDate: TextView
    lateinit var vPackageSessionsCap: TextView
    lateinit var vPackageCoursesCap: TextView
    lateinit var vPackageOnDemandCap: TextView

    override val layoutId: Int = R.layout.package_membership_purchase_summary_fragment

    /**
     * Returns null instead of throwing while the lateinit presenter is still unset.
     */
    override val providePresenter: PackageMembershipPurchaseSummaryPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): PackageMembershipPurchaseSummaryPresenter {
        val previewLauncher = args.getParcelable<PackageDetailsPreviewLauncher>(ARG_PREVIEW_LAUNCHER)!!
        // The new instance is kept in the field as well as being returned to Moxy.
        presenter = PackageMembershipPurchaseSummaryPresenter(previewLauncher)
        return presenter
    }

    /**
     * Pops one back stack entry and reports the press as handled. If the back stack is empty it
     * returns false so the caller handles it. The fragmentManager!! throws if the fragment is not
     * attached.
     */
    override fun handleActivityBackPressed(): Boolean {
        val fragmentManager = fragmentManager!!
        return if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.package_membership_summary) { onBackPressed() }
        vList.run {
            layoutManager = LinearLayoutManager(activity)
            // The header is inflated with vList as parent only for its layout params and is not
            // attached here. It is then handed to the adapter.
            val header = LayoutInflater.from(activity)
                .inflate(R.layout.package_membership_purchase_summary_header, vList, false)
            // The lambda reads presenter.adapterCompositeDisposable only when the adapter calls
            // it, not at construction.
            this@PackageMembershipPurchaseSummaryFragment.adapter =
                PackageMembershipPurchaseSummaryAdapter(header) { presenter.adapterCompositeDisposable }
            // Here this.adapter is the RecyclerView's own adapter property, which is separate from
            // the fragment field set just above.
            this.adapter = this@PackageMembershipPurchaseSummaryFragment.adapter
            vPackagePurchaseDate = header.findViewById(R.id.package_purchase_date)
            vPackagePurchaseExpiryDate = header.findViewById(R.id.package_purchase_expiry_date)
            vPackagePurchaseNextInstallmentDate = header.findViewById(R.id.package_purchase_next_installment_date)
            vPackagePurchaseFinalInstallmentDate = header.findViewById(R.id.package_purchase_final_installment_date)
            vPackageSessionsCap = header.findViewById(R.id.package_sessions_cap)
            vPackageCoursesCap = header.findViewById(R.id.package_courses_cap)
            vPackageOnDemandCap = header.findViewById(R.id.package_on_demand_cap)

            // optional header rows stay hidden until the presenter provides their text
            vPackagePurchaseNextInstallmentDate.visible(false)
            vPackagePurchaseFinalInstallmentDate.visible(false)
            vPackageSessionsCap.visible(false)
            vPackageCoursesCap.visible(false)
            vPackageOnDemandCap.visible(false)
        }

        // Starts with an empty billing-period list until showBillingPeriods supplies items.
        adapter.setItems(listOf())
    }

    /**
     * The purchase and expiry rows are never hidden. A null text only clears them.
     */
    override fun showPurchaseDate(text: String?) {
        vPackagePurchaseDate.text = text
    }

    override fun showPurchaseExpiryDate(text: String?) {
        vPackagePurchaseExpiryDate.text = text
    }

    override fun showNextInstallmentDate(text: String?) {
        vPackagePurchaseNextInstallmentDate.text = text
        // Null hides the row, while an empty string keeps the row visible with no text.
        vPackagePurchaseNextInstallmentDate.visible(text != null)
    }

    override fun showFinalInstallmentDate(text: String?) {
        vPackagePurchaseFinalInstallmentDate.text = text
        vPackagePurchaseFinalInstallmentDate.visible(
            text != null
        )
    }

    override fun showSessionsCap(text: String?) {
        vPackageSessionsCap.text = text
        vPackageSessionsCap.visible(text != null)
    }

    override fun showCoursesCap(text: String?) {
        vPackageCoursesCap.text = text
        vPackageCoursesCap.visible(text != null)
    }

    override fun showOnDemandCap(text: String?) {
        vPackageOnDemandCap.text = text
        vPackageOnDemandCap.visible(text != null)
    }

    /**
     * Replaces the adapter's items with the presenter's billing periods, which appear below the
     * header.
     */
    override fun showBillingPeriods(items: List<PackageMembershipBillingPeriodDataModel>) {
        adapter.setItems(items)
    }
}
