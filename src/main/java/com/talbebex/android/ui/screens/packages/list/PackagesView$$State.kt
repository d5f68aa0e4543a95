/*
 * Sits between PackagesPresenter and its views. Each PackagesView method wraps its arguments in a
 * ViewCommand, records it in viewCommands, forwards the call to every attached view and then calls
 * afterApply. The strategy named by each command decides what is kept for views that attach later.
 * AddToEndSingleStrategy, used for the list and both spinners, keeps only the latest command per
 * tag and replays it on attach. OneExecutionStateStrategy, used for navigation, closing and the
 * inherited popup, toast and keyboard calls, keeps a command only until it has run once.
 */
package com.talbebex.android.ui.screens.packages.list

import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `PackagesView$$State` : MvpViewState<PackagesView>(), PackagesView {

    /**
     * With the tag showPackages and AddToEndSingleStrategy, a newer list replaces any queued older
     * one, so a view that attaches later receives only the last list.
     */
    inner class ShowPackagesCommand(
        val list: List<PackagesAdapterItem>
    ) : ViewCommand<PackagesView>("showPackages", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PackagesView) {
            view.showPackages(list)
        }
    }

    /**
     * beforeApply stores the command first, so it is kept even when no view is attached. The early
     * return then skips afterApply and leaves the command queued for the next attach.
     */
    override fun showPackages(list: List<PackagesAdapterItem>) {
        val command = ShowPackagesCommand(list)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPackages(list)
        }

        // Runs only after every attached view has received the call; this strategy removes nothing
        // here, so the list stays available for re-attach.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same keep-the-latest rule as the list, so a re-attached view sees only the most
     * recent true or false.
     */
    inner class ShowFetchingProgressCommand(
        val show: Boolean
    ) : ViewCommand<PackagesView>("showFetchingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PackagesView) {
            view.showFetchingProgress(show)
        }
    }

    override fun showFetchingProgress(show: Boolean) {
        val command = ShowFetchingProgressCommand(show)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showFetchingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has its own tag, separate from the fetching spinner, so the two flags are stored and
     * replayed independently.
     */
    inner class ShowUpdatingProgressCommand(
        val show: Boolean
    ) : ViewCommand<PackagesView>("showUpdatingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PackagesView) {
            view.showUpdatingProgress(show)
        }
    }

    override fun showUpdatingProgress(show: Boolean) {
        val command = ShowUpdatingProgressCommand(show)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showUpdatingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-shot command: once it has run on a view it is dropped, so opening details does not
     * repeat when the screen re-attaches. The request value is the result of getRequestCode,
     * either null or REQUEST_BOOKING.
     */
    inner class ShowPackageDetailsCommand(
            val packageDetailsPreviewLauncher: PackageDetailsPreviewLauncher,
            val request: Int?
    ) : ViewCommand<PackagesView>("showPackageDetails", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PackagesView) {
            view.showPackageDetails(packageDetailsPreviewLauncher, request)
        }
    }

    /**
     * When no view is attached, the command stays queued, runs once on the next attach and is then
     * removed.
     */
    override fun showPackageDetails(packageDetailsPreviewLauncher: PackageDetailsPreviewLauncher, request: Int?) {
        val command = ShowPackageDetailsCommand(packageDetailsPreviewLauncher, request)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPackageDetails(packageDetailsPreviewLauncher, request)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no data; being one-shot, it does not close the screen again on re-attach.
     */
    inner class CloseWithSuccessCommand : ViewCommand<PackagesView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PackagesView) {
            view.closeWithSuccess()
        }
    }

    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * closeKeyboard and the popup, toast, permission and web view commands below override BaseView
     * methods, and all of them use the one-shot strategy.
     */
    inner class CloseKeyboardCommand : ViewCommand<PackagesView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PackagesView) {
            view.closeKeyboard()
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
        : ViewCommand<PackagesView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PackagesView) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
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

    /**
     * Error popups follow the same queue-until-run rule, so an error raised while no view is
     * attached appears on the next attach.
     */
    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<PackagesView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PackagesView) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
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
     * All six arguments are captured so the confirmation can be replayed exactly as requested if
     * it was queued.
     */
    inner class ShowConfirmationPopupCommand(val title: String,
                                             val message: String,
                                             val positive: String,
                                             val negative: String,
                                             val requestCode: Int,
                                             val actionColorOnNegative: Boolean
    )
        : ViewCommand<PackagesView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PackagesView) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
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

    inner class ShowToastCommand(val message: String)
        : ViewCommand<PackagesView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PackagesView) {
            view.showToast(message)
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
     * Holds the vararg as an array and spreads it back with * when applied, so each view receives
     * the permissions as separate arguments again.
     */
    inner class ShowPermissionsPopupCommand(val request: Int,
                                            val permissions: Array<out String>
    )
        : ViewCommand<PackagesView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PackagesView) {
            view.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * The vararg arrives here as an array and is stored in the command as it is.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)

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
        : ViewCommand<PackagesView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PackagesView) {
            view.showWebViewSimplePopup(url)
        }
    }

    /**
     * The url is forwarded untouched, and like every one-shot command here it is removed from
     * viewCommands once afterApply runs.
     */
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

}
