/*
 * Records each call made on the notifications-settings view so it can be replayed to views that
 * attach later, and forwards the call to the views attached now. Each interface method builds a
 * command object holding its arguments. It hands the command to the Moxy command queue under its
 * tag and strategy, and returns early when no view is attached. Otherwise it calls the same method
 * on every attached view, then lets the queue run the strategy's after-apply step. The inner
 * command classes keep the arguments so that apply can repeat the exact call on a view that
 * attaches after the call was made.
 */
package com.talbebex.android.ui.screens.settings.notifications

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter can call it like a view whether or not a
 * real view is attached; views holds the views attached at the moment of the call.
 */
class `SettingsNotificationsView$$State` : MvpViewState<SettingsNotificationsView>(),
    SettingsNotificationsView {
    /**
     * OneExecutionStateStrategy keeps this command queued only until it has been delivered once,
     * so a view that attaches afterwards does not close a second time.
     */
    inner class CloseWithSuccessCommand :
        ViewCommand<SettingsNotificationsView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.closeWithSuccess()
        }
    }

    override fun closeWithSuccess() {

        val command = CloseWithSuccessCommand()
        // beforeApply runs before the attached-view check, so the command enters the queue even
        // when no view is attached and can be replayed to the next view that attaches.
        viewCommands.beforeApply(command)


        // With no attached view the method stops here, and the queued command waits until a view
        // attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeWithSuccess()
        }

        // afterApply is only reached after delivery to live views; for a one-time command it drops
        // the command from the queue so it is not replayed.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy replaces any earlier queued command with the tag showSimpleSettings,
     * so a view that attaches later receives only the most recent list.
     */
    inner class ShowSimpleSettingsCommand(val items: List<SettingsNotificationAdapterItem>) :
        ViewCommand<SettingsNotificationsView>(
            "showSimpleSettings",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.showSimpleSettings(items)
        }
    }

    override fun showSimpleSettings(items: List<SettingsNotificationAdapterItem>) {

        val command = ShowSimpleSettingsCommand(items)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSimpleSettings(items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same replacement rule as the simple list but under its own tag, so the latest simple list
     * and the latest pro list can both stay queued at the same time.
     */
    inner class ShowProSettingsCommand(val filter: List<SettingsNotificationAdapterItem>) :
        ViewCommand<SettingsNotificationsView>(
            "showProSettings",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.showProSettings(filter)
        }
    }

    override fun showProSettings(filter: List<SettingsNotificationAdapterItem>) {

        val command = ShowProSettingsCommand(filter)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProSettings(filter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keyboard, popup, toast and permission commands all use one-time delivery: each goes to the
     * views present now, or else to the next view that attaches, and is then dropped.
     */
    inner class CloseKeyboardCommand :
        ViewCommand<SettingsNotificationsView>(
            "closeKeyboard",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.closeKeyboard()
        }
    }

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

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<SettingsNotificationsView>(
            "showSimplePopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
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

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<SettingsNotificationsView>(
            "showErrorPopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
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

    /**
     * All six arguments are stored, so a delayed delivery shows the same dialog with the same
     * requestCode and colour choice as the original call.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean,
    ) :
        ViewCommand<SettingsNotificationsView>(
            "showConfirmationPopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.showConfirmationPopup(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative
            )
        }
    }

    override fun showConfirmationPopup(
        title: String,
        message: String, positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean,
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


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConfirmationPopup(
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

    inner class ShowToastCommand(val message: String) :
        ViewCommand<SettingsNotificationsView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.showToast(message)
        }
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
     * The vararg permissions are held as an array and spread back into the call in apply, so a
     * replayed request passes the same strings in the same order.
     */
    inner class ShowPermissionsPopupCommand(
        val request: Int,
        vararg val permissions: String,
    ) :
        ViewCommand<SettingsNotificationsView>(
            "showPermissionsPopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {

        val command = ShowPermissionsPopupCommand(request, *permissions)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<SettingsNotificationsView>(
            "showWebViewSimplePopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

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
     * Progress uses replace-the-last semantics: calling showProgress(true) and then
     * showProgress(false) while no view is attached leaves only the false command queued, so the
     * next view to attach gets a single showProgress(false).
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<SettingsNotificationsView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.showProgress(show)
        }
    }

    override fun showProgress(show: Boolean) {

        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(show)
        }

        viewCommands.afterApply(command)
    }
}
