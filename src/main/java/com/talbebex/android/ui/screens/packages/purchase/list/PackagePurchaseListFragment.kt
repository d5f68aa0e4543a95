/*
 * Shows the package purchase list as the Moxy view of PackagePurchaseListPresenter. newInstance
 * stores the launcher in the arguments, and providePresenter reads it to build the presenter.
 * onViewCreated connects the toolbar, list, activity filter tabs and swipe-to-refresh to presenter
 * calls. The presenter answers through the view methods below: it replaces the list items, toggles
 * the two progress indicators, or opens the details screen.
 */
package com.talbebex.android.ui.screens.packages.purchase.list

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.animateAlphaVisibility
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.packages.details.PackageDetailsActivity
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PackagePurchaseListFragment : BaseMvpFragment<PackagePurchaseListPresenter>(), PackagePurchaseListView {

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        fun newInstance(previewLauncher: PackagePurchaseListLauncher): PackagePurchaseListFragment {
            return PackagePurchaseListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                }
            }
        }
    }

    override val layoutId: Int = R.layout.package_purchase_list_fragment

    @Inject
    @InjectPresenter
    lateinit var presenter: PackagePurchaseListPresenter

    @ProvidePresenter
    override fun providePresenter(): PackagePurchaseListPresenter {
        // A fragment created without newInstance has no launcher in its arguments, so the !!
        // throws here.
        val previewLauncher = args.getParcelable<PackagePurchaseListLauncher>(ARG_PREVIEW_LAUNCHER)!!
        // Storing the new instance in the field lets the click lambdas and the providePresenter
        // property see the same presenter Moxy received.
        presenter = PackagePurchaseListPresenter(previewLauncher)
        return presenter
    }

    override val providePresenter: PackagePurchaseListPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    /**
     * Each lazy lookup uses view!!, so it must first be read after the view exists. The found view
     * is then cached for later calls.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vFetchingProgress by lazy { view!!.findViewById<ProgressBar>(R.id.fetching_progress) }
    val vActivityFilter by lazy { view!!.findViewById<TabLayout>(R.id.activity_filter) }
    val vList by lazy { view!!.findViewById<RecyclerView>(R.id.list_recycler_view) }
    val vSwipeToRefresh by lazy { view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh) }
    lateinit var adapter: PackagePurchaseListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.package_purchases) {
            onBackPressed()
        }
        // Both lambdas read presenter only when they are invoked. The binding supplier hands the
        // presenter's adapterCompositeDisposable to the adapter base.
        adapter = PackagePurchaseListAdapter({ item ->
            presenter.onPackagePurchaseClicked(item)
        }, { presenter.adapterCompositeDisposable })
        vList.layoutManager = LinearLayoutManager(activity)
        vList.adapter = adapter
        vActivityFilter.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The selected tab's index is passed on as is, and it is null when the callback gets
            // no tab.
            override fun onTabSelected(tab: TabLayout.Tab?) = presenter.onActivitySelected(tab?.position)
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        vSwipeToRefresh.setOnRefreshListener {
            presenter.refetchData()
        }
    }

    override fun showPackagePurchases(list: List<PackagePurchaseListAdapterItem>) {
        adapter.setItems(list)
    }

    override fun showFetchingProgress(show: Boolean) {
        // The first load shows the spinner and fades the list out; passing false reverses both.
        vFetchingProgress.visible(show)
        vList.animateAlphaVisibility(!show)
    }

    override fun showUpdatingProgress(show: Boolean) {
        // Refresh progress uses the swipe indicator, which is kept apart from the first-load
        // spinner.
        vSwipeToRefresh.isRefreshing = show
    }

    override fun showPackagePurchaseDetails(launcher: PackageDetailsPreviewLauncher) {
        // The presenter builds the details launcher, and this method only starts
        // PackageDetailsActivity with it.
        requireActivity().startNewActivity(PackageDetailsActivity::class, PackageDetailsActivity.args(launcher))
    }
}
