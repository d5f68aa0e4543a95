package com.talbebex.android.ui.screens.on_demand.purchase.list

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsActivity
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsLauncher
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OnDemandObjectPurchaseListFragment : BaseMvpFragment<OnDemandObjectPurchaseListPresenter>(),
    OnDemandObjectPurchaseListView {

    @Inject
    @InjectPresenter
    lateinit var presenter: OnDemandObjectPurchaseListPresenter

    @ProvidePresenter
    override fun providePresenter(): OnDemandObjectPurchaseListPresenter {
        // Builds the presenter from the launcher that newInstance stores. The !! throws if the
        // fragment was created without that argument. The cast fails if a different Parcelable
        // sits under the key.
        presenter = OnDemandObjectPurchaseListPresenter(
            args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)!! as OnDemandObjectPurchaseListLauncher
        )
        return presenter
    }

    // Null until the presenter has been provided or injected
    override val providePresenter: OnDemandObjectPurchaseListPresenter? get() = if (::presenter.isInitialized) presenter else null

    override val layoutId: Int = R.layout.on_demand_object_purchase_list_fragment

    /**
     * These lazy lookups read the fragment's view on first access, so !! throws if one is touched
     * before the view exists. The result is then cached for the rest of the fragment's life.
     */
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }

    val vFetchingProgress: ProgressBar by lazy { view!!.findViewById<ProgressBar>(R.id.fetching_progress) }

    val vActivityFilter: TabLayout by lazy { view!!.findViewById<TabLayout>(R.id.activity_filter) }

    val vList: RecyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.list_recycler_view) }

    val vSwipeToRefresh: SwipeRefreshLayout by lazy { view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh) }

    lateinit var adapter: OnDemandObjectPurchaseListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar.setupToolbar(R.string.on_demand_purchases) { onBackPressed() }

        // The adapter must exist before showOnDemandObjectPurchases runs, since that assigns
        // adapter.items on a lateinit. The disposable is passed as a lambda, so the adapter reads
        // the presenter's current value each time.
        adapter = OnDemandObjectPurchaseListAdapter(
            onOnDemandObjectPurchaseClicked = { presenter.onOnDemandObjectPurchaseClicked(it) },
            binding = { presenter.adapterCompositeDisposable }
        )
        vList.layoutManager = LinearLayoutManager(activity)
        vList.adapter = adapter

        vActivityFilter.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab may be null, so a null position can reach the presenter.
                presenter.onActivitySelected(tab?.position)
            }
        })

        vSwipeToRefresh.setOnRefreshListener { presenter.refetchData() }
    }

    override fun showOnDemandObjectPurchases(list: List<OnDemandObjectPurchaseListAdapterItem>) {
        adapter.items = list
    }

    override fun showFetchingProgress(show: Boolean) {
        // Fetching progress is shown through the swipe layout's own spinner.
        vSwipeToRefresh.isRefreshing = show
    }

    override fun showOnDemandObjectDetails(onDemandObjectDetailsLauncher: OnDemandObjectDetailsLauncher) {
        requireActivity().startNewActivity(
            OnDemandObjectDetailsActivity::class,
            OnDemandObjectDetailsActivity.args(onDemandObjectDetailsLauncher)
        )
    }

    companion object {

        /**
         * The same key is used to write the launcher in newInstance and to read it in
         * providePresenter.
         */
        private const val ARG_PREVIEW_LAUNCHER =
            "ARG_PREVIEW_LAUNCHER"

        /**
         * This is the only shown way to supply the launcher that providePresenter requires.
         */
        fun newInstance(previewLauncher: OnDemandObjectPurchaseListLauncher) =
            OnDemandObjectPurchaseListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        ARG_PREVIEW_LAUNCHER,
                        previewLauncher
                    )
                }
            }
    }
}
