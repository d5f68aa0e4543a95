/*
 * Records each call on the arrears screen's view interface as a Moxy command and forwards it to
 * every attached view. Each override builds a command and registers it with
 * viewCommands.beforeApply, which queues it under that command's strategy. It then either stops
 * when no view is attached, or invokes the method on all views and calls afterApply. Queued
 * commands are replayed to a view that attaches later, so each inner command class's strategy
 * decides what survives. showProgress keeps only its latest value, while the popup, toast,
 * keyboard and close commands run once and are then dropped.
 */
package com.talbebex.android.ui.screens.packages.purchase.arrears

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PackagePurchaseArrearsView$$State` : MvpViewState<PackagePurchaseArrearsView>(), PackagePurchaseArrearsView {
    /**
     * Order matters: beforeApply comes before the view check, so a result issued while no view is
     * attached is still queued and is delivered once a view attaches.
     */
    override fun closeWithResult(resultCode: Int) {
        CloseWithResultCommand(resultCode).run {
            viewCommands.beforeApply(this)

            // Returning here skips afterApply, which leaves a one-execution command in the queue
            // instead of removing it, so a call made while detached is not lost.
            if (hasNotView()) return

            views.forEach { view ->
                view.closeWithResult(resultCode)
            }

            // For a one-execution command, afterApply drops it from the queue, so a view that
            // re-attaches after a delivered close does not receive it again.
            viewCommands.afterApply(this)
        }
    }

    override fun closeKeyboard() {
        CloseKeyboardCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view ->
                view.closeKeyboard()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        // The popup launcher is held by the command until it runs, so a popup requested with no
        // view attached appears when a view attaches.
        ShowSimplePopupCommand(defaultPopupPreviewLauncher).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view ->
                view.showSimplePopup(defaultPopupPreviewLauncher)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        ShowErrorPopupCommand(defaultPopupPreviewLauncher).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view ->
                view.showErrorPopup(defaultPopupPreviewLauncher)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String, negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean,
    ) {
        ShowConfirmationPopupCommand(
            title,
            message,
            positive,
            negative,
            requestCode,
            actionColorOnNegative,
        ).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view ->
                view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showToast(message: String) {
        ShowToastCommand(message).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view ->
                view.showToast(message)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The vararg arrives as an array, which the command stores and spreads back with the spread
     * operator both when forwarding now and when replaying later.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        ShowPermissionsPopupCommand(request, permissions).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view ->
                view.showPermissionsPopup(request, *permissions)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        ShowWebViewSimplePopupCommand(url).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view ->
                view.showWebViewSimplePopup(url)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Example: calling showProgress(true) and then showProgress(false) while detached leaves only
     * the false command queued, so an attaching view just hides progress.
     */
    override fun showProgress(show: Boolean) {
        ShowProgressCommand(show).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view ->
                view.showProgress(show)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Under AddToEndSingleStrategy, a new command removes any earlier queued command with the same
     * showProgress tag before being appended.
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<PackagePurchaseArrearsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsView) = mvpView.showProgress(show)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<PackagePurchaseArrearsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsView) = mvpView.showWebViewSimplePopup(url)
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<PackagePurchaseArrearsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsView) = mvpView.showPermissionsPopup(request, *permissions)
    }

    /**
     * Toasts run once: if showToast is called twice while detached, both commands stay queued and
     * each is shown a single time on attach.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<PackagePurchaseArrearsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsView) = mvpView.showToast(message)
    }

    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean,
    ) : ViewCommand<PackagePurchaseArrearsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<PackagePurchaseArrearsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<PackagePurchaseArrearsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class CloseKeyboardCommand() :
        ViewCommand<PackagePurchaseArrearsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * The resultCode is captured in the command, so a replayed close reports the same value the
     * presenter passed.
     */
    inner class CloseWithResultCommand(val resultCode: Int) :
        ViewCommand<PackagePurchaseArrearsView>("closeWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsView) {
            mvpView.closeWithResult(resultCode)
        }
    }
}
