/*
 * Implements EventListView as a Moxy view state. Each method wraps its arguments in a ViewCommand,
 * records it in viewCommands, forwards the call to every attached view, and then lets the queue
 * settle. A view that attaches later receives the recorded commands through each command's apply.
 * Title, progress, items and view type use AddToEndSingleStrategy, so only the latest call of each
 * name is kept; navigation, popups, toasts and the keyboard use OneExecutionStateStrategy, so each
 * is delivered once and then dropped.
 */
package com.talbebex.android.ui.screens.events.list

import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState for views and viewCommands, and implements EventListView so the presenter
 * calls it exactly as it would call the screen.
 */
open class `EventListView$$State` : MvpViewState<EventListView>(), EventListView {

    //region ShowTitle

    open inner class ShowTitleCommand internal constructor(val title: String) : ViewCommand<EventListView>("showTitle", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queue replays this command, for example to a view that attaches after
         * showTitle was called.
         */
        override fun apply(mvpView: EventListView) {
            mvpView.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // Recording happens before the view check, so a call made with no view attached is still
        // kept for replay; moving it below the return would lose that call.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here and reaches a view only when one attaches.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showTitle(title)
        }

        // afterApply follows delivery so a one-shot strategy can remove the command once views
        // have received it, while AddToEndSingle keeps it.
        viewCommands.afterApply(command)
    }

    //endregion

    //region ShowFetchingProgress

    open inner class ShowFetchingProgressCommand internal constructor(val show: Boolean) : ViewCommand<EventListView>("showFetchingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventListView) {
            mvpView.showFetchingProgress(show = show)
        }
    }

    /**
     * Called with true from the presenter's init and with false when the course request completes
     * or fails; only the latest value survives in the queue.
     */
    override fun showFetchingProgress(show: Boolean) {
        val command = ShowFetchingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showFetchingProgress(show = show)
        }

        viewCommands.afterApply(command)
    }

    //endregion

    //region ShowEventItems

    open inner class ShowEventItemsCommand internal constructor(val eventItems: List<EventListAdapterItem>) : ViewCommand<EventListView>("showEventItems", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the most recent adapter list, so a reattached view shows the list without the
         * presenter rebuilding it.
         */
        override fun apply(mvpView: EventListView) {
            mvpView.showEventItems(eventItems = eventItems)
        }
    }

    /**
     * Receives each list built by the presenter's combineLatest, and a new call replaces the
     * queued command of the same name.
     */
    override fun showEventItems(eventItems: List<EventListAdapterItem>) {
        val command = ShowEventItemsCommand(eventItems)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showEventItems(eventItems = eventItems)
        }

        viewCommands.afterApply(command)
    }

    //endregion

    //region ShowViewType

    open inner class ShowViewTypeCommand internal constructor(val viewType: EventListPresenter.ViewType) : ViewCommand<EventListView>("showViewType", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the selector state so the chosen ViewType is shown again on reattach.
         */
        override fun apply(mvpView: EventListView) {
            mvpView.showViewType(viewType = viewType)
        }
    }

    /**
     * Called from init with the default type and from onViewTypeSelected, so a reattached view
     * gets the last selection.
     */
    override fun showViewType(viewType: EventListPresenter.ViewType) {
        val command = ShowViewTypeCommand(viewType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showViewType(viewType = viewType)
        }

        viewCommands.afterApply(command)
    }

    //endregion

    //region ShowEventDetailsScreen

    open inner class ShowEventDetailsScreenCommand internal constructor(val eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) : ViewCommand<EventListView>("showEventDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventListView) {
            mvpView.showEventDetailsScreen(eventDetailsPreviewLauncher = eventDetailsPreviewLauncher)
        }
    }

    override fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        // OneExecutionStateStrategy means a view attaching after the details screen was opened
        // does not open it again.
        val command = ShowEventDetailsScreenCommand(eventDetailsPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showEventDetailsScreen(eventDetailsPreviewLauncher = eventDetailsPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    //endregion

    //region CloseKeyboard

    open inner class CloseKeyboardCommand internal constructor() : ViewCommand<EventListView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventListView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Delivered once; if no view is attached, the command waits in the queue for the next view to
     * attach.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    //endregion

    //region ShowSimplePopup

    open inner class ShowSimplePopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<EventListView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventListView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher = defaultPopupPreviewLauncher)
        }
    }

    /**
     * Like the other popups, this command is delivered a single time and is not repeated on later
     * attaches.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSimplePopup(defaultPopupPreviewLauncher = defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }
    //endregion

    //region ShowErrorPopup

    open inner class ShowErrorPopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<EventListView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventListView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher = defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        // Each call makes its own command, so two error popups in a row are both queued and both
        // shown.
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showErrorPopup(defaultPopupPreviewLauncher = defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }
    //endregion

    //region ShowConfirmationPopup

    open inner class ShowConfirmationPopupCommand internal constructor(val title: String,
                                                                       val message: String,
                                                                       val positive: String,
                                                                       val negative: String,
                                                                       val requestCode: Int,
                                                                       val actionColorOnNegative: Boolean) : ViewCommand<EventListView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        /**
         * Passes all six arguments by name, so a replay calls the view exactly as the direct
         * forward below does.
         */
        override fun apply(mvpView: EventListView) {
            mvpView.showConfirmationPopup(title = title,
                                          message = message,
                                          positive = positive,
                                          negative = negative,
                                          requestCode = requestCode,
                                          actionColorOnNegative = actionColorOnNegative)
        }
    }

    /**
     * All six arguments travel in one command, so a replay rebuilds the popup with the same texts,
     * requestCode and actionColorOnNegative.
     */
    override fun showConfirmationPopup(title: String,
                                       message: String,
                                       positive: String,
                                       negative: String,
                                       requestCode: Int,
                                       actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title,
                                                   message,
                                                   positive,
                                                   negative,
                                                   requestCode,
                                                   actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showConfirmationPopup(title = title,
                                     message = message,
                                     positive = positive,
                                     negative = negative,
                                     requestCode = requestCode,
                                     actionColorOnNegative = actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }
    //endregion

    //region ShowToast

    open inner class ShowToastCommand internal constructor(val message: String) : ViewCommand<EventListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventListView) {
            mvpView.showToast(message = message)
        }
    }

    /**
     * A toast issued while no view is attached is shown once to the next view that attaches.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToast(message = message)
        }

        viewCommands.afterApply(command)
    }
    //endregion

    //region ShowPermissionsPopup

    open inner class ShowPermissionsPopupCommand internal constructor(val request: Int, val permissions: Array<out String>) : ViewCommand<EventListView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventListView) {
            // The spread operator unpacks the stored array back into the vararg parameter.
            mvpView.showPermissionsPopup(request = request, permissions = *permissions)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // Inside the method the vararg arrives as an Array<out String>, which is passed straight
        // to the command.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPermissionsPopup(request = request, permissions = *permissions)
        }

        viewCommands.afterApply(command)
    }
    //endregion

    //region ShowWebViewSimplePopup

    open inner class ShowWebViewSimplePopupCommand internal constructor(val url: String) : ViewCommand<EventListView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventListView) {
            mvpView.showWebViewSimplePopup(url = url)
        }
    }

    /**
     * The url is kept in the command, so a replay opens the same page.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showWebViewSimplePopup(url = url)
        }

        // As in every method here, afterApply runs only when at least one view received the call.
        viewCommands.afterApply(command)
    }
    //endregion

}
