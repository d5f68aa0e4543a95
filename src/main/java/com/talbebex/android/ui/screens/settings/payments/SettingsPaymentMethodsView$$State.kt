/*
 * Records each call made on the payment methods settings view as a Moxy command and forwards it to
 * every attached view, so that a view attaching later can be brought up to date by replaying the
 * queued commands. Each override follows the same order: it builds a command, queues it through
 * beforeApply, stops if no view is attached, calls each view directly, and then lets afterApply
 * trim the queue. The inner command classes hold the call arguments and a strategy that decides
 * how long each command stays queued.
 */
package com.talbebex.android.ui.screens.settings.payments

import com.talbebex.android.domain.data_models.PaymentCardDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Class name follows Moxy's generated view state naming, which is resolved by name
class `SettingsPaymentMethodsView$$State` :
        MvpViewState<SettingsPaymentMethodsView>(), SettingsPaymentMethodsView {

    override fun showCards(list: List<PaymentCardDataModel>) {
        val command = ShowCardsCommand(list)

        // Queueing happens before the no-view check, so the call is kept even when nothing is
        // attached. Under AddToEndSingleStrategy, any earlier command with the same tag is dropped
        // first, so only the latest list is replayed.
        viewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply, so the queued command stays
        // and is applied once a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCards(list)
        }

        // afterApply lets the strategy prune the queue after delivery. Under
        // AddToEndSingleStrategy the command stays queued so it can be replayed when a view
        // reattaches.
        viewCommands.afterApply(command)
    }

    override fun showEditMode(editMode: Boolean) {
        val command = ShowEditModeCommand(editMode)

        // Only the latest edit-mode flag stays queued: showEditMode(true) followed by
        // showEditMode(false) leaves just the false command for replay.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEditMode(editMode)
        }

        viewCommands.afterApply(command)
    }

    override fun showCrateCardScreen() {
        val command = ShowCrateCardScreenCommand()

        // This follows the same flow as showCards, but the command uses OneExecutionStateStrategy,
        // so afterApply removes it from the queue once it is delivered and a newly attached view
        // does not open the screen again.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCrateCardScreen()
        }

        viewCommands.afterApply(command)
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

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg parameter is seen here as an Array<out String> and is passed to the command
        // as a plain array argument.
        val command = ShowPermissionsPopupCommand(request, permissions)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            // The spread operator turns the array back into vararg arguments; without it the call
            // would not compile, since the parameter expects String elements.
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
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

    /**
     * This command is tagged showProgress with AddToEndSingleStrategy, so a reattached view sees
     * only the most recent progress flag, not every toggle.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<SettingsPaymentMethodsView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SettingsPaymentMethodsView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * The popup, toast, permission, keyboard and screen commands from here on all use
     * OneExecutionStateStrategy, so each is delivered once to an attached view and then leaves the
     * queue.
     */
    inner class ShowWebViewSimplePopupCommand(val url : String) : ViewCommand<SettingsPaymentMethodsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SettingsPaymentMethodsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Keeps the permissions as an array and spreads them back into varargs when apply replays the
     * call.
     */
    inner class ShowPermissionsPopupCommand(val request : Int, val permissions: Array<out String>) : ViewCommand<SettingsPaymentMethodsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SettingsPaymentMethodsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message : String) : ViewCommand<SettingsPaymentMethodsView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SettingsPaymentMethodsView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowConfirmationPopupCommand(val title : String, val message: String, val positive: String, val negative: String, val requestCode : Int, val actionColorOnNegative: Boolean) : ViewCommand<SettingsPaymentMethodsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SettingsPaymentMethodsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher : DefaultPopupPreviewLauncher) : ViewCommand<SettingsPaymentMethodsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SettingsPaymentMethodsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher : DefaultPopupPreviewLauncher) : ViewCommand<SettingsPaymentMethodsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SettingsPaymentMethodsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<SettingsPaymentMethodsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SettingsPaymentMethodsView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowCrateCardScreenCommand : ViewCommand<SettingsPaymentMethodsView>("showCrateCardScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SettingsPaymentMethodsView) {
            mvpView.showCrateCardScreen()
        }
    }

    /**
     * The tag string names the view method, and strategies such as AddToEndSingleStrategy match
     * queued commands by this tag.
     */
    inner class ShowEditModeCommand(val editMode: Boolean) : ViewCommand<SettingsPaymentMethodsView>("showEditMode", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SettingsPaymentMethodsView) {
            mvpView.showEditMode(editMode)
        }
    }

    /**
     * apply replays the call on a view that attaches after showCards ran; the direct calls inside
     * showCards bypass it.
     */
    inner class ShowCardsCommand(val list: List<PaymentCardDataModel>) : ViewCommand<SettingsPaymentMethodsView>("showCards", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SettingsPaymentMethodsView) {
            mvpView.showCards(list)
        }
    }

}
