/*
 * Shows a list of events under a header whose three buttons select a time range, and opens a
 * details screen when an event is tapped. The launcher passed to newInstance is stored in the
 * fragment arguments and later read by providePresenter to build the presenter. onViewCreated
 * inflates the header and builds the adapter, and every click is sent to the presenter. The
 * presenter then calls back through the show methods to set the title, the progress, the items and
 * the selected range.
 */
package com.talbebex.android.ui.screens.events.list

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.animateAlphaVisibility
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.wigets.ProgressView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EventListFragment : BaseMvpFragment<EventListPresenter>(), EventListView {

    @Inject
    @InjectPresenter
    lateinit var presenter: EventListPresenter

    @ProvidePresenter
    override fun providePresenter(): EventListPresenter {
        // The !! throws if the argument is missing, while as? passes null to the presenter if the
        // stored Parcelable is not a CourseEventListLauncher.
        presenter = EventListPresenter(args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)!! as? CourseEventListLauncher)
        return presenter
    }

    // Null until the presenter has been injected or provided.
    override val providePresenter: EventListPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    lateinit var vHeader: EventListHeader

    override val layoutId: Int = R.layout.event_list_fragment
    /**
     * These lookups go through view!!, so the first access must come after the view exists; lazy
     * then reuses the view found on that first access.
     */
    val vProgress: ProgressView by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vFetchingProgress: ProgressBar by lazy { view!!.findViewById<ProgressBar>(R.id.fetching_progress) }
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vList: RecyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.event_list_recycler_view) }
    lateinit var adapter: EventListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vList.layoutManager = LinearLayoutManager(requireActivity())
        // Passing vList with attachToRoot false gives the header layout params from the list
        // without adding it. The adapter takes the header and places it itself.
        vHeader = LayoutInflater
            .from(requireActivity())
            .inflate(R.layout.event_list_header, vList, false) as EventListHeader
        vHeader.vWeek.setOnClickListener { presenter.onViewTypeSelected(EventListPresenter.ViewType.THIS_WEEK) }
        vHeader.v30days.setOnClickListener { presenter.onViewTypeSelected(EventListPresenter.ViewType.NEXT_30_DAYS) }
        vHeader.vAll.setOnClickListener { presenter.onViewTypeSelected(EventListPresenter.ViewType.ALL) }

        // The third lambda reads the presenter's adapterCompositeDisposable each time the adapter
        // calls it, not once at construction.
        adapter = EventListAdapter(vHeader, { presenter.onEventClicked(it) }, { presenter.adapterCompositeDisposable })
        vList.adapter = adapter
    }

    override fun showTitle(title: String) {
        setupToolbar(vToolbar, title) { onBackPressed() }
    }

    /**
     * The list fades out while the fetch spinner shows, and fades back in when the spinner hides.
     */
    override fun showFetchingProgress(show: Boolean) {
        vFetchingProgress.visible(show)
        vList.animateAlphaVisibility(!show)
    }

    override fun showEventItems(eventItems: List<EventListAdapterItem>) {
        adapter.setItems(eventItems)
    }

    /**
     * Each ViewType maps to one header button, and select highlights that button and clears the
     * other two.
     */
    override fun showViewType(viewType: EventListPresenter.ViewType) {
        when (viewType) {
            EventListPresenter.ViewType.THIS_WEEK -> vHeader.select(vHeader.vWeek)
            EventListPresenter.ViewType.NEXT_30_DAYS -> vHeader.select(vHeader.v30days)
            EventListPresenter.ViewType.ALL -> vHeader.select(vHeader.vAll)
        }
    }

    override fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        requireActivity().startNewActivity(EventDetailsActivity::class, EventDetailsActivity.args(eventDetailsPreviewLauncher))
    }

    companion object {

        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The launcher is saved under the same key that providePresenter reads, so a fragment
         * created this way always has the argument.
         */
        fun newInstance(previewLauncher: CourseEventListLauncher): EventListFragment {
            val fragment = EventListFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher) }
            return fragment
        }
    }


}
