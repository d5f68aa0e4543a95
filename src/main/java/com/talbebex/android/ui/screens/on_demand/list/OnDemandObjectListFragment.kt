/*
 * Shows a searchable, sortable list of on-demand objects with pull-to-refresh, built on Moxy MVP.
 * newInstance stores one of three launcher types in the arguments, and providePresenter uses it to
 * build the presenter. User actions (taps, search text, sort choice, swipe) go to the presenter,
 * which calls back through the show and update methods of OnDemandObjectListView. The sort menu's
 * icons are drawn from the presenter's sortBy and sortAscendingSubject each time the menu is
 * prepared, and updateSortingState forces that redraw. Data is fetched again on every resume.
 */
package com.talbebex.android.ui.screens.on_demand.list

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talbebex.android.R
import com.talbebex.android.base.ext.animateAlphaVisibility
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsActivity
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsLauncher
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OnDemandObjectListFragment() : BaseMvpFragment<OnDemandObjectListPresenter>(), OnDemandObjectListView {

    companion object {
        /**
         * The key newInstance writes the launcher under and providePresenter reads it back from.
         */
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The three overloads differ only in the launcher type, and the compile-time type chosen
         * here decides which presenter parameter receives it.
         */
        fun newInstance(previewLauncher: ProviderOnDemandObjectsLauncher) = OnDemandObjectListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
        }

        fun newInstance(previewLauncher: PackageOnDemandObjectsLauncher) = OnDemandObjectListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
        }

        fun newInstance(previewLauncher: CourseOnDemandObjectsLauncher) = OnDemandObjectListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
        }
    }

    @InjectPresenter
    @Inject
    lateinit var presenter: OnDemandObjectListPresenter
    /**
     * Assigned in onViewCreated, so calling showOnDemandObjects before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: OnDemandObjectListAdapter

    /**
     * Each view is looked up on first access, and view!! throws if the fragment has no view at
     * that moment.
     */
    val vToolbar: Toolbar by lazy {
        view!!.findViewById(R.id.toolbar)
    }
    val vFetchingProgress: ProgressBar by lazy {
        view!!.findViewById(R.id.fetching_progress)
    }
    val vList: RecyclerView by lazy {
        view!!.findViewById(R.id.list_recycler_view)
    }
    val vSwipeToRefresh: SwipeRefreshLayout by lazy {
        view!!.findViewById(R.id.swipe_to_refresh)
    }

    // null until the presenter has been injected or provided
    override val providePresenter: OnDemandObjectListPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    override val layoutId: Int = R.layout.on_demand_object_list_fragment

    @ProvidePresenter
    override fun providePresenter(): OnDemandObjectListPresenter = args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER).let {
        OnDemandObjectListPresenter(
            providerOnDemandObjectsLauncher = it as? ProviderOnDemandObjectsLauncher,
            packageOnDemandObjectsLauncher = it as? PackageOnDemandObjectsLauncher,
            courseOnDemandObjectsLauncher = it as? CourseOnDemandObjectsLauncher
        )
    }.also { presenter = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.on_demand_object) { onBackPressed() }
        setHasOptionsMenu(true)
        vToolbar.inflateMenu(R.menu.search_and_sort)

        // The adapter reports taps to the presenter, and the binding lambda reads
        // adapterCompositeDisposable afresh each time it is invoked.
        adapter = OnDemandObjectListAdapter(
            onOnDemandObjectClicked = { presenter.onOnDemandObjectClicked(it) },
            binding = {
                presenter.adapterCompositeDisposable
            }
        )
        vList.layoutManager = LinearLayoutManager(requireActivity())
        vList.adapter = adapter

        // The spinner started by the swipe is cleared only when showFetchingProgress(false)
        // arrives.
        vSwipeToRefresh.setOnRefreshListener {
            presenter.refetchData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_and_sort, menu)
        val searchView = menu.findItem(R.id.search)?.actionView as SearchView
        val sortMenu = menu.findItem(R.id.sort).subMenu
        searchView?.queryHint = context!!.getString(R.string.search)
        // Item ids are the SortingOption values, which lets onOptionsItemSelected map them back
        // through fromValue and lets onPrepareOptionsMenu find them. The order values 0 and 1
        // place title above date.
        sortMenu.add(
            R.id.sort_options,
            OnDemandObjectListPresenter.SortingOption.TITLE.value,
            0,
            R.string.on_demand_object_sort_by_title
        ).setIcon(R.drawable.ic_empty_24dp)

        sortMenu.add(
            R.id.sort_options,
            OnDemandObjectListPresenter.SortingOption.DATE.value,
            1,
            R.string.on_demand_object_sort_by_available_from_date
        ).setIcon(R.drawable.ic_empty_24dp)
        // Both submitted text and every keystroke go to the presenter, and returning false leaves
        // SearchView's default handling in place.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                presenter.onSearchChanged(query)
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                presenter.onSearchChanged(s)
                return false
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only items in the sort_options group count as sort choices, and any other item falls
        // through to the superclass.
        return if (item.groupId == R.id.sort_options) {
            presenter.onSortByChanged(OnDemandObjectListPresenter.SortingOption.fromValue(item.itemId))
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // All sort items are first reset to the empty icon so that only the current option shows
        // an arrow.
        OnDemandObjectListPresenter.SortingOption.VALUES.forEach {
            menu.findItem(it.value)?.setIcon(R.drawable.ic_empty_24dp)
        }
        // Comparing with true means a null or false value from the subject shows the up arrow, and
        // only true shows the down arrow.
        val icon = if (presenter.sortAscendingSubject.value == true) {
            R.drawable.ic_arrow_down_24dp
        } else {
            R.drawable.ic_arrow_up_24dp
        }
        menu.findItem(presenter.sortBy.value)?.setIcon(icon)
        super.onPrepareOptionsMenu(menu)
    }

    override fun showOnDemandObjects(list: List<OnDemandObjectListAdapterItem>) {
        adapter.setItems(list)
    }

    override fun showFetchingProgress(show: Boolean) {
        // The progress bar and the list are shown as opposites.
        vFetchingProgress.visible(show)
        vList.animateAlphaVisibility(!show)
        // The refresh spinner is only switched off here, never on, so showing progress does not
        // start the swipe animation.
        if (!show) vSwipeToRefresh.isRefreshing = show
    }

    override fun updateSortingState() {
        // Invalidating the menu makes onPrepareOptionsMenu run again, which moves the arrow to the
        // new sort state.
        requireActivity().invalidateOptionsMenu()
    }

    override fun showOnDemandObjectDetails(onDemandObjectDetailsLauncher: OnDemandObjectDetailsLauncher) {
        requireActivity().startNewActivity(OnDemandObjectDetailsActivity::class, OnDemandObjectDetailsActivity.args(onDemandObjectDetailsLauncher))
    }

    override fun onResume() {
        super.onResume()
        // Uses the nullable accessor so the refetch is skipped while no presenter is set. It runs
        // on every resume, including the first.
        providePresenter?.refetchData()
    }
}
