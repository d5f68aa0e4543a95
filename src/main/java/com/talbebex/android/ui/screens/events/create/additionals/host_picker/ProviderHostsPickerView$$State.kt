/*
 * Records each call the presenter makes on a ProviderHostsPickerView as a Moxy ViewCommand and
 * forwards it to every attached view, so a view that attaches later can be brought up to date.
 * Every override follows the same order: build the command, pass it to viewCommands.beforeApply so
 * its strategy can update the queue, stop if no view is attached, call the method on each view,
 * then call afterApply. The host list, selected host and progress use AddToEndSingleStrategy and
 * replay their latest value, while keyboard, popup and toast calls use OneExecutionStateStrategy
 * and run once.
 */
package com.talbebex.android.ui.screens.events.create.additionals.host_picker

import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ProviderHostsPickerView$$State` : MvpViewState<ProviderHostsPickerView>(), ProviderHostsPickerView {

    /**
     * beforeApply runs before the attach check, so the hosts are queued even with no view attached
     * and reach the view when it attaches. AddToEndSingleStrategy keeps only the newest showHosts
     * command, so after two calls only the second list is replayed.
     */
    override fun showHosts(hosts: List<UserProfileDataModel>) {
        val command = ShowHostsCommand(hosts)
        viewCommands.beforeApply(command)

        // With no attached view the command exists only in the queue, and afterApply is skipped
        // because nothing ran.
        if (hasNotView()) return

        views.forEach { it.showHosts(hosts) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command holds the arguments of one call, so apply can repeat that call on a view that
     * attaches after it was made.
     */
    inner class ShowHostsCommand(val hosts: List<UserProfileDataModel>) :
        ViewCommand<ProviderHostsPickerView>("showHosts", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProviderHostsPickerView) {
            mvpView.showHosts(hosts)
        }
    }

    /**
     * A null host is queued and replayed like any other value, which lets the presenter clear the
     * selection. Only the last selectHost call stays in the queue.
     */
    override fun selectHost(host: UserProfileDataModel?) {
        val command = SelectHostCommand(host)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.selectHost(host) }

        viewCommands.afterApply(command)
    }

    inner class SelectHostCommand(val host: UserProfileDataModel?) :
        ViewCommand<ProviderHostsPickerView>("selectHost", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProviderHostsPickerView) {
            mvpView.selectHost(host)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command from the queue after it has run once, so a
     * view recreated later does not close the keyboard again. If no view is attached, the command
     * waits until one attaches.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
                viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeKeyboard() }

        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand :
            ViewCommand<ProviderHostsPickerView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProviderHostsPickerView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
                viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
            ViewCommand<ProviderHostsPickerView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProviderHostsPickerView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
            ViewCommand<ProviderHostsPickerView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProviderHostsPickerView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * All six arguments are captured in the command, so a deferred run shows the same popup.
     * requestCode is passed through unchanged.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
                viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }

        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(
            val title: String,
            val message: String,
            val positive: String,
            val negative: String,
            val requestCode: Int,
            val actionColorOnNegative: Boolean
    ): ViewCommand<ProviderHostsPickerView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProviderHostsPickerView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) :
            ViewCommand<ProviderHostsPickerView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProviderHostsPickerView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The vararg arrives as an array stored in the command. The spread operator turns it back into
     * separate arguments when each view is called, both here and in apply.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPermissionsPopup(request, *permissions) }

        viewCommands.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
            ViewCommand<ProviderHostsPickerView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProviderHostsPickerView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
                viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showWebViewSimplePopup(url) }

        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) :
            ViewCommand<ProviderHostsPickerView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProviderHostsPickerView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Unlike the popup commands, progress uses AddToEndSingleStrategy, so a view attaching later
     * sees only the last value. For example, calling true and then false replays just false.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress(show) }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val show: Boolean) :
            ViewCommand<ProviderHostsPickerView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProviderHostsPickerView) {
            mvpView.showProgress(show)
        }
    }
}
