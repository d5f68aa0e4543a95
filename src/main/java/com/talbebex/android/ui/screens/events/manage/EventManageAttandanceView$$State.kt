/*
 * Moxy view state for EventManageAttandanceView. Presenter calls land here instead of on the
 * screen. Each public method wraps its call in a command object, records it in viewCommands, and
 * forwards the call to every attached view. Every method follows the same order: build the
 * command, call beforeApply so the strategy updates the queue, return early if no view is
 * attached, call each view directly, then call afterApply. The inner command classes hold the call
 * arguments and replay them through apply when a view attaches later. Which commands survive for
 * replay depends on the strategy class each command passes to ViewCommand.
 */
package com.talbebex.android.ui.screens.events.manage

import com.talbebex.android.ui.screens.customers.create.CustomerCreateLauncher
import com.talbebex.android.ui.screens.events.external.ProviderExternalUserPreviewLauncher
import com.talbebex.android.ui.screens.network.users.list.UserListPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Calls made while no view is attached are not lost. The commands queued in viewCommands are
 * applied to a view when it attaches, so a presenter may call these methods before the screen
 * exists.
 */
class `EventManageAttandanceView$$State`() : MvpViewState<EventManageAttandanceView>(), EventManageAttandanceView {
    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand()
        // beforeApply must come before the hasNotView check so the command is queued even when no
        // view is attached. Under AddToEndSingleStrategy it also drops any earlier
        // closeWithSuccess command.
        this.viewCommands.beforeApply(command)

        // With no views the method stops after queueing, and the call reaches the screen later
        // through CloseWithSuccessCommand.apply.
        if (this.hasNotView()) {
            return
        }

        // views may hold more than one view, and each one receives the same call directly rather
        // than through the command.
        for (view in this.views) {
            view.closeWithSuccess()
        }

