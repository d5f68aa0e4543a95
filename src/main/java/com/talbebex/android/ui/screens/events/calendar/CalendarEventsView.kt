/*
 * Declares what the calendar events screen can be told to do, and uses Moxy annotations to set how
 * each call is kept for views that attach later. Calls that set what is displayed use
 * AddToEndSingleStrategy, so only the latest call of each kind is kept. Calls that open a screen,
 * the filter or event details use OneExecutionStateStrategy and run once.
 */
package com.talbebex.android.ui.screens.events.calendar

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.events.create.additionals.business_picker.CreateEventBussinessPickerPreviewLauncher
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.events.create.personal.CreateEventPersonalPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.util.Calendar
import java.util.HashMap

/**
 * This interface-level strategy is the default for any method without its own annotation, such as
 * showToolbar and showSubToolbar.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CalendarEventsView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupCalendar(currentDate: Calendar)

    /**
     * One-execution strategy, so the search screen is not reopened when a view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSearchScreen()

    /**
     * Nullable, and a null is queued and replayed like any other date.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCalendarMinDate(minDate: Calendar?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCalendarMaxDate(maxDate: Calendar?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFilter()

    fun showToolbar(show: Boolean, title: String)

    fun showSubToolbar(show: Boolean, title: String)

    /**
     * The most recent list and map replace any queued earlier pair.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEvents(events: List<CalendarEventsAdapterItem>, consolidatedMap: HashMap<String, List<EventDataModel>>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMonthEvents(date: Calendar, events: List<CalendarDateEvent>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLocationFilter(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFilterButton(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFilterButtonBadge(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLocationValue(value: EventFilterDialogViewModel.EventLocationType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCalendarProgressIndicator(show: Boolean)

    /**
     * Opens the personal event creation flow once. The call is not replayed to later views after
     * it has run.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreatePersonalEvent(createEventPersonalPreviewLauncher: CreateEventPersonalPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreateBussinessPicker(createEventBussinessPickerPreviewLauncher: CreateEventBussinessPickerPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreateBusinessEvent(createEventBusinessPreviewLauncher: CreateEventBusinessPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEventDetails(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher)

}
