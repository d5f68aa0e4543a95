/*
 * Moxy view state between EventBookingListPresenter and its views: every view method wraps its
 * arguments in a ViewCommand, records it in viewCommands, forwards the call to every attached view
 * and then reports it applied. Because the command is recorded before the attached-view check,
 * calls made with no view attached are still queued and replayed once one attaches. Each command
 * class fixes a strategy: the bookings list and progress flag use AddToEndSingleStrategy so only
 * their latest value is kept, while navigation, keyboard, popups, toasts, permission and web
 * popups use OneExecutionStateStrategy so each runs once.
 */
package com.talbebex.android.ui.screens.events.booking.list.legacy

import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `EventBookingListView$$State` : MvpViewState<EventBookingListView>(), EventBookingListView {

    override fun showEventBookings(list: List<EventBookingListAdapterItem>) {
        val command = ShowEventBookingsCommand(list)
        // beforeApply lets the command's strategy update the queue before delivery; for this list
        // an older list command is replaced by this one.
        viewCommands.beforeApply(command)

        // With no view attached the call stops here, leaving the queued command for replay;
        // afterApply is skipped since nothing ran.
        if (hasNotView()) return

        // Every attached view receives the call, and afterApply runs only after all of them have.
        views.forEach { it.showEventBookings(list) }
        viewCommands.afterApply(command)
    }

    /**
     * Progress is queued under AddToEndSingleStrategy, so after reattach a view sees only the last
     * value: true then false replays just false.
     */
    override fun showFetchingProgress(show: Boolean) {
        val command = ShowFetchingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showFetchingProgress(show) }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation waits in the queue while no view is attached, and after one delivery afterApply
     * drops it, so reattaching does not open details again.
     */
    override fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        val command = ShowEventDetailsScreenCommand(eventDetailsPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEventDetailsScreen(eventDetailsPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    /**
     * All six arguments are captured in the command so a replay shows the same texts, request code
     * and colour choice.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The vararg arrives as an array, which the command stores and spreads back with * both here
     * and in apply.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPermissionsPopup(request, *permissions) }
        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showWebViewSimplePopup(url) }
        viewCommands.afterApply(command)
    }


    /**
     * Command classes hold the arguments for replay; the string names the method and the strategy
     * class decides how the queue treats the command.
     */
    inner class ShowEventBookingsCommand(val list: List<EventBookingListAdapterItem>) : ViewCommand<EventBookingListView>("showEventBookings", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventBookingListView) {
            mvpView.showEventBookings(list)
        }
    }

    inner class ShowFetchingProgressCommand(val show: Boolean) : ViewCommand<EventBookingListView>("showFetchingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventBookingListView) {
            mvpView.showFetchingProgress(show)
        }
    }

    /**
     * apply is what Moxy calls when replaying a queued command to a newly attached view.
     */
    inner class ShowEventDetailsScreenCommand(val eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) : ViewCommand<EventBookingListView>("showEventDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingListView) {
            mvpView.showEventDetailsScreen(eventDetailsPreviewLauncher)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<EventBookingListView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingListView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<EventBookingListView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingListView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<EventBookingListView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingListView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<EventBookingListView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingListView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<EventBookingListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingListView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<EventBookingListView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingListView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * Like the other popup commands, a web popup is delivered once and then removed, so it is not
     * reopened when the view is recreated.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<EventBookingListView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingListView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
