/*
 * Records each PlacePickerView call as a Moxy command and forwards it to the attached views, so
 * the presenter can call the view while none is attached and a view that attaches later still gets
 * the state. Each method builds its command and lets viewCommands queue it under the command's
 * strategy. It returns early if no view is attached; otherwise it calls every view directly and
 * then runs afterApply. AddToEndSingleStrategy commands keep only the newest of their kind for
 * replay, while OneExecutionStateStrategy commands are dropped once they have been applied.
 */
package com.talbebex.android.ui.screens.location_picker

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy finds the view state of a view by the name "<View>$$State".
class `PlacePickerView$$State`:
    MvpViewState<PlacePickerView>(),
    PlacePickerView {

    /**
     * Holds the arguments of one showPlaces call so the queue can replay it; the name string and
     * strategy class passed to ViewCommand decide how viewCommands treats the command.
     */
    inner class ShowPlacesCommand(val items: List<PickedPlaceResult>)
        : ViewCommand<PlacePickerView>("showPlaces", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queued command is replayed onto a view that attaches later, repeating the
         * original call with the stored list.
         */
        override fun apply(mvpView: PlacePickerView) {
            mvpView.showPlaces(items)
        }

    }

    override fun showPlaces(items: List<PickedPlaceResult>) {
        val command = ShowPlacesCommand(items)
        // Queues the command before the attachment check, so it is kept even when no view is
        // there; AddToEndSingleStrategy first drops any earlier showPlaces command, leaving one
        // list to restore.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here, and afterApply is skipped; the queued command
        // is applied when a view attaches.
        if (hasNotView()) {
            return
        }
        // Calls each attached view directly rather than through command.apply; both paths end in
        // the same showPlaces call.
        views.forEach {
            it.showPlaces(items)
        }
        // Lets the strategy update the queue after delivery; with AddToEndSingleStrategy the
        // command stays queued, so views that attach later receive it.
        viewCommands.afterApply(command)
    }

    inner class ShowToolbarTitleCommand(val title: String)
        : ViewCommand<PlacePickerView>("showToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PlacePickerView) {
            mvpView.showToolbarTitle(title)
        }

    }

    override fun showToolbarTitle(title: String) {
        val command = ShowToolbarTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showToolbarTitle(title)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSearchProgressCommand(val show: Boolean)
        : ViewCommand<PlacePickerView>("showSearchProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PlacePickerView) {
            mvpView.showSearchProgress(show)
        }

    }

    /**
     * Example: showSearchProgress(true) followed by showSearchProgress(false) while detached
     * leaves only the false command queued, so the view that attaches hides the progress without
     * ever showing it.
     */
    override fun showSearchProgress(show: Boolean) {
        val command = ShowSearchProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showSearchProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy, so the result is handed over once: if a view is attached,
     * the afterApply step in closeWithResult removes the command; otherwise it waits in the queue
     * for the first view that attaches.
     */
    inner class CloseWithResultCommand(val pickedPlaceResult: PickedPlaceResult)
        : ViewCommand<PlacePickerView>("closeWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PlacePickerView) {
            mvpView.closeWithResult(pickedPlaceResult)
        }

    }

    override fun closeWithResult(pickedPlaceResult: PickedPlaceResult) {
        val command = CloseWithResultCommand(pickedPlaceResult)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.closeWithResult(pickedPlaceResult)
        }
        // Removing the command here keeps a view that attaches later from receiving
        // closeWithResult again.
        viewCommands.afterApply(command)
    }

    inner class ShowSearchQueryCommand(val location: String)
        : ViewCommand<PlacePickerView>("showSearchQuery", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PlacePickerView) {
            mvpView.showSearchQuery(location)
        }

    }

    override fun showSearchQuery(location: String) {
        val command = ShowSearchQueryCommand(location)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showSearchQuery(location)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSearchTextHintCommand(val searchTextHint: String)
        : ViewCommand<PlacePickerView>("showSearchTextHint", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PlacePickerView) {
            mvpView.showSearchTextHint(searchTextHint)
        }

    }

    override fun showSearchTextHint(searchTextHint: String) {
        val command = ShowSearchTextHintCommand(searchTextHint)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showSearchTextHint(searchTextHint)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments; every call still creates its own command instance for the queue.
     */
    inner class CloseKeyboardCommand()
        : ViewCommand<PlacePickerView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PlacePickerView) {
            mvpView.closeKeyboard()
        }

    }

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

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<PlacePickerView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PlacePickerView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }

    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<PlacePickerView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PlacePickerView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }

    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showErrorPopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores all six arguments, including requestCode and actionColorOnNegative, so a delayed
     * delivery shows the same popup; as a one-execution command it is not replayed after it has
     * been applied.
     */
    inner class ShowConfirmationPopupCommand(val title: String,
                                             val message: String,
                                             val positive: String,
                                             val negative: String,
                                             val requestCode: Int,
                                             val actionColorOnNegative: Boolean)
        : ViewCommand<PlacePickerView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PlacePickerView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A toast requested while detached waits in the queue and reaches the next attached view, then
     * is removed.
     */
    inner class ShowToastCommand(val message: String)
        : ViewCommand<PlacePickerView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PlacePickerView) {
            mvpView.showToast(message)
        }

    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The vararg permissions parameter is stored as an Array<String>; apply spreads it back with
     * the spread operator, so the view receives the same strings in the same order.
     */
    inner class ShowPermissionsPopupCommand(val request: Int,
                                            vararg val permissions: String)
        : ViewCommand<PlacePickerView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PlacePickerView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }

    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The spread operator passes the incoming permissions array into the command's vararg
        // parameter, so the command stores the same strings that the views receive.
        val command = ShowPermissionsPopupCommand(request, *permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String)
        : ViewCommand<PlacePickerView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PlacePickerView) {
            mvpView.showWebViewSimplePopup(url)
        }

    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like showPlaces, only the latest showProgress flag is kept for replay, so a view that
     * attaches later ends up in the last requested progress state.
     */
    inner class ShowProgressCommand(val show: Boolean)
        : ViewCommand<PlacePickerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PlacePickerView) {
            mvpView.showProgress(show)
        }

    }

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

}
