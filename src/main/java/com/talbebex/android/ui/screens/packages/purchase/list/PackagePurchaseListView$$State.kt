/*
 * Records each call a presenter makes on the package purchase list view as a command object and
 * forwards it to whichever views are attached. Each method builds a command and hands it to the
 * Moxy command queue through beforeApply, which places it according to the command's strategy. If
 * a view is attached, the method then calls the same method on every attached view and reports
 * completion through afterApply. Commands left in the queue are replayed on views that attach
 * later, so the screen can be rebuilt after recreation.
 */
package com.talbebex.android.ui.screens.packages.purchase.list

import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter talks to this object instead of a real view; it owns the command queue that every
 * method below writes to and the set of attached views.
 */
class `PackagePurchaseListView$$State` : MvpViewState<PackagePurchaseListView>(), PackagePurchaseListView {

    /**
     * The list command uses AddToEndSingleStrategy, so only the newest list stays queued: after
     * three calls while detached, a view that then attaches receives only the third list.
     */
    override fun showPackagePurchases(list: List<PackagePurchaseListAdapterItem>) {
        val command = ShowPackagePurchasesCommand(list)
        viewCommands.beforeApply(command)
        // With no view attached, the method returns right after queueing and skips afterApply, so
        // the command waits in the queue until a view attaches.
        if (hasNotView()) return
        views.forEach { it.showPackagePurchases(list) }
        // afterApply runs only after every attached view has received the call; for one-execution
        // commands this is the step that removes them from the queue so they are not repeated.
        viewCommands.afterApply(command)
    }

    /**
     * Calling with true and then false while detached leaves only the false command queued,
     * because the newer command of the same class replaces the older one; a view that attaches
     * then only hides the progress.
     */
    override fun showFetchingProgress(show: Boolean) {
        val command = ShowFetchingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFetchingProgress(show) }
        viewCommands.afterApply(command)
    }

    /**
     * Updating progress has its own command class, so its pending state is queued separately from
     * fetching progress and neither replaces the other.
     */
    override fun showUpdatingProgress(show: Boolean) {
        val command = ShowUpdatingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUpdatingProgress(show) }
        viewCommands.afterApply(command)
    }

    /**
     * Opening details is a one-time action: once it reaches a view it leaves the queue, so a view
     * recreated later does not open the details again.
     */
    override fun showPackagePurchaseDetails(launcher: PackageDetailsPreviewLauncher) {
        val command = ShowPackagePurchaseDetailsCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPackagePurchaseDetails(launcher) }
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

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        // All six arguments are captured, so a confirmation requested while no view is attached is
        // later shown with the same request code.
        val command =
            ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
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

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an Array<out String>, and the command stores that array for
        // replay.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // The view method also takes a vararg, so the array must be spread back with *; passed
        // as-is, it would not match the String parameters.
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
     * Each nested command pairs a tag string with a strategy class, and in apply repeats the
     * original call on a single view.
     */
    inner class ShowWebViewSimplePopupCommand(
        val url: String
    ) : ViewCommand<PackagePurchaseListView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PackagePurchaseListView) {
            view.showWebViewSimplePopup(url)
        }
    }

    inner class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: Array<out String>
    ) : ViewCommand<PackagePurchaseListView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PackagePurchaseListView) {
            view.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<PackagePurchaseListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PackagePurchaseListView) {
            view.showToast(message)
        }
    }

    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<PackagePurchaseListView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PackagePurchaseListView) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<PackagePurchaseListView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PackagePurchaseListView) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<PackagePurchaseListView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PackagePurchaseListView) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Carries no data, so a queued instance only records that the keyboard should be closed once.
     */
    inner class CloseKeyboardCommand :
        ViewCommand<PackagePurchaseListView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PackagePurchaseListView) {
            view.closeKeyboard()
        }
    }

    inner class ShowPackagePurchaseDetailsCommand(val launcher: PackageDetailsPreviewLauncher) :
        ViewCommand<PackagePurchaseListView>("showPackagePurchaseDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PackagePurchaseListView) {
            view.showPackagePurchaseDetails(launcher)
        }
    }

    /**
     * Unlike the popup commands above, this uses AddToEndSingleStrategy, which keeps the last
     * progress state queued so that it survives view recreation.
     */
    inner class ShowUpdatingProgressCommand(val show: Boolean) :
        ViewCommand<PackagePurchaseListView>("showUpdatingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PackagePurchaseListView) {
            view.showUpdatingProgress(show)
        }
    }

    inner class ShowFetchingProgressCommand(val show: Boolean) :
        ViewCommand<PackagePurchaseListView>("showFetchingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PackagePurchaseListView) {
            view.showFetchingProgress(show)
        }
    }

    /**
     * Replaying this when a view reattaches restores the shown list without a new call from the
     * presenter.
     */
    inner class ShowPackagePurchasesCommand(val list: List<PackagePurchaseListAdapterItem>) :
        ViewCommand<PackagePurchaseListView>("showPackagePurchases", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PackagePurchaseListView) {
            view.showPackagePurchases(list)
        }
    }

}
