/*
 * Sits between PackageTermsPresenter and any attached PackageTermsView, recording every call as a
 * ViewCommand so it can be replayed to views that attach later. Each method builds a command and
 * lets the queue record it under its strategy. If no view is attached, the method returns early.
 * Otherwise it forwards the call to every attached view and then tells the strategy the command
 * has run. showPackage and showTitle keep only their newest command queued. The keyboard, popup
 * and toast commands are removed once applied, so they are never replayed.
 */
package com.talbebex.android.ui.screens.packages.details.terms

import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class PackageTermsViewState : MvpViewState<PackageTermsView>(), PackageTermsView {

    /**
     * Keeps the package so the same showPackage call can be repeated on a view that attaches
     * later. The string names the command.
     */
    inner class ShowPackageCommand
    constructor(val packageDataModel: PackageDataModel)
        : ViewCommand<PackageTermsView>("showPackage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackageTermsView) {
            mvpView.showPackage(packageDataModel)
        }
    }

    /**
     * Carries no data; once it has run it is dropped, so a reattached view does not close the
     * keyboard again.
     */
    inner class CloseKeyboardCommand : ViewCommand<PackageTermsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageTermsView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Holds the popup launcher until the command has been applied to at least one view.
     */
    inner class ShowSimplePopupCommand
    constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<PackageTermsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {


        override fun apply(mvpView: PackageTermsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand
    constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<PackageTermsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {


        override fun apply(mvpView: PackageTermsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Stores every argument so that a deferred call passes the same texts, request code and colour
     * flag.
     */
    inner class ShowConfirmationPopupCommand
    constructor(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean)
        : ViewCommand<PackageTermsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageTermsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand
    constructor(val message: String)
        : ViewCommand<PackageTermsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageTermsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * permissions is kept as an array and spread back into a vararg in apply, so the view gets the
     * same permission strings in the same order.
     */
    inner class ShowPermissionsPopupCommand
    constructor(val request: Int, vararg val permissions: String)
        : ViewCommand<PackageTermsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageTermsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowWebViewSimplePopupCommand
    constructor( val url: String) : ViewCommand<PackageTermsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageTermsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Unlike the popup commands, this uses AddToEndSingleStrategy, so the current title is
     * restored when a view reattaches.
     */
    inner class ShowTitleCommand(val title: String)
        : ViewCommand<PackageTermsView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackageTermsView) {
            mvpView.showTitle(title)
        }
    }


    override fun showTitle(title: String) {
        val showTitleCommand = ShowTitleCommand(title)
        // The command is recorded before the view check, so a title sent while no view is attached
        // is still queued and applied on the next attach.
        viewCommands.beforeApply(showTitleCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitle(title)
        }

        viewCommands.afterApply(showTitleCommand)
    }

    override fun showPackage(packageDataModel: PackageDataModel) {
        val showPackageCommand = ShowPackageCommand(packageDataModel)
        // Under AddToEndSingleStrategy, beforeApply drops any earlier command of this kind. For
        // example, after three package emissions only the third is queued.
        viewCommands.beforeApply(showPackageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPackage(packageDataModel)
        }

        viewCommands.afterApply(showPackageCommand)
    }

    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(closeKeyboardCommand)

        // The early return skips afterApply, so a one-time command sent with no view attached
        // stays queued and runs when a view next attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeKeyboard()
        }

        // For OneExecutionStateStrategy this removes the command from the queue, so it runs only
        // once.
        viewCommands.afterApply(closeKeyboardCommand)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val showSimplePopupCommand = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(showSimplePopupCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(showSimplePopupCommand)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val showSimplePopupCommand = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(showSimplePopupCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(showSimplePopupCommand)
    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val showConfirmationPopupCommand = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(showConfirmationPopupCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(showConfirmationPopupCommand)
    }

    override fun showToast(message: String) {
        val showToastCommand = ShowToastCommand(message)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(showToastCommand)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The spread operator passes the array's elements as separate vararg values, both to the
        // command and to each view.
        val showPermissionsPopupCommand = ShowPermissionsPopupCommand(request, *permissions)
        viewCommands.beforeApply(showPermissionsPopupCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(showPermissionsPopupCommand)
    }

    override fun showWebViewSimplePopup(url: String) {
        val showWebViewSimplePopupCommand = ShowWebViewSimplePopupCommand( url)
        viewCommands.beforeApply(showWebViewSimplePopupCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(showWebViewSimplePopupCommand)
    }
}
