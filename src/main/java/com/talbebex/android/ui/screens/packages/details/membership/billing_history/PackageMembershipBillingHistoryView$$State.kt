/*
 * Records each call on the billing history view as a Moxy command and forwards it to every
 * attached view. Each method builds a command object and hands it to the command queue through
 * beforeApply. It returns early when no view is attached; otherwise it calls the same method on
 * each view and then calls afterApply. The strategy given to each command decides what the queue
 * keeps: payment records stay for replay to views that attach later, while popups, toasts, the
 * keyboard and permission requests run once.
 */
package com.talbebex.android.ui.screens.packages.details.membership.billing_history

import com.talbebex.android.domain.data_models.PackageMembershipPaymentRecordDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PackageMembershipBillingHistoryView$$State` :
    MvpViewState<PackageMembershipBillingHistoryView>(),
    PackageMembershipBillingHistoryView {

    /**
     * Tagged "showPaymentRecords" with AddToEndSingleStrategy, so before applying, the queue drops
     * any earlier command with this tag and appends this one. A view that attaches later gets only
     * the latest list, not every list ever sent.
     */
    inner class ShowPaymentRecordsCommand internal constructor(val items: List<PackageMembershipPaymentRecordDataModel>) :
        ViewCommand<PackageMembershipBillingHistoryView>(
            "showPaymentRecords",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Used when the queue replays this command to a view that attaches after the call; the
         * direct loop in showPaymentRecords covers views that are already attached.
         */
        override fun apply(mvpView: PackageMembershipBillingHistoryView) {
            mvpView.showPaymentRecords(items)
        }
    }

    override fun showPaymentRecords(items: List<PackageMembershipPaymentRecordDataModel>) {
        val command = ShowPaymentRecordsCommand(items)
        // Runs before the attached-view check so the command is queued even when no view is
        // attached; in that case the method returns below and the command waits in the queue.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.showPaymentRecords(items)
        }

        // With AddToEndSingleStrategy, afterApply leaves the command queued, which is what lets
        // the last records list be replayed on reattach.
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply, so
     * it runs once: at once when a view is attached, or on the next attach otherwise.
     */
    inner class CloseKeyboardCommand internal constructor() :
        ViewCommand<PackageMembershipBillingHistoryView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageMembershipBillingHistoryView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.closeKeyboard()
        }

        // Removes the keyboard command from the queue now that the attached views have run it;
        // skipping this would replay it on every later attach.
        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<PackageMembershipBillingHistoryView>(
            "showSimplePopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PackageMembershipBillingHistoryView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<PackageMembershipBillingHistoryView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageMembershipBillingHistoryView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds all six arguments so that a queued confirmation replays unchanged, including
     * requestCode and actionColorOnNegative.
     */
    inner class ShowConfirmationPopupCommand internal constructor(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<PackageMembershipBillingHistoryView>(
        "showConfirmationPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: PackageMembershipBillingHistoryView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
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
            ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand internal constructor(val message: String) :
        ViewCommand<PackageMembershipBillingHistoryView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageMembershipBillingHistoryView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the vararg permissions as an array field; apply spreads it back with * because the
     * view method takes a vararg.
     */
    inner class ShowPermissionsPopupCommand internal constructor(
        val request: Int,
        val permissions: Array<out String>
    ) : ViewCommand<PackageMembershipBillingHistoryView>(
        "showPermissionsPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: PackageMembershipBillingHistoryView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = views
        for (view in views) {
            // The spread operator passes the array contents as the vararg, so two permission
            // strings arrive as two arguments, not as one array.
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand internal constructor(val url: String) :
        ViewCommand<PackageMembershipBillingHistoryView>(
            "showWebViewSimplePopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PackageMembershipBillingHistoryView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }
}
