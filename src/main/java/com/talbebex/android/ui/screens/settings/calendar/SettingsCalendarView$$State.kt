/*
 * Implements SettingsCalendarView as a Moxy view state. Each call is wrapped in a ViewCommand,
 * recorded through viewCommands.beforeApply, forwarded to every attached view and then passed to
 * afterApply. When no view is attached, the method returns after beforeApply, so the command stays
 * queued for replay when a view attaches. Each command's apply repeats the original call with its
 * captured arguments. The strategy named in each command decides how long it is kept:
 * showCalendarEnabled and showCalendars use AddToEndSingleStrategy, and every other command uses
 * OneExecutionStateStrategy.
 */
package com.talbebex.android.ui.screens.settings.calendar

import com.talbebex.android.domain.data_models.SettingsCalendarSyncDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SettingsCalendarView$$State` : MvpViewState<SettingsCalendarView>(), SettingsCalendarView {
    /**
     * Closing runs once, so a view that attaches later does not replay it after it has been
     * delivered.
     */
    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null model is queued like any other value, and the presenter uses it to clear the list.
     * Only the newest showCalendars command is kept for replay.
     */
    override fun showCalendars(settingsCalendarDataModel: SettingsCalendarSyncDataModel?) {
        val command = ShowCalendarsCommand(settingsCalendarDataModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCalendars(settingsCalendarDataModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued under AddToEndSingleStrategy, so for example calling it with false and then with true
     * leaves a single command holding true for a reattached view.
     */
    override fun showCalendarEnabled(isEnabled: Boolean) {
        val command = ShowCalendarEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCalendarEnabled(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Comes from BaseView and goes through the same record, forward and afterApply sequence as the
     * screen's own calls.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The vararg arrives as an array, which the command stores and which is spread back into
     * separate arguments for each view.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The url is captured in the command, so a view attaching after this call still receives it
     * once.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string passed to ViewCommand is what the strategy uses to find earlier commands of
     * the same call.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String
    ) : ViewCommand<SettingsCalendarView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsCalendarView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * apply spreads the stored array so the view receives the same vararg call the presenter made.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<SettingsCalendarView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsCalendarView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<SettingsCalendarView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsCalendarView) {
            mvpView.showToast(message)
        }
    }

    /**
     * All six arguments are captured, so a deferred replay reproduces the popup exactly as
     * requested.
     */
    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean
    ) : ViewCommand<SettingsCalendarView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsCalendarView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<SettingsCalendarView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsCalendarView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<SettingsCalendarView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsCalendarView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * This command carries no arguments, so replaying it only repeats the call.
     */
    inner class CloseKeyboardCommand: ViewCommand<SettingsCalendarView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsCalendarView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier command with this tag before queueing this one,
     * so a reattached view receives just the last switch state.
     */
    inner class ShowCalendarEnabledCommand(val isEnabled: Boolean) : ViewCommand<SettingsCalendarView>("showCalendarEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SettingsCalendarView) {
            mvpView.showCalendarEnabled(isEnabled)
        }
    }

    /**
     * Shares the single-latest rule with the switch state, so a null model that arrives after a
     * real one replaces it for replay.
     */
    inner class ShowCalendarsCommand(val settingsCalendarDataModel: SettingsCalendarSyncDataModel?) : ViewCommand<SettingsCalendarView>("showCalendars", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SettingsCalendarView) {
            mvpView.showCalendars(settingsCalendarDataModel)
        }
    }

    /**
     * OneExecutionStateStrategy drops the command once it has been applied, and if no view was
     * attached it is held until one attaches.
     */
    inner class CloseWithSuccessCommand : ViewCommand<SettingsCalendarView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsCalendarView) {
            mvpView.closeWithSuccess()
        }
    }
}
