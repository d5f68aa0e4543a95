/*
 * Records each call the presenter makes on CalendarEventsView as a command object and forwards it
 * to every attached view, so the calendar screen can be rebuilt when a view attaches or
 * reattaches. Every override runs the same steps in the same order: build the command, pass it to
 * viewCommands.beforeApply so its strategy updates the queue, return if no view is attached, call
 * the same method on each attached view, then call afterApply. The inner command classes hold the
 * call's arguments and replay them through apply when Moxy restores a view. The strategy class
 * given to each command matches the annotation on the same method of the interface, and it decides
 * whether the command stays queued for later views or is dropped after one run.
 */
package com.talbebex.android.ui.screens.events.calendar

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.events.create.additionals.business_picker.CreateEventBussinessPickerPreviewLauncher
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.events.create.personal.CreateEventPersonalPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import java.util.Calendar
import java.util.HashMap

/**
 * Works on two pieces of state inherited from MvpViewState: viewCommands, the queue of commands
 * kept for replay, and views, the views attached right now.
 */
class `CalendarEventsView$$State` : MvpViewState<CalendarEventsView>(), CalendarEventsView {

    /**
     * Queued with AddToEndSingleStrategy, so a second call replaces the first queued one. After
     * showing March and then April with no view attached, a view that attaches later receives only
     * the April call.
     */
    override fun showMonthEvents(date: Calendar, events: List<CalendarDateEvent>) {
        val command = ShowMonthEventsCommand(date, events)
        // The command is queued before the view check so that a call made while no view is
        // attached is still replayed later. Moving this below the early return would lose such
        // calls.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply. For a one-execution command this leaves it in the
        // queue until a view attaches.
        if (hasNotView()) return

        // More than one view can be attached at once, and each one receives the same arguments.
        views.forEach { view ->
            view.showMonthEvents(date, events)
        }

        // Lets the strategy clean up after the call has run. For AddToEndSingleStrategy the queue
        // is left as it is, so the month's events are still there for the next view that attaches.
        viewCommands.afterApply(command)
    }

    /**
     * The interface gives this method no annotation of its own, so it falls back to the
     * interface-level AddToEndSingleStrategy. A later call with show false replaces an earlier
     * queued call with show true.
     */
    override fun showToolbar(show: Boolean, title: String) {
        val command = ShowToolbarCommand(show, title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showToolbar(show, title)
        }

        viewCommands.afterApply(command)
    }

