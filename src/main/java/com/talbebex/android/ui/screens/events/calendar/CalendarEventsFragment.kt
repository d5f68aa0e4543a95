/*
 * Displays a month calendar above a list of events and acts as the Moxy view for
 * CalendarEventsPresenter. The presenter is built from the filter ViewModel and whichever of three
 * parcelable launchers the chosen factory method stored in the arguments. onViewCreated inflates
 * the list header, takes the calendar, location tabs and filter button from it, and routes their
 * callbacks to the presenter. The presenter answers through the show and set methods, which update
 * the calendar, list and toolbars or open other screens. Booking buttons, share clicks and
 * activity results go through eventBookingListener.
 */
package com.talbebex.android.ui.screens.events.calendar

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.base.utils.month
import com.talbebex.android.base.utils.year
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.events.booking.EventBookingButtonsListener
import com.talbebex.android.ui.screens.events.booking.EventMainActionsView
import com.talbebex.android.ui.screens.events.create.additionals.business_picker.CreateEventBussinessPickerActivity
import com.talbebex.android.ui.screens.events.create.additionals.business_picker.CreateEventBussinessPickerPreviewLauncher
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessActivity
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.events.create.personal.CreateEventPersonalActivity
import com.talbebex.android.ui.screens.events.create.personal.CreateEventPersonalPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.events.filter.EventFilterDialogFragment
import com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel
import com.talbebex.android.ui.screens.search.SearchActivity
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.calendar_v2.CalendarV2
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CalendarEventsFragment : BaseMvpFragment<CalendarEventsPresenter>(), CalendarEventsView, EventMainActionsView
{
    // Assigned in providePresenter; callbacks wired in onViewCreated read this field, so the
    // presenter must exist before any of them fire.
    @Inject
    @InjectPresenter
    lateinit var presenter: CalendarEventsPresenter

    override val layoutId = R.layout.calendar_event_fragment

    lateinit var adapter: CalendarEventsAdapter

    lateinit var vLocationFilter: TabLayout
    lateinit var vCalendar: CalendarV2
    lateinit var vFilterButton: View
    lateinit var vFilterButtonBadge: View
    lateinit var vToolbarSubTitle: TextView

    // Each lazy view is looked up on first access and then cached for the life of the fragment
    // instance; view!! throws if it is read while the fragment has no view.
    val vList: RecyclerView by lazy {
        view!!.findViewById<RecyclerView>(R.id.event_fragment_rv_events)
    }

    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarDivider: View by lazy { view!!.findViewById<View>(R.id.toolbar_divider) }
    val vToolbarContainer: View by lazy { view!!.findViewById<View>(R.id.back_title_toolbar) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress_view) }
    // Activity and fragment are passed as suppliers, so they are read when the listener needs them
    // rather than when it is built.
    val eventBookingListener by lazy {
        EventBookingButtonsListener({ baseActivity }, { this@CalendarEventsFragment }, 100)
    }

    // Scoped to this fragment and created with the application; the same instance is handed to the
    // presenter.
    val eventFilterViewModel by viewModels<EventFilterDialogViewModel> {
        EventFilterDialogViewModel.Factory(requireActivity().application)
    }

    companion object {

        /**
         * Each factory method stores exactly one of these keys, so the presenter always receives
         * one launcher and two nulls.
         */
        private const val USER_CALENDAR_PREVIEW_LAUNCHER = "USER_CALENDAR_PREVIEW_LAUNCHER"
        private const val PROVIDER_CALENDAR_PREVIEW_LAUNCHER = "PROVIDER_CALENDAR_PREVIEW_LAUNCHER"
        private const val PACKAGE_CALENDAR_PREVIEW_LAUNCHER = "PACKAGE_CALENDAR_PREVIEW_LAUNCHER"

        /**
         * For example, a fragment made here gives the presenter null provider and package
         * launchers and this user launcher.
         */
        fun newUserCalendarInstance(previewLauncher: UserCalendarEventsPreviewLauncher): CalendarEventsFragment {
            return CalendarEventsFragment().apply {
                val bundle = Bundle()

                bundle.putParcelable(USER_CALENDAR_PREVIEW_LAUNCHER, previewLauncher)

                arguments = bundle
            }
        }

        fun newProviderCalendarInstance(previewLauncher: ProviderCalendarEventsPreviewLauncher): CalendarEventsFragment {
            return CalendarEventsFragment().apply {
                val bundle = Bundle()

                bundle.putParcelable(
                    PROVIDER_CALENDAR_PREVIEW_LAUNCHER,
                    previewLauncher
                )

                arguments = bundle
            }
        }

        fun newPackageCalendarInstance(previewLauncher: PackageCalendarEventsPreviewLauncher): CalendarEventsFragment {
            return CalendarEventsFragment().apply {
                val bundle = Bundle()

                bundle.putParcelable(PACKAGE_CALENDAR_PREVIEW_LAUNCHER, previewLauncher)

                arguments = bundle
            }
        }
    }

    // null until the presenter has been injected or provided
    override val providePresenter: CalendarEventsPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    // Besides returning the presenter, this stores it in the field, so the providePresenter
    // property stops returning null from here on.
    @ProvidePresenter
    override fun providePresenter(): CalendarEventsPresenter {
        // getParcelable returns null for keys that are absent from the arguments bundle.
        presenter = CalendarEventsPresenter(
            eventFilterViewModel,
            args.getParcelable(PROVIDER_CALENDAR_PREVIEW_LAUNCHER),
            args.getParcelable(USER_CALENDAR_PREVIEW_LAUNCHER),
            args.getParcelable(PACKAGE_CALENDAR_PREVIEW_LAUNCHER)
        )
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vList.layoutManager = LinearLayoutManager(baseActivity)

        // Inflated against vList so it gets the list's layout params, but not attached (false);
        // the adapter places it in the list as the header row.
        val headerView: View = LayoutInflater.from(baseActivity)
            .inflate(R.layout.event_calendar_header_item, vList, false)

        // The disposable is passed as a lambda, so the adapter reads the presenter's container
        // when it needs it. The cast throws ClassCastException if the booking listener does not
        // implement DefaultBookingButtonListener.
        adapter = CalendarEventsAdapter(
            headerView,
            { presenter.onEventClicked(it) },
            { presenter.onTitleActionClicked() },
            { eventBookingListener.onShareClick(it) },
            { presenter.onCloseBoardingClicked() },
            eventBookingListener as BookingButtonStateUtils.DefaultBookingButtonListener,
            { presenter.adapterCompositeDisposable }
        )
        vList.adapter = adapter

        // These lateinit fields exist only after this point; a presenter call to
        // showLocationFilter, setupCalendar or the other header methods before onViewCreated would
        // throw UninitializedPropertyAccessException.
        vLocationFilter = headerView.findViewById(R.id.event_location_filter)
        vCalendar = headerView.findViewById(R.id.event_calendar_header_item_calendar)
        vToolbarSubTitle = headerView.findViewById(R.id.event_fragment_tv_title)
        vFilterButton = headerView.findViewById(R.id.event_calendar_filter_button)
        vFilterButtonBadge = headerView.findViewById(R.id.event_calendar_filter_button_badge)


        // The calendar asks for a month's events here, and the presenter is expected to answer
        // through showMonthEvents with that month's year and month.
        vCalendar.loadEventsListener = { presenter.onGetMonthEvents(it.calendar) }
        vCalendar.calendarDayOnItemClickListener = {
            presenter.onDateClicked(it.calendar)
        }

        // An empty list still shows the header, so the calendar and filters are visible before any
        // events load.
        adapter.setItems(listOf())

        vLocationFilter.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position is the location index; setLocationValue selects a tab by
                // EventLocationType.value, so tab order must match those values. A null tab passes
                // null to the presenter.
                val type = tab?.position
                presenter.onEventLocationTabSelected(type)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        vFilterButton.setOnClickListener { presenter.showFilter() }
    }

    // When hidden, setupToolbar is skipped and the toolbar keeps whatever title and back action it
    // had.
    override fun showToolbar(show: Boolean, title: String) {
        vToolbarContainer.visible(show)

        // The navigation click on the toolbar closes the screen through onBackPressed.
        if (show) {
            setupToolbar(vToolbar, title) {
                onBackPressed()
            }
        }
    }

    override fun showLocationFilter(show: Boolean) {
        vLocationFilter.visible(show)
    }

    override fun showFilterButton(show: Boolean) {
        vFilterButton.visible(show)
    }

    override fun showFilterButtonBadge(show: Boolean) {
        vFilterButtonBadge.visible(show)
    }

    override fun setLocationValue(value: EventFilterDialogViewModel.EventLocationType) {
        // Selecting a different tab this way makes TabLayout call onTabSelected, which reports the
        // location back to the presenter.
        vLocationFilter.selectTab(vLocationFilter.getTabAt(value.value))
    }

    override fun setupCalendar(currentDate: Calendar) {
        vCalendar.selectCurrentDate(currentDate)
    }

    override fun setCalendarMinDate(minDate: Calendar?) {
        vCalendar.setMinDate(minDate)
    }

    override fun setCalendarMaxDate(maxDate: Calendar?) {
        vCalendar.setMaxDate(maxDate)
    }

    override fun showCalendarProgressIndicator(show: Boolean) {
        vCalendar.showProgressIndicator(show)
    }

    // The subtitle and the toolbar divider are mutually exclusive: showing the title hides the
    // divider, and hiding it shows the divider.
    override fun showSubToolbar(show: Boolean, title: String) {
        vToolbarSubTitle.text = title
        vToolbarSubTitle.visible(show)
        vToolbarDivider.visible(!show)
    }

    // Only the year and month of date are used, to tell the calendar which month the day markers
    // belong to.
    override fun showMonthEvents(date: Calendar, events: List<CalendarDateEvent>) {
        vCalendar.setEvents(
            date.year(),
            date.month(),
            events
        )
    }

    // The adapter receives the consolidated map along with the items, keyed by string to lists of
    // EventDataModel.
    override fun showEvents(
        events: List<CalendarEventsAdapterItem>,
        consolidatedMap: HashMap<String, List<EventDataModel>>
    ) {
        adapter.setItems(events, consolidatedMap)
    }

    // Each navigation method starts the target activity with the launcher packed into its args;
    // this fragment keeps no result from it.
    override fun showCreateBusinessEvent(createEventBusinessPreviewLauncher: CreateEventBusinessPreviewLauncher) {
        startNewActivity(
            baseActivity,
            CreateEventBusinessActivity::class,
            CreateEventBusinessActivity.args(createEventBusinessPreviewLauncher)
        )
    }

    override fun showCreatePersonalEvent(createEventPersonalPreviewLauncher: CreateEventPersonalPreviewLauncher) {
        startNewActivity(
            baseActivity,
            CreateEventPersonalActivity::class,
            CreateEventPersonalActivity.args(createEventPersonalPreviewLauncher)
        )
    }

    override fun showCreateBussinessPicker(createEventBussinessPickerPreviewLauncher: CreateEventBussinessPickerPreviewLauncher) {
        startNewActivity(baseActivity,
            CreateEventBussinessPickerActivity::class,
            CreateEventBussinessPickerActivity.args(createEventBussinessPickerPreviewLauncher))
    }

    override fun showEventDetails(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        startNewActivity(
            baseActivity,
            EventDetailsActivity::class,
            EventDetailsActivity.args(eventDetailsPreviewLauncher)
        )
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    // Results are forwarded so the booking listener can complete flows it started from this
    // fragment.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        eventBookingListener.onActivityResult(requestCode, resultCode, data)
    }

    override fun showSearchScreen() {
        startNewActivity(baseActivity, SearchActivity::class)
    }

    override fun showFilter() {
        // Shown through childFragmentManager, so the dialog is a child of this fragment.
        EventFilterDialogFragment().show(childFragmentManager)
    }
}
