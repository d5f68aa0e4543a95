/*
 * Records each call made on the view as a Moxy command and forwards it to every attached view, so
 * a view that attaches later can be brought up to date. Every method builds its command, passes it
 * to viewCommands.beforeApply, returns early when no view is attached, then calls the same method
 * on each view and ends with afterApply. The command's strategy decides what is kept.
 * AddToEndSingle keeps only the newest command of its kind for replay. OneExecution commands run
 * once on the first view that receives them and are then removed, so navigation, popups, toasts
 * and keyboard actions do not repeat.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.list

import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnDemandObjectPurchaseListView$$State`: MvpViewState<OnDemandObjectPurchaseListView>(), OnDemandObjectPurchaseListView {

    override fun showOnDemandObjectPurchases(list: List<OnDemandObjectPurchaseListAdapterItem>) {
        val cmd = ShowOnDemandObjectPurchasesCommand(list)
        // beforeApply must run before the attached-view check so the command is queued even when
        // no view is present; the early return then leaves it waiting for the next attach.
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        // The call goes straight to every view attached right now; views that attach later get it
        // from the queued command instead.
        views.forEach { it.showOnDemandObjectPurchases(list) }
        // afterApply lets the strategy drop or keep the command after views have run it; here the
        // newest list stays queued for reattachment.
        viewCommands.afterApply(cmd)
    }
    override fun showOnDemandObjectDetails(onDemandObjectDetailsLauncher: OnDemandObjectDetailsLauncher) {
        val cmd = ShowOnDemandObjectDetailsCommand(onDemandObjectDetailsLauncher)
        // With no view attached, this one-shot command stays queued and opens details on the next
        // attach, then it is removed so details do not open again.
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showOnDemandObjectDetails(onDemandObjectDetailsLauncher) }
        viewCommands.afterApply(cmd)
    }
    override fun showFetchingProgress(show: Boolean) {
        // Only the newest flag is kept, so a view that reattaches after a finished fetch sees just
        // false, not the earlier true.
        val cmd = ShowFetchingProgressCommand(show)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showFetchingProgress(show) }
        viewCommands.afterApply(cmd)
    }
    override fun closeKeyboard() {
        val cmd = CloseKeyboardCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(cmd)
    }
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val cmd = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(cmd)
    }
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val cmd = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(cmd)
    }
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val cmd = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }
        viewCommands.afterApply(cmd)
    }
    override fun showToast(message: String) {
        val cmd = ShowToastCommand(message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(cmd)
    }
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an array, which the command stores and spreads again in apply, so
        // a queued call passes the same permission strings.
        val cmd = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showPermissionsPopup(request, *permissions) }
        viewCommands.afterApply(cmd)
    }
    override fun showWebViewSimplePopup(url: String) {
        val cmd = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showWebViewSimplePopup(url) }
        viewCommands.afterApply(cmd)
    }

    /**
     * AddToEndSingle replaces any earlier command of this kind in the queue, so at most one
     * purchase list waits for replay.
     */
    inner class ShowOnDemandObjectPurchasesCommand(val list: List<OnDemandObjectPurchaseListAdapterItem>) : ViewCommand<OnDemandObjectPurchaseListView>("showOnDemandObjectPurchases", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseListView) {
            mvpView.showOnDemandObjectPurchases(list)
        }
    }
    /**
     * OneExecution removes this command after it is applied once, so a rotation or reattach does
     * not open details a second time.
     */
    inner class ShowOnDemandObjectDetailsCommand(val onDemandObjectDetailsLauncher: OnDemandObjectDetailsLauncher) : ViewCommand<OnDemandObjectPurchaseListView>("showOnDemandObjectDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseListView) {
            mvpView.showOnDemandObjectDetails(onDemandObjectDetailsLauncher)
        }
    }
    inner class ShowFetchingProgressCommand(val show: Boolean) : ViewCommand<OnDemandObjectPurchaseListView>("showFetchingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseListView) {
            mvpView.showFetchingProgress(show)
        }
    }
    /**
     * Takes no arguments, so each instance is the same action; OneExecution still runs each queued
     * one once.
     */
    inner class CloseKeyboardCommand: ViewCommand<OnDemandObjectPurchaseListView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseListView) {
            mvpView.closeKeyboard()
        }
    }
    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<OnDemandObjectPurchaseListView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseListView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }
    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<OnDemandObjectPurchaseListView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseListView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }
    /**
     * Holds all six arguments so a queued popup can be rebuilt exactly on the view that receives
     * it.
     */
    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<OnDemandObjectPurchaseListView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseListView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }
    inner class ShowToastCommand(val message: String) : ViewCommand<OnDemandObjectPurchaseListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseListView) {
            mvpView.showToast(message)
        }
    }
    /**
     * Array<out String> matches the vararg parameter type, which lets the stored permissions be
     * spread back into the call.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<OnDemandObjectPurchaseListView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseListView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<OnDemandObjectPurchaseListView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectPurchaseListView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

}
