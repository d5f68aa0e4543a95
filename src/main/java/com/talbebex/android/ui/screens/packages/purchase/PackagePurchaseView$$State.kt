/*
 * Records each presenter call on PackagePurchaseView as a Moxy ViewCommand and forwards it to the
 * attached views, so that calls made while no view is attached are kept and replayed later. Every
 * override follows the same order: build the command, pass it to viewCommands.beforeApply so its
 * strategy can queue it, return early when no view is attached, call the method on each attached
 * view, then call afterApply. The inner command classes carry the call's arguments and a strategy.
 * All but ShowProgressCommand use OneExecutionStateStrategy, so they are delivered once and then
 * leave the queue. ShowProgressCommand uses AddToEndSingleStrategy, so its latest value stays
 * queued.
 */
package com.talbebex.android.ui.screens.packages.purchase

import com.talbebex.android.ui.screens.packages.purchase.result.PackagePurchaseResultLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by the "$$State" class name.
class `PackagePurchaseView$$State` : MvpViewState<PackagePurchaseView>(), PackagePurchaseView {



    override fun showTermsScreen(launcher: PackagePurchaseLauncher) {
        val command = ShowTermsScreenCommand(launcher)
        // beforeApply has to run before the view check so the command is recorded even when
        // nothing is attached.
        viewCommands.beforeApply(command)
        
        // Returning here skips afterApply. Under OneExecutionStateStrategy the command therefore
        // stays queued and reaches a view that attaches later, exactly once. afterApply is what
        // drops it after it has been delivered.
        if (hasNotView())
            return

        // If several views are attached, each one receives the same launcher instance.
        views.forEach { it.showTermsScreen(launcher) }

        viewCommands.afterApply(command)
    }

    /**
     * Takes the same path as showTermsScreen. Under OneExecutionStateStrategy each call is
     * appended to the queue, so launches made while detached replay in the order they were called.
     */
    override fun showPaymentScreen(launcher: PackagePurchaseLauncher) {
        val command = ShowPaymentScreenCommand(launcher)
        viewCommands.beforeApply(command)
        
        if (hasNotView())
            return

        views.forEach { it.showPaymentScreen(launcher) }

        viewCommands.afterApply(command)
    }

    /**
     * Takes a PackagePurchaseResultLauncher rather than a PackagePurchaseLauncher, but is
     * otherwise queued and delivered like the other screen launches.
     */
    override fun showConfirmationScreen(launcher: PackagePurchaseResultLauncher) {
        val command = ShowConfirmationScreenCommand(launcher)
        viewCommands.beforeApply(command)
        
        if (hasNotView())
            return

        views.forEach { it.showConfirmationScreen(launcher) }

        viewCommands.afterApply(command)
    }

    /**
     * resultCode is passed through unchanged. If no view is attached, it waits in the queue and is
     * delivered once when one attaches.
     */
    override fun closeWithResult(resultCode: Int) {
        val command = CloseWithResultCommand(resultCode)
        viewCommands.beforeApply(command)
        
        if (hasNotView())
            return

        views.forEach { it.closeWithResult(resultCode) }

        viewCommands.afterApply(command)
    }




    /**
     * Every call builds a new argument-less command, so three calls made while detached queue
     * three entries and replay three closeKeyboard calls.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.closeKeyboard() }

        viewCommands.afterApply(command)
    }

    /**
     * Queued once per call like the other popups, so two popups requested while detached are both
     * shown on attach.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    /**
     * Takes the same launcher type as showSimplePopup but keeps its own command class, so the view
     * can render errors differently.
     */
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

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
        // The argument order here must match both the constructor and the call inside apply.
        // Swapping positive and negative would swap the button labels on replay.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showToast(message) }

        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg array is stored as the command's field, so the replayed call sees the same
        // array object the presenter passed.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        // The spread operator turns the array back into varargs. For example, two permission
        // strings passed in arrive at each view as the same two separate arguments.
        views.forEach { it.showPermissionsPopup(request, *permissions) }

        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showWebViewSimplePopup(url) }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy, beforeApply drops any earlier ShowProgressCommand and appends
     * this one, and afterApply leaves it queued. For example, showProgress(true) followed by
     * showProgress(false) while detached replays only false, and that value is replayed again on
     * every later attach.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showProgress(show) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command's tag string equals the name of the view method it replays. apply is called by
     * Moxy when the queued command is replayed to a newly attached view.
     */
    inner class ShowTermsScreenCommand(val launcher: PackagePurchaseLauncher)
        : ViewCommand<PackagePurchaseView>("showTermsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseView) {
            mvpView.showTermsScreen(launcher)
        }
    }

    inner class ShowPaymentScreenCommand(val launcher: PackagePurchaseLauncher)
        : ViewCommand<PackagePurchaseView>("showPaymentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseView) {
            mvpView.showPaymentScreen(launcher)
        }
    }

    inner class ShowConfirmationScreenCommand(val launcher: PackagePurchaseResultLauncher)
        : ViewCommand<PackagePurchaseView>("showConfirmationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseView) {
            mvpView.showConfirmationScreen(launcher)
        }
    }

    inner class CloseWithResultCommand(val resultCode: Int)
        : ViewCommand<PackagePurchaseView>("closeWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseView) {
            mvpView.closeWithResult(resultCode)
        }
    }






    inner class CloseKeyboardCommand
        : ViewCommand<PackagePurchaseView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<PackagePurchaseView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<PackagePurchaseView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowConfirmationPopupCommand(
            val title: String,
            val message: String,
            val positive: String,
            val negative: String,
            val requestCode: Int,
            val actionColorOnNegative: Boolean
    ) : ViewCommand<PackagePurchaseView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String)
        : ViewCommand<PackagePurchaseView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Array<out String> is the type Kotlin gives a vararg String parameter, which is why the field
     * can take the permissions argument directly.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>)
        : ViewCommand<PackagePurchaseView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowWebViewSimplePopupCommand(val url: String)
        : ViewCommand<PackagePurchaseView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * This is the only command here whose strategy keeps it after delivery, so progress state
     * survives a view being recreated.
     */
    inner class ShowProgressCommand(val show: Boolean)
        : ViewCommand<PackagePurchaseView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseView) {
            mvpView.showProgress(show)
        }
    }
}
