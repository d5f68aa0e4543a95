/*
 * Shows a package membership's billing history as a list under a toolbar. newInstance stores the
 * preview launcher in the arguments, providePresenter reads it back to build the presenter, and
 * onViewCreated builds the adapter and attaches it to the RecyclerView. The presenter pushes
 * records through showPaymentRecords, which hands them to the adapter, so onViewCreated has to run
 * before that call.
 */
package com.talbebex.android.ui.screens.packages.details.membership.billing_history

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.PackageMembershipPaymentRecordDataModel
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PackageMembershipBillingHistoryFragment :
    BaseMvpFragment<PackageMembershipBillingHistoryPresenter>(),
    PackageMembershipBillingHistoryView {

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * putParcelable means the launcher must be Parcelable; providePresenter reads it back
         * under the same key.
         */
        fun newInstance(previewLauncher: PackageDetailsPreviewLauncher): PackageMembershipBillingHistoryFragment {
            val fragment = PackageMembershipBillingHistoryFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
            return fragment
        }
    }

    override val layoutId = R.layout.package_membership_billing_history_fragment

    /**
     * Both lookups use view!!, so they throw if first touched before the view exists; after the
     * first lookup the view is cached.
     */
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vList: RecyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.list_recycler_view) }

    @Inject
    @InjectPresenter
    lateinit var presenter: PackageMembershipBillingHistoryPresenter

    /**
     * Set in onViewCreated; calling showPaymentRecords before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PackageMembershipBillingHistoryAdapter

    // Null until the presenter has been injected or provided
    override val providePresenter: PackageMembershipBillingHistoryPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): PackageMembershipBillingHistoryPresenter {
        // The !! throws if ARG_PREVIEW_LAUNCHER is absent, as happens when the fragment was not
        // built with newInstance.
        val previewLauncher = args.getParcelable<PackageDetailsPreviewLauncher>(ARG_PREVIEW_LAUNCHER)!!
        // Storing the new instance in the field makes the providePresenter property return it
        // instead of null.
        presenter = PackageMembershipBillingHistoryPresenter(previewLauncher)
        return presenter
    }

    override fun handleActivityBackPressed(): Boolean {
        // Returns true after popping an entry, so the caller treats back as handled; with an empty
        // back stack it returns false.
        return if (fragmentManager!!.backStackEntryCount > 0) {
            fragmentManager!!.popBackStack()
            true
        } else {
            false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(vToolbar) {
            setupToolbar(this, R.string.package_membership_billing) {
                onBackPressed()
            }
        }

        // The lambda reads presenter.adapterCompositeDisposable each time it is called, so the
        // presenter only has to be set by then, not when the adapter is built.
        adapter = PackageMembershipBillingHistoryAdapter(
            binding = {
                presenter.adapterCompositeDisposable
            }
        )

        with(vList) {
            layoutManager = LinearLayoutManager(activity)
            // The qualified this picks the fragment's adapter field, because a plain adapter
            // inside with(vList) refers to the RecyclerView's own property.
            adapter = this@PackageMembershipBillingHistoryFragment.adapter
        }
    }

    override fun showPaymentRecords(items: List<PackageMembershipPaymentRecordDataModel>) {
        adapter.setItems(items)
    }
}
