/*
 * Turns every call a presenter makes on the on-demand list view into a Moxy command, so calls made
 * while no view is attached are kept and replayed later. Each override builds a command and passes
 * it to viewCommands.beforeApply so the queue's strategy can record it. It then returns early if
 * no view is attached; otherwise it calls the same method on each attached view and finishes with
 * afterApply. The list, progress and sorting commands use AddToEndSingleStrategy and are replayed
 * to views that attach later. Details, keyboard, popup, toast and permission commands use
 * OneExecutionStateStrategy and reach a view only once.
 */
package com.talbebex.android.ui.screens.on_demand.list

import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state class by the "$$State" suffix.
class `OnDemandObjectListView$$State` : MvpViewState<OnDemandObjectListView>(), OnDemandObjectListView {

    /**
     * The command keeps the list reference it was given, so a later view receives that same list
     * object, and AddToEndSingleStrategy leaves only the newest list command queued.
     */
    override fun showOnDemandObjects(list: List<OnDemandObjectListAdapterItem>) {
        val command = ShowOnDemandObjectsCommand(list)
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves the command in the queue, so a view that attaches
        // later still gets it; the loop and afterApply run only when at least one view is present.
        if (hasNotView())
            return

        for (view in views) {
            view.showOnDemandObjects(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: with no view attached, showFetchingProgress(true) followed by
     * showFetchingProgress(false) leaves only the false command queued, because
     * AddToEndSingleStrategy drops the earlier command of the same class, so a view attaching
     * afterwards just hides the progress.
     */
    override fun showFetchingProgress(show: Boolean) {
        val command = ShowFetchingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (view in views) {
            view.showFetchingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun updateSortingState() {
        val command = UpdateSortingStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (view in views) {
            view.updateSortingState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, afterApply removes the command once it has run, so details
     * open only on the views present now and are not reopened on reattach; with no view the
     * command waits for the first view to attach.
     */
    override fun showOnDemandObjectDetails(onDemandObjectDetailsLauncher: OnDemandObjectDetailsLauncher) {
        val command = ShowOnDemandObjectDetailsCommand(onDemandObjectDetailsLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (view in views) {
            view.showOnDemandObjectDetails(onDemandObjectDetailsLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title,  message,  positive,  negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (view in views) {
            view.showConfirmationPopup( title,  message,  positive,  negative, requestCode, actionColorOnNegative)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The vararg arrives as an array that the command stores, and the spread operator turns it
     * back into separate arguments for each view, here and in ShowPermissionsPopupCommand.apply.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (view in views) {
            view.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command's tag names the view method it calls, and apply is what the queue runs when it
     * replays a stored command to a view that has just attached.
     */
    inner class ShowWebViewSimplePopupCommand internal constructor(val url: String) : ViewCommand<OnDemandObjectListView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectListView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    inner class ShowPermissionsPopupCommand internal constructor(val request: Int, val permissions: Array<out String>) : ViewCommand<OnDemandObjectListView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectListView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand internal constructor(val message: String) : ViewCommand<OnDemandObjectListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectListView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowConfirmationPopupCommand internal constructor(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<OnDemandObjectListView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectListView) {
            mvpView.showConfirmationPopup( title,  message,  positive,  negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<OnDemandObjectListView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectListView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<OnDemandObjectListView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectListView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * There are no fields to keep, so a close request made while no view is attached runs once on
     * the next view that attaches.
     */
    inner class CloseKeyboardCommand internal constructor() : ViewCommand<OnDemandObjectListView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectListView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowOnDemandObjectDetailsCommand internal constructor(val onDemandObjectDetailsLauncher: OnDemandObjectDetailsLauncher) : ViewCommand<OnDemandObjectListView>("showOnDemandObjectDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectListView) {
            mvpView.showOnDemandObjectDetails(onDemandObjectDetailsLauncher)
        }
    }

    /**
     * The command has no arguments, so under AddToEndSingleStrategy at most one sorting update
     * stays queued, however often it is requested.
     */
    inner class UpdateSortingStateCommand internal constructor() : ViewCommand<OnDemandObjectListView>("updateSortingState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectListView) {
            mvpView.updateSortingState()
        }
    }

    inner class ShowFetchingProgressCommand internal constructor(val show: Boolean) : ViewCommand<OnDemandObjectListView>("showFetchingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectListView) {
            mvpView.showFetchingProgress(show)
        }
    }

    inner class ShowOnDemandObjectsCommand internal constructor(val list: List<OnDemandObjectListAdapterItem>) : ViewCommand<OnDemandObjectListView>("showOnDemandObjects", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectListView) {
            mvpView.showOnDemandObjects(list)
        }
    }
}