        // afterApply lets the strategy adjust the queue once all views have run the call.
        // AddToEndSingleStrategy leaves the command in place, so it is replayed on the next
        // attach.
        this.viewCommands.afterApply(command)
    }

    /**
     * Example: calls with list A and then list B while detached leave only ShowUsersCommand(B)
     * queued, because AddToEndSingleStrategy removes the earlier command of the same class. The
     * view that attaches then receives only B.
     */
    override fun showUsers(eventManageAttandanceAdapterItems: List<EventManageAttandanceAdapterItem>) {
        val command = ShowUsersCommand(eventManageAttandanceAdapterItems)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showUsers(eventManageAttandanceAdapterItems)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The flag stays in the queue, so a view that reattaches gets the last value passed here.
     */
    override fun enableRightToolbar(show: Boolean) {
        val command = EnableRightToolbarCommand(show)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.enableRightToolbar(show)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * count and limit are passed through unchanged, and only the latest pair is kept for replay.
     */
    override fun showAttendeesCount(count: Int, limit: Int) {
        val command = ShowAttendeesCountCommand(count, limit)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showAttendeesCount(count, limit)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The queued command holds the launcher object until a newer picker call replaces it, since
     * this command uses AddToEndSingleStrategy.
     */
    override fun showExternalUserPicker(externalGymUserPreviewLauncher: ProviderExternalUserPreviewLauncher, request: Int) {
        val command = ShowExternalUserPickerCommand(externalGymUserPreviewLauncher, request)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showExternalUserPicker(externalGymUserPreviewLauncher, request)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * request is kept with the command and is replayed to a view that reattaches.
     */
    override fun showEventAttendeeAddingOptions(request: Int) {
        val command = ShowEventAttendeeAddingOptionsCommand(request)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showEventAttendeeAddingOptions(request)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy. If no view is attached, the command waits in the queue, is
     * applied once when a view attaches, and is then removed, so a later reattach does not open
     * the screen again.
     */
    override fun showCustomerListScreen(launcher: UserListPreviewLauncher, requestCode: Int) {
        val command = ShowCustomerListScreenCommand(launcher, requestCode)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showCustomerListScreen(launcher, requestCode)
        }

        // For this one-shot command, afterApply removes it from the queue after the attached views
        // have run it.
        this.viewCommands.afterApply(command)
    }

    /**
     * Handled as one-shot in the same way as showCustomerListScreen; the launcher and requestCode
     * travel together in the command.
     */
    override fun showCustomerCreateScreen(launcher: CustomerCreateLauncher, requestCode: Int) {
        val command = ShowCustomerCreateScreenCommand(launcher, requestCode)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showCustomerCreateScreen(launcher, requestCode)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Queued as one-shot, so a keyboard close requested while detached runs once on the next
     * attach.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.closeKeyboard()
        }

        this.viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Error popups take the same one-shot path as simple popups; only the view method differs.
     */
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * All six arguments are captured in the command, so a replay shows the same popup with the
     * same requestCode.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Example: a toast requested while detached is queued, shown once when the view attaches, then
     * dropped. Two such calls queue two commands, because this strategy does not replace earlier
     * ones.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showToast(message)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * permissions arrives as an Array<out String> and is stored as is in the command. It is spread
     * back with * when forwarded, so views receive the same vararg elements.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showPermissionsPopup(request, *permissions)
        }

        this.viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showWebViewSimplePopup(url)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Only the latest show value is kept, so a reattaching view sees the current progress state
     * rather than every toggle.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showProgress(show)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The first ViewCommand argument is the tag, equal to the method name. The second is the
     * strategy class that decides how beforeApply and afterApply treat this command.
     */
    inner class ShowProgressCommand(val show: Boolean): ViewCommand<EventManageAttandanceView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.showProgress(show)
        }
    }

    inner class ShowWebViewSimplePopupCommand(val url: String): ViewCommand<EventManageAttandanceView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * apply spreads the stored array back into the vararg parameter.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>): ViewCommand<EventManageAttandanceView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String): ViewCommand<EventManageAttandanceView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean): ViewCommand<EventManageAttandanceView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<EventManageAttandanceView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<EventManageAttandanceView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * There are no arguments to carry, so apply only repeats the call.
     */
    inner class CloseKeyboardCommand: ViewCommand<EventManageAttandanceView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowCustomerCreateScreenCommand(val launcher: CustomerCreateLauncher, val requestCode: Int): ViewCommand<EventManageAttandanceView>("showCustomerCreateScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.showCustomerCreateScreen(launcher, requestCode)
        }
    }

    inner class ShowCustomerListScreenCommand(val launcher: UserListPreviewLauncher, val requestCode: Int): ViewCommand<EventManageAttandanceView>("showCustomerListScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.showCustomerListScreen(launcher, requestCode)
        }
    }

    inner class ShowEventAttendeeAddingOptionsCommand(val request: Int): ViewCommand<EventManageAttandanceView>("showEventAttendeeAddingOptions", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.showEventAttendeeAddingOptions(request)
        }
    }

    inner class ShowExternalUserPickerCommand(val externalGymUserPreviewLauncher: ProviderExternalUserPreviewLauncher, val request: Int): ViewCommand<EventManageAttandanceView>("showExternalUserPicker", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.showExternalUserPicker(externalGymUserPreviewLauncher, request)
        }
    }

    inner class ShowAttendeesCountCommand(val count: Int, val limit: Int): ViewCommand<EventManageAttandanceView>("showAttendeesCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.showAttendeesCount(count, limit)
        }
    }

    inner class EnableRightToolbarCommand(val show: Boolean): ViewCommand<EventManageAttandanceView>("enableRightToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.enableRightToolbar(show)
        }
    }

    /**
     * Holds the list reference passed to showUsers, and apply hands that same reference to the
     * view.
     */
    inner class ShowUsersCommand(val eventManageAttandanceAdapterItems: List<EventManageAttandanceAdapterItem>): ViewCommand<EventManageAttandanceView>("showUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.showUsers(eventManageAttandanceAdapterItems)
        }
    }

    /**
     * Replaying this command on attach also calls closeWithSuccess on the newly attached view.
     */
    inner class CloseWithSuccessCommand: ViewCommand<EventManageAttandanceView>("closeWithSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventManageAttandanceView) {
            mvpView.closeWithSuccess()
        }
    }

}