    override fun showSubToolbar(show: Boolean, title: String) {
        val command = ShowSubToolbarCommand(show, title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSubToolbar(show, title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list and map objects it was given. Changes the caller makes to
     * them afterwards will appear when the command is replayed.
     */
    override fun showEvents(
        events: List<CalendarEventsAdapterItem>,
        consolidatedMap: HashMap<String, List<EventDataModel>>
    ) {
        val command = ShowEventsCommand(events, consolidatedMap)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showEvents(events, consolidatedMap)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest visibility value stays queued, so a reattached view gets the filter's
     * current state and not its history.
     */
    override fun showLocationFilter(show: Boolean) {
        val command = ShowLocationFilterCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showLocationFilter(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showFilterButton(show: Boolean) {
        val command = ShowFilterButtonCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showFilterButton(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showFilterButtonBadge(show: Boolean) {
        val command = ShowFilterButtonBadgeCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showFilterButtonBadge(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent location value is kept, so a replay sets the value once rather than
     * stepping through each earlier one.
     */
    override fun setLocationValue(value: EventFilterDialogViewModel.EventLocationType) {
        val command = SetLocationValueCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setLocationValue(value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If show true and then show false are called while no view is attached, only the false call
     * remains queued. The view that attaches later therefore does not show a leftover progress
     * indicator.
     */
    override fun showCalendarProgressIndicator(show: Boolean) {
        val command = ShowCalendarProgressIndicatorCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCalendarProgressIndicator(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution strategy. If a view is attached, the screen opens once and afterApply removes
     * the command. If no view is attached, the command waits, runs for the first view that
     * attaches, and is then removed, so it does not open again after that view is recreated.
     */
    override fun showCreatePersonalEvent(createEventPersonalPreviewLauncher: CreateEventPersonalPreviewLauncher) {
        val command = ShowCreatePersonalEventCommand(createEventPersonalPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCreatePersonalEvent(createEventPersonalPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-execution handling as the other launchers: the command runs once, either now or for
     * the first view that attaches.
     */
    override fun showCreateBussinessPicker(createEventBussinessPickerPreviewLauncher: CreateEventBussinessPickerPreviewLauncher) {
        val command = ShowCreateBussinessPickerCommand(createEventBussinessPickerPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCreateBussinessPicker(createEventBussinessPickerPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    override fun showCreateBusinessEvent(createEventBusinessPreviewLauncher: CreateEventBusinessPreviewLauncher) {
        val command = ShowCreateBusinessEventCommand(createEventBusinessPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCreateBusinessEvent(createEventBusinessPreviewLauncher)
        }

        viewCommands.afterApply(command)

    }

    /**
     * Opening the details is queued as a one-execution command, so a view recreated later does not
     * open the same details a second time.
     */
    override fun showEventDetails(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        val command = ShowEventDetailsCommand(eventDetailsPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showEventDetails(eventDetailsPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept with AddToEndSingleStrategy, so every view that attaches gets the calendar set to the
     * most recently passed date.
     */
    override fun setupCalendar(currentDate: Calendar) {
        val command = SetupCalendarCommand(currentDate)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupCalendar(currentDate)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command takes no arguments, and the search screen is opened once only.
     */
    override fun showSearchScreen() {
        val command = ShowSearchScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSearchScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null date is queued like any other value. Calling this with null replaces an earlier
     * queued minimum date, and the view then receives null on replay.
     */
    override fun setCalendarMinDate(minDate: Calendar?) {
        val command = SetCalendarMinDateCommand(minDate)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setCalendarMinDate(minDate)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same handling as the minimum date: the most recent value, including null, is the one
     * replayed.
     */
    override fun setCalendarMaxDate(maxDate: Calendar?) {
        val command = SetCalendarMaxDateCommand(maxDate)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setCalendarMaxDate(maxDate)
        }

        viewCommands.afterApply(command)
    }

    override fun showFilter() {
        val command = ShowFilterCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showFilter()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Runs once only. A keyboard-closing request made while no view is attached is carried out by
     * the first view that attaches.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All six arguments are copied into the command, so a deferred popup appears with the same
     * texts, request code and colour choice. requestCode is passed through unchanged.
     */
    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        val command = ShowConfirmationPopupCommand(
            title,
            message,
            positive,
            negative,
            requestCode,
            actionColorOnNegative
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showConfirmationPopup(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution strategy, so a toast is not shown again when a view is recreated after it has
     * already appeared once.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The vararg arrives as an Array<out String>, which the command stores. The array is spread
     * back into separate arguments for each view. For example, showPermissionsPopup(7, "a", "b")
     * stores an array of two strings and calls the view with the same three arguments.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string given to ViewCommand is the command's tag, and the class literal chooses the
     * strategy that beforeApply and afterApply use for it.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<CalendarEventsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<CalendarEventsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            // The spread operator turns the stored array back into vararg arguments, as in the
            // live call.
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<CalendarEventsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Holds every argument of the confirmation popup, so a replay rebuilds the same dialog without
     * going back to the presenter.
     */
    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) :
        ViewCommand<CalendarEventsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<CalendarEventsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<CalendarEventsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class CloseKeyboardCommand :
        ViewCommand<CalendarEventsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowFilterCommand :
        ViewCommand<CalendarEventsView>("showFilter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showFilter()
        }
    }

    /**
     * AddToEndSingleStrategy with a nullable date, so a queued null replaces any earlier maximum
     * date.
     */
    inner class SetCalendarMaxDateCommand(val maxDate: Calendar?) :
        ViewCommand<CalendarEventsView>("setCalendarMaxDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.setCalendarMaxDate(maxDate)
        }
    }

    inner class SetCalendarMinDateCommand(val minDate: Calendar?) :
        ViewCommand<CalendarEventsView>("setCalendarMinDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.setCalendarMinDate(minDate)
        }
    }

    inner class ShowSearchScreenCommand :
        ViewCommand<CalendarEventsView>("showSearchScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showSearchScreen()
        }

    }

    /**
     * Replayed on every attach while it stays queued, which sets the calendar up again on each
     * newly attached view.
     */
    inner class SetupCalendarCommand(val currentDate: Calendar) :
        ViewCommand<CalendarEventsView>("setupCalendar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.setupCalendar(currentDate)
        }
    }

    inner class ShowEventDetailsCommand(val eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) :
        ViewCommand<CalendarEventsView>("showEventDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showEventDetails(eventDetailsPreviewLauncher)
        }

    }

    inner class ShowCreateBusinessEventCommand(val createEventBusinessPreviewLauncher: CreateEventBusinessPreviewLauncher) :
        ViewCommand<CalendarEventsView>("showCreateBusinessEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showCreateBusinessEvent(createEventBusinessPreviewLauncher)
        }

    }

    inner class ShowCreateBussinessPickerCommand(val createEventBussinessPickerPreviewLauncher: CreateEventBussinessPickerPreviewLauncher) :
        ViewCommand<CalendarEventsView>("showCreateBussinessPicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showCreateBussinessPicker(createEventBussinessPickerPreviewLauncher)
        }
    }

    inner class ShowCreatePersonalEventCommand(val createEventPersonalPreviewLauncher: CreateEventPersonalPreviewLauncher) :
        ViewCommand<CalendarEventsView>("showCreatePersonalEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showCreatePersonalEvent(createEventPersonalPreviewLauncher)
        }
    }

    inner class ShowCalendarProgressIndicatorCommand(val show: Boolean) :
        ViewCommand<CalendarEventsView>("showCalendarProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showCalendarProgressIndicator(show)
        }
    }

    inner class SetLocationValueCommand(val value: EventFilterDialogViewModel.EventLocationType) :
        ViewCommand<CalendarEventsView>("setLocationValue", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.setLocationValue(value)
        }
    }

    inner class ShowFilterButtonBadgeCommand(val show: Boolean) :
        ViewCommand<CalendarEventsView>("showFilterButtonBadge", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showFilterButtonBadge(show)
        }
    }

    inner class ShowFilterButtonCommand(val show: Boolean) :
        ViewCommand<CalendarEventsView>("showFilterButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showFilterButton(show)
        }
    }

    inner class ShowLocationFilterCommand(val show: Boolean) :
        ViewCommand<CalendarEventsView>("showLocationFilter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showLocationFilter(show)
        }
    }

    /**
     * Holds both the adapter items and the map of events by key. On replay the view receives
     * exactly the objects from the most recent showEvents call.
     */
    inner class ShowEventsCommand(
        val events: List<CalendarEventsAdapterItem>,
        val consolidatedMap: HashMap<String, List<EventDataModel>>
    ) :
        ViewCommand<CalendarEventsView>("showEvents", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showEvents(events, consolidatedMap)
        }
    }

    inner class ShowSubToolbarCommand(val show: Boolean, val title: String) :
        ViewCommand<CalendarEventsView>("showSubToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showSubToolbar(show, title)
        }
    }

    inner class ShowToolbarCommand(val show: Boolean, val title: String) :
        ViewCommand<CalendarEventsView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showToolbar(show, title)
        }
    }

    /**
     * The command last in the queue of this kind wins, so a replay shows only the month from the
     * latest call.
     */
    inner class ShowMonthEventsCommand(val date: Calendar, val events: List<CalendarDateEvent>) :
        ViewCommand<CalendarEventsView>("showMonthEvents", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarEventsView) {
            mvpView.showMonthEvents(date, events)
        }
    }
}
