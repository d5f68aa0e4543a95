/*
 * Drives a calendar screen in one of three modes, chosen by which preview launcher is non-null,
 * checked in the order provider, user, package. On construction it sets up the toolbars, selects
 * today and requests events for three months. On each attach it wires reactive streams: the
 * selected date, the filter value and feature flags feed a `switchMap` that loads the day's events
 * and the user's bookings and pushes adapter items to the view. Month counts are loaded through
 * `onGetMonthEvents`. `cachedMonths` throttles repeated month requests, and `lastSelectedMillis`
 * and `lastMonthEvent` let a re-attached view get its previous day and month back.
 */
package com.talbebex.android.ui.screens.events.calendar

import com.talbebex.android.R
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.copy
import com.talbebex.android.base.utils.month
import com.talbebex.android.base.utils.setZeroTime
import com.talbebex.android.base.utils.startOfDay
import com.talbebex.android.base.utils.startOfMonth
import com.talbebex.android.base.utils.startOfNextDay
import com.talbebex.android.base.utils.startOfNextMonth
import com.talbebex.android.base.utils.year
import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.MonthEventsDataModel
import com.talbebex.android.domain.models.event.EventFilterModel
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import moxy.InjectViewState
import java.util.Calendar

@InjectViewState
class CalendarEventsPresenter(
    val eventFilterViewModel: EventFilterDialogViewModel,

    val providerPreviewLauncher: ProviderCalendarEventsPreviewLauncher?,
    val userPreviewLauncher: UserCalendarEventsPreviewLauncher?,
    val packagePreviewLauncher: PackageCalendarEventsPreviewLauncher?
) : BasePresenter<CalendarEventsView>() {
    /**
     * Hold the last requested month and last selected day as epoch millis, so `attachView` can
     * restore them after the view is re-created.
     */
    private var lastMonthEvent: Long? = null
    private var lastSelectedMillis: Long? = null

    /**
     * Resolved lazily on its first use in `prepareViewState`, which runs during `init`.
     */
    val PACKAGE_AVAILABLE_SESSIONS by lazy {
        application.getString(R.string.package_available_sessions)
    }

    /**
     * The sub-toolbar appears only in provider mode. Package mode always shows the main toolbar
     * with the package title. Otherwise the main toolbar shows for provider mode, or for user mode
     * outside the tab, with the user launcher's title or an empty string.
     */
    private fun prepareViewState() {
        viewState.showSubToolbar(
            providerPreviewLauncher != null,
            providerPreviewLauncher?.toolbarTitle ?: ""
        )

        if (packagePreviewLauncher != null) {
            viewState.showToolbar(true, PACKAGE_AVAILABLE_SESSIONS)
        } else {
            viewState.showToolbar(
                providerPreviewLauncher != null ||
                    (userPreviewLauncher != null && !userPreviewLauncher.isCalendarInTab),
                userPreviewLauncher?.toolbarTitle ?: ""
            )
        }
    }

    override fun attachView(view: CalendarEventsView) {
        super.attachView(view)

        // Each filter value updates the location label and the badge on the filter button.
        eventFilterViewModel.valueSubject
            .doOnNext { value ->
                viewState.setLocationValue(value.location)
                viewState.showFilterButtonBadge(eventFilterViewModel.hasAppliedFilters)
            }
            .bindAttachedSubscribe()

        // Inside the calendar tab, the classification flag switches between the filter button
        // (flag on) and the plain location filter (flag off). Outside the tab both stay hidden.
        dataManager.observeFeatureFlagEnabled(FeatureFlag.EVENTS_TYPE_CLASSIFICATION)
            .doOnNext {
                val isCalendarTab = (userPreviewLauncher?.isCalendarInTab == true)
                viewState.showLocationFilter(!it && isCalendarTab)
                viewState.showFilterButton(it && isCalendarTab)
                if (!it) {
                    // With classification off, the filter is reset and re-applied so a previously
                    // chosen classification no longer narrows the results.
                    eventFilterViewModel.reset()
                    eventFilterViewModel.apply()
                }
            }
            .bindAttachedSubscribe()

        // fetch providers count if user is in Calendar tab
        userPreviewLauncher?.takeIf { it.isCalendarInTab }?.let {
            // The provider count feeds `gymsCountSubject`. Outside the tab it keeps its initial
            // -1.
            dataManager.observeUserProviders(dataManager.getCurrentLoginUserId())
                .updatingDebounce()
                .doOnNext {
                    gymsCountSubject.onNext(it.size)
                }
                .bindAttachedSubscribe()
        }

        // Replays the last selected day into `selectedDate`, so the date pipeline below starts
        // from it.
        lastSelectedMillis?.let {
            onDateClicked(DateUtils.createFrom(it))
        }

        lastMonthEvent?.let {
            // Passes `updateEvents = false`, which re-binds the month stream for the restored
            // month without starting a new network request.
            onGetMonthEvents(DateUtils.createFrom(it), updateEvents = false)
        }

        // limit the calendar to the bookable dates of the package
        packagePreviewLauncher?.let {
            // Package mode: the earliest selectable day is the start of today. The latest is the
            // purchase expiry when the purchase is live and has one, and otherwise the package's
            // `futureBookingLimitDate`. The combiner is used only for these side effects.
            Observable.combineLatest(
                dataManager.observePackage(
                    packageId = it.packageId,
                    packageType = it.packageType
                ).filterOutOptional(),
                dataManager.observePackagePurchase(
                    dataManager.getCurrentLoginUserId(),
                    packageId = it.packageId,
                    packageType = it.packageType,
                ),
                { packageDataModel, packagePurchaseDataModelOptional ->
                    viewState.setCalendarMinDate(Calendar.getInstance().startOfDay())
                    // When `ifNull` gives no value, the `?: run` branch falls back to the
                    // package's booking limit date.
                    packagePurchaseDataModelOptional.ifNull?.let {
                        if (it.isLive && it.expiresAt != null) {
                            viewState.setCalendarMaxDate(it.expiresAt!!)
                        } else {
                            viewState.setCalendarMaxDate(packageDataModel.futureBookingLimitDate)
                        }
                    } ?: run {
                        viewState.setCalendarMaxDate(packageDataModel.futureBookingLimitDate)
                    }
                }
            ).bindAttachedSubscribe()
        }

        // Any change to the selected date, the filter value or the consolidation flag re-runs the
        // request below. `switchMap` drops the stream for the previous combination.
        Observable.combineLatest(
            selectedDate,
            eventFilterViewModel.valueSubject,
            dataManager.observeFeatureFlagEnabled(FeatureFlag.EVENTS_CONSOLIDATE_RECURRING_EVENTS),
            { selectedDate, eventFilterValue, isFeatureFlagEnabled ->
                Triple(
                    selectedDate,
                    eventFilterValue,
                    isFeatureFlagEnabled
                )
            })
            .switchMap {
                val selectedDate = it.first
                val eventFilterValue = it.second
                val consolidate = it.third

                // The filter model is passed only in user mode; the provider and package requests
                // ignore it.
                val eventFilterModel = getEventFilterModel(eventFilterValue)

                val request = when {
                    // In provider and package modes the count in the pair is a fixed 0. Only user
                    // mode pairs events with the live provider count.
                    providerPreviewLauncher != null -> dataManager.observeProviderDateEvents(
                        providerId = providerPreviewLauncher.providerId,
                        date = selectedDate.copy()
                    ).map { Pair(it, 0) }
                    // Because `gymsCountSubject` starts at -1, this emits as soon as events
                    // arrive, without waiting for the provider count.
                    userPreviewLauncher != null -> Observable.combineLatest(
                        dataManager.observeUserDateEvents(
                            userId = userPreviewLauncher.userId,
                            date = selectedDate.copy(),
                            eventFilter = eventFilterModel
                        ),
                        gymsCountSubject,
                        { events, gymsCount ->
                            Pair(events, gymsCount)
                        }
                    )
                    packagePreviewLauncher != null -> dataManager.observePackageDateEvents(
                        providerId = packagePreviewLauncher.providerId,
                        packageId = packagePreviewLauncher.packageId,
                        packageType = packagePreviewLauncher.packageType,
                        date = selectedDate.copy()
                    ).map { Pair(it, 0) }
                    else -> Observable.just(Pair(emptyList<EventDataModel>(), 0))
                }

                // Adds the bookings for the selected day. With sub-account booking off, an empty
                // list is used, so both booking maps end up empty.
                Observable.combineLatest(
                    request,
                    dataManager.observeFeatureFlagEnabled(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING)
                        .switchMap {
                            if (!it) {
                                Observable.just(emptyList<EventBookingDataModel>())
                            } else {
                                // Bookings are fetched for the logged-in user plus every active
                                // sub-profile, so a booking made for a child account also counts.
                                dataManager.observeUserSubProfiles(
                                    dataManager.getCurrentLoginUserId(),
                                    UserProfileModel.ParentStatus.Active
                                ).switchMap {
                                    val userIds = arrayListOf<Long>().apply {
                                        add(dataManager.getCurrentLoginUserId())
                                        addAll(it.map { it.id })
                                    }
                                    // The window runs from midnight of the selected day up to
                                    // midnight of the next day.
                                    val startDate = selectedDate.copy().startOfDay()
                                    val endDate = selectedDate.copy().startOfNextDay()
                                    return@switchMap dataManager.observeEventBookings(
                                        userIds,
                                        startDate,
                                        endDate
                                    )
                                }
                            }
                        }
                ) { eventsPair, eventBookings ->
                    val isCurrentUserId =
                        userPreviewLauncher?.userId == dataManager.getCurrentLoginUserId()
                    // Booking state 1 fills `bookingsMap` and state 3 fills `waitListMap`. Both
                    // are keyed by event id.
                    val bookingsMap = eventBookings.getBookingsMap(1)
                    val waitListMap = eventBookings.getBookingsMap(3)
                    // Consolidation runs only when the flag is on. Otherwise an empty map is
                    // passed, and `showConsolidated` tells the mapper to ignore it.
                    val consolidatedEventsMap = if(consolidate) (eventsPair.first.getConsolidatedMap(bookingsMap, waitListMap)) else hashMapOf()

                    Pair(
                        mapper.mapToEventAdapterItems(
                            isPersonalCalendar = isCurrentUserId || providerPreviewLauncher != null,
                            isCalendarInTab = userPreviewLauncher?.isCalendarInTab == true,
                            gymCounts = eventsPair.second,
                            events = eventsPair.first,
                            isPromptEnabled = dataManager.isPromptEnabled(2).blockingGet(),
                            consolidatedMap = consolidatedEventsMap,
                            showConsolidated = consolidate,
                            bookingsMap = bookingsMap
                        ),
                        consolidatedEventsMap
                    )
                }
            }
            .updatingDebounce()
            .doOnNext {
                // The view receives the adapter items together with the consolidated groups they
                // were built from.
                viewState.showEvents(it.first, it.second)
            }
            .bindAttachedSubscribe(tag = BIND_DATE_EVENTS)
    }

    /**
     * Records the month so that `attachView` can restore it. The filter stream drives the month
     * query, and `distinctUntilChanged` skips repeated identical filter values.
     */
    fun onGetMonthEvents(calendar: Calendar, updateEvents: Boolean = true) {
        lastMonthEvent = calendar.timeInMillis

        eventFilterViewModel.valueSubject
            .distinctUntilChanged()
            .switchMap {
                val eventFilterModel = getEventFilterModel(it)

                // Uses the same mode order as the day pipeline. Again, only user mode passes the
                // filter.
                return@switchMap when {
                    providerPreviewLauncher != null -> dataManager.observeProviderMonthEvents(
                        providerId = providerPreviewLauncher.providerId,
                        monthFirstDay = calendar.copy()
                    )
                    userPreviewLauncher != null -> dataManager.observeUserMonthEvents(
                        userId = userPreviewLauncher.userId,
                        monthFirstDay = calendar.copy(),
                        eventFilter = eventFilterModel
                    )
                    packagePreviewLauncher != null -> dataManager.observePackageMonthEvents(
                        providerId = packagePreviewLauncher.providerId,
                        packageId = packagePreviewLauncher.packageId,
                        packageType = packagePreviewLauncher.packageType,
                        monthFirstDay = calendar.copy()
                    )
                    else -> Observable.just(
                        MonthEventsDataModel(
                            monthDate = calendar,
                            userEventsCountByDate = emptyMap(),
                            allEventsCountByDate = emptyMap(),
                        )
                    )
                }
            }
            .updatingDebounce()
            .doOnNext {
                viewState.showMonthEvents(
                    date = it.monthDate,
                    events = mapper.mapToCalendarDateEvents(
                        item = it,
                        isWhatsOnCalendar = userPreviewLauncher?.isCalendarInTab == true
                    )
                )

            }
            .bindAttachedSubscribe(tag = BIND_MONTHLY_EVENTS)

        // The progress indicator is hidden in `doFinally`, so it clears on both success and error.
        // Errors are swallowed by the empty handler. A throttled month completes at once.
        if (updateEvents) {
            viewState.showCalendarProgressIndicator(true)
            requestMonthEvents(calendar)
                .doFinally {
                    viewState.showCalendarProgressIndicator(false)
                }
                .subscribe({}, {})
        }
    }

    /**
     * Stores the millis for re-attach. Pushing the day into `selectedDate` starts the day-events
     * pipeline.
     */
    fun onDateClicked(calendar: Calendar) {
        lastSelectedMillis = calendar.timeInMillis
        selectedDate.onNext(calendar)
    }

    /**
     * A null position, or one `fromValue` does not recognise, falls back to `ALL`.
     */
    fun onEventLocationTabSelected(position: Int?) {
        val newPosition =
            position?.let {
                EventFilterDialogViewModel.EventLocationType.fromValue(it)
                    ?: EventFilterDialogViewModel.EventLocationType.ALL
            } ?: EventFilterDialogViewModel.EventLocationType.ALL
        eventFilterViewModel.changeLocationAndApply(newPosition)
    }

    fun onEventClicked(eventDataModel: EventDataModel) {
        viewState.showEventDetails(
            EventDetailsPreviewLauncher(
                eventId = eventDataModel.id
            )
        )
    }

    fun onTitleActionClicked() {
        viewState.showSearchScreen()
    }

    /**
     * Sets day-of-month to 1 but keeps the current time of day. On 15 March this requests March,
     * then February, then April. `concat` runs the requests one after another, and each is still
     * subject to the 30-second throttle.
     */
    private fun prepareCalendar() {
        val selectedMonthDate = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
        }
        // `selectedDate` still holds its default from construction here, because `onDateClicked`
        // runs after this line.
        viewState.setupCalendar(selectedDate.value!!)
        onDateClicked(Calendar.getInstance())
        Completable.concat(
            listOf(
                selectedMonthDate,
                selectedMonthDate.copy().apply { add(Calendar.MONTH, -1) },
                selectedMonthDate.copy().apply { add(Calendar.MONTH, 1) }
            ).map { requestMonthEvents(it) }
        )
            .subscribe({}, {})
    }

    /**
     * The mode check comes after `canUpdateEventsForMonth`, which has already stamped the month. A
     * month request that fails therefore still holds off another request for the same month for 30
     * seconds.
     */
    private fun requestMonthEvents(monthDate: Calendar): Completable {
        return if (canUpdateEventsForMonth(monthDate)) {
            when {
                providerPreviewLauncher != null -> dataManager.requestGymMonthEvents(
                    providerId = providerPreviewLauncher.providerId,
                    monthFirstDay = monthDate.copy()
                )
                userPreviewLauncher != null -> dataManager.requestUserMonthEvents(
                    userId = userPreviewLauncher.userId,
                    monthFirstDay = monthDate.copy()
                )
                packagePreviewLauncher != null -> dataManager.requestPackageMonthEvents(
                    providerId = packagePreviewLauncher.providerId,
                    packageId = packagePreviewLauncher.packageId,
                    packageType = packagePreviewLauncher.packageType,
                    monthFirstDay = monthDate.copy()
                )
                else -> return Completable.complete()
            }.andThen(requestMonthEventBookings(monthDate))
        } else {
            Completable.complete()
        }
    }

    /**
     * `take(1)` on the flag and on the sub-profiles makes these streams finite, so the
     * `Completable` can finish. One booking request per user id then runs in parallel through
     * `merge`.
     */
    private fun requestMonthEventBookings(monthDate: Calendar): Completable {
        val startDate = monthDate.copy().startOfMonth()
        val endDate = monthDate.copy().startOfNextMonth()
        return dataManager.observeFeatureFlagEnabled(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING)
            .take(1)
            .flatMapCompletable {
                if (!it) {
                    Completable.complete()
                } else {
                    dataManager.observeUserSubProfiles(
                        dataManager.getCurrentLoginUserId(),
                        UserProfileModel.ParentStatus.Active
                    )
                        .take(1)
                        .flatMapCompletable {
                            val userIds = arrayListOf<Long>().apply {
                                add(dataManager.getCurrentLoginUserId())
                                addAll(it.map { it.id })
                            }
                            Completable.merge(
                                userIds.map {
                                    dataManager.requestEventBookingsRx(
                                        it,
                                        startDate,
                                        endDate
                                    )
                                }
                            )
                        }
                }
            }
    }

    /**
     * An event maps to true if any of its bookings has the given state; once true, later bookings
     * cannot reset it. For example, bookings (event 7, state 2) and (event 7, state 1) with state
     * 1 give 7 → true. Only (event 7, state 2) gives 7 → false, with the key present.
     */
    private fun List<EventBookingDataModel>.getBookingsMap(bookingState: Int) =
        hashMapOf<Long, Boolean>().apply {
            this@getBookingsMap.forEach {
                this[it.eventId] = bookingState == it.bookingState || this[it.eventId] == true
            }
        }


    /**
     * Groups consolidatable events that are neither booked nor wait-listed by `consolidationHash`.
     * Three such events sharing hash "h" give "h" → [e1, e2, e3]. Every event that passes the
     * filter must carry a hash, because of `!!`. The cast is needed because the map's value type
     * is the read-only `List`.
     */
    private fun List<EventDataModel>.getConsolidatedMap(bookingsMap: HashMap<Long, Boolean>, waitListMap: HashMap<Long, Boolean>) = hashMapOf<String, List<EventDataModel>>().apply {
        this@getConsolidatedMap
            .filter { it.showConsolidated && bookingsMap[it.id] != true && waitListMap[it.id] != true }
            .forEach {
                (this.getOrPut(it.consolidationHash!!) { mutableListOf() } as MutableList<EventDataModel>).add(it)
            }
    }

    /**
     * The key is year and month joined by "_". A month stamped at time t returns false for a call
     * at t+10s. A call at t+31s returns true and stamps the month again.
     */
    private fun canUpdateEventsForMonth(monthDate: Calendar): Boolean {
        val lastUpdateTime = cachedMonths[monthDate.year().toString() + "_" + monthDate.month().toString()]
        if (lastUpdateTime != null) {
            val timeNow = System.currentTimeMillis()
            // 30 sec
            val timeout = 30000
            if (timeNow - lastUpdateTime < timeout) {
                // block actions because of the timeout
                return false
            }
        }
        cachedMonths[monthDate.year().toString() + "_" + monthDate.month().toString()] =
            System.currentTimeMillis()
        return true
    }

    /**
     * Refreshes the month containing the last selected day, or today at zero time if none was
     * selected. The 30-second throttle still applies.
     */
    override fun refetchData() {
        viewState.showCalendarProgressIndicator(true)
        requestMonthEvents(
            DateUtils.createFrom(
                lastSelectedMillis ?: Calendar.getInstance().setZeroTime().timeInMillis
            )
        )
            .doFinally {
                viewState.showCalendarProgressIndicator(false)
            }
            .subscribe({}, {})
    }

    /**
     * Turns off prompt type 2. The result and any error are ignored.
     */
    fun onCloseBoardingClicked() {
        dataManager.enablePrompt(
                enable = false,
                promptType = 2
            )
            .subscribe({}, {})
    }

    fun showFilter() {
        viewState.showFilter()
    }

    /**
     * Both of these, and the properties below, are declared before `init`. Kotlin runs
     * initializers in text order, so they are ready when `prepareCalendar` runs.
     */
    private val selectedDate = BehaviorSubject.createDefault(Calendar.getInstance())
    private val cachedMonths = hashMapOf<String, Long>()

    /**
     * Maps the location choice to a filter model: `AT_VENUE` sets `hasPhysicalLocation`,
     * `LIVESTREAM` sets `availableOnline`, and any other value keeps only the classification.
     */
    private fun getEventFilterModel(it: EventFilterDialogViewModel.Value) =  when (it.location) {
        EventFilterDialogViewModel.EventLocationType.AT_VENUE -> EventFilterModel(
            hasPhysicalLocation =  true,
            typeClassification = it.classificationType.value
        )
        EventFilterDialogViewModel.EventLocationType.LIVESTREAM -> EventFilterModel(
            availableOnline =  true,
            typeClassification = it.classificationType.value
        )
        else ->  EventFilterModel(typeClassification = it.classificationType.value)
    }


    /**
     * The -1 start value lets the user-mode `combineLatest` emit before any provider count is
     * known.
     */
    private val gymsCountSubject = BehaviorSubject.createDefault(-1)

    private val mapper by lazy {
        CalendarEventsViewAdapterMapper(application)
    }

    /**
     * Runs on construction, before any view attaches, so these commands go to the view state.
     */
    init {
        prepareViewState()
        prepareCalendar()
    }

    /**
     * These tags label the day-events and month-events bindings made through
     * `bindAttachedSubscribe`.
     */
    companion object {
        private const val BIND_DATE_EVENTS = "BIND_DATE_EVENTS"
        private const val BIND_MONTHLY_EVENTS = "BIND_MONTHLY_EVENTS"
    }
}
