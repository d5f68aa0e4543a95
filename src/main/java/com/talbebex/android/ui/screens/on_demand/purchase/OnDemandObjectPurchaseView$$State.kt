/*
 * Adapts calls on the purchase presenter's view to Moxy's view-state queue. Each view method wraps
 * its arguments in a command, passes it to viewCommands.beforeApply so the command's strategy can
 * update the queue, and then forwards the call to every attached view. If no view is attached it
 * returns early, and the queued command is replayed when a view attaches. Each method then calls
 * afterApply, which lets the strategy remove or keep the command. Only showProgress is kept for
 * replay. Every other command runs once.
 */
package com.talbebex.android.ui.screens.on_demand.purchase

import com.talbebex.android.ui.screens.on_demand.purchase.result.OnDemandObjectPurchaseResultLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the view for the presenter, so callers never hold a real view reference and can call
 * these methods whether or not a screen is attached.
 */
class `OnDemandObjectPurchaseView$$State` : MvpViewState<OnDemandObjectPurchaseView>(),
    OnDemandObjectPurchaseView {

    override fun showPaymentScreen(launcher: OnDemandObjectPurchaseLauncher) {
        val command =
            ShowPaymentScreenCommand(launcher)
        // The command is queued before the view check. A call made while detached therefore still
        // reaches the next view that attaches, instead of being lost.
        viewCommands.beforeApply(command)
        // With no attached view, afterApply is skipped and the command waits in the queue for the
        // next attach.
        if (hasNotView()) return

        views.forEach {
            it.showPaymentScreen(launcher)
        }
        // For OneExecutionStateStrategy commands this drops the command from the queue after
        // delivery, so reattaching does not replay it.
        viewCommands.afterApply(command)
    }

    override fun showConfirmationScreen(launcher: OnDemandObjectPurchaseResultLauncher) {
        val command =
            ShowConfirmationScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showConfirmationScreen(launcher)
        }
        viewCommands.afterApply(command)
    }

    override fun closeWithResult(resultCode: Int) {
        val command =
            CloseWithResultCommand(resultCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.closeWithResult(resultCode)
        }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command =
            CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command =
            ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command =
            ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showErrorPopup(defaultPopupPreviewLauncher)
        }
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
        val command =
            ShowConfirmationPopupCommand(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showConfirmationPopup(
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

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an array, and the command stores that array so the permissions can
        // be spread again when it is applied later.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            // The spread operator passes the stored array back as separate vararg arguments.
            it.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command =
            ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the only method here whose command uses AddToEndSingleStrategy, so its state
     * survives a reattach.
     */
    override fun showProgress(show: Boolean) {
        val command =
            ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showProgress(show)
        }
        viewCommands.afterApply(command)
    }


    /**
     * AddToEndSingleStrategy keeps only the latest command with this tag. For example,
     * showProgress(true) followed by showProgress(false) leaves just the false command, and a view
     * that attaches later is shown with no progress.
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<OnDemandObjectPurchaseView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * Executed once and then discarded, so rotating or reattaching does not reopen the web popup.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<OnDemandObjectPurchaseView>(
            "showWebViewSimplePopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: OnDemandObjectPurchaseView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Holds the request code and the permission array, and spreads the array back into the vararg
     * call when applied.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<OnDemandObjectPurchaseView>(
            "showPermissionsPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: OnDemandObjectPurchaseView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * Executed once, so a toast is not shown again when the view reattaches.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<OnDemandObjectPurchaseView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseView) {
            mvpView.showToast(message)
        }
    }


    /**
     * Captures all six popup arguments and passes them back in the same order, so a popup
     * requested while no view was attached appears unchanged on attach.
     */
    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) :
        ViewCommand<OnDemandObjectPurchaseView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseView) {
            mvpView.showConfirmationPopup(title, message, positive, negative,requestCode,actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<OnDemandObjectPurchaseView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<OnDemandObjectPurchaseView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class CloseKeyboardCommand :
        ViewCommand<OnDemandObjectPurchaseView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Executed once, so the result code is delivered to a single view and not replayed.
     */
    inner class CloseWithResultCommand(val resultCode: Int) :
        ViewCommand<OnDemandObjectPurchaseView>("closeWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseView) {
            mvpView.closeWithResult(resultCode)
        }
    }

    inner class ShowConfirmationScreenCommand(val launcher: OnDemandObjectPurchaseResultLauncher) :
        ViewCommand<OnDemandObjectPurchaseView>("showConfirmationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseView) {
            mvpView.showConfirmationScreen(launcher)
        }
    }

    /**
     * Executed once, so the payment screen is not opened a second time after a reattach.
     */
    inner class ShowPaymentScreenCommand(val launcher: OnDemandObjectPurchaseLauncher) :
        ViewCommand<OnDemandObjectPurchaseView>("showPaymentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseView) {
            mvpView.showPaymentScreen(launcher)
        }
    }
}
