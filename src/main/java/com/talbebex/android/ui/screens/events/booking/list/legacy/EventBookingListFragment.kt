/*
 * Shows a user's event bookings one month at a time in a list whose first row is a month picker.
 * newInstance puts a launcher into the arguments, and providePresenter builds the presenter from
 * it. onViewCreated wires the header: month changes go to the presenter, which sends items,
 * progress and navigation back through the view methods. Views are looked up lazily through
 * view!!, so they may only be touched once the fragment's view exists.
 */
package com.talbebex.android.ui.screens.events.booking.list.legacy

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.wigets.monthpicker.MonthPicker
import java.util.Calendar
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EventBookingListFragment :
    BaseMvpFragment<EventBookingListPresenter>(),
    EventBookingListView {

    companion object {

        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The launcher is stored as a Parcelable so the arguments survive the fragment being
         * recreated.
         */
        fun newInstance(previewLauncher: UserEventBookingsLauncher): EventBookingListFragment {
            return EventBookingListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                }
            }
        }
    }

    /**
     * The first access throws NullPointerException if the view has not been created yet; after
     * that the lookup result is cached.
     */
    val vToolbar: Toolbar by lazy {
        view!!.findViewById<Toolbar>(R.id.toolbar)
    }

    val vFetchingProgress: ProgressBar by lazy {
        view!!.findViewById<ProgressBar>(R.id.fetching_progress)
    }

    val vList: RecyclerView by lazy {
        view!!.findViewById<RecyclerView>(R.id.recycler_view)
    }

    /**
     * These are assigned only in onViewCreated, so view callbacks that arrive earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var vHeader: View
    lateinit var vMonthPicker: MonthPicker
    lateinit var vMonthFetchingProgress: View

    lateinit var adapter: EventBookingListAdapter

    @InjectPresenter
    @Inject
    lateinit var presenter: EventBookingListPresenter

    // Presenter, if it has already been set; otherwise null
    override val providePresenter: EventBookingListPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    override val layoutId: Int = R.layout.event_booking_list_legacy_fragment

    @ProvidePresenter
    override fun providePresenter(): EventBookingListPresenter {
        // With as?, a missing argument or one of another type reaches the presenter as null
        // instead of throwing.
        presenter = EventBookingListPresenter(args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER) as? UserEventBookingsLauncher)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            vToolbar,
            R.string.event_my_bookings,
            onNavigationClickListener = { onBackPressed() }
        )

        vList.layoutManager = LinearLayoutManager(activity)

        // The header is inflated against vList for its layout params but is not attached, because
        // the adapter adds it as a row.
        vHeader = LayoutInflater.from(activity).inflate(R.layout.event_booking_list_legacy_header, vList, false)
        vMonthPicker = vHeader.findViewById(R.id.event_booking_month_picker)
        // When the presenter has no month yet, the picker starts on the current month.
        vMonthPicker.setMonth(presenter.currentMonth.value ?: Calendar.getInstance())
        vMonthPicker.setOnMonthChangedListener {
            presenter.changeMonth(it)
        }
        vMonthFetchingProgress = vHeader.findViewById(R.id.event_booking_month_progress)

        // The last lambda reads the presenter's adapterCompositeDisposable each time it is called,
        // not once when the adapter is built.
        adapter = EventBookingListAdapter(vHeader, { presenter.onEventClicked(it) }, { presenter.adapterCompositeDisposable })
        vList.adapter = adapter
    }

    override fun showEventBookings(list: List<EventBookingListAdapterItem>) {
        adapter.setItems(list)
    }

    override fun showFetchingProgress(show: Boolean) {
        // The progress toggled here is the one inside the list header.
        vMonthFetchingProgress.visible(show)
    }

    override fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the presenter asks for navigation.
        requireActivity().startNewActivity(
            EventDetailsActivity::class,
            EventDetailsActivity.args(eventDetailsPreviewLauncher)
        )
    }
}
