/*
 * Moxy view state for CreateCardView. Each view call is wrapped in a command, handed to the
 * command queue and then forwarded to every attached view. Because beforeApply queues the command
 * before the hasNotView check, calls made while no view is attached are kept and replayed when a
 * view attaches. Each command's strategy decides what the queue keeps. AddToEndSingle keeps only
 * the latest command of that kind, so a re-attached view gets the current state. OneExecution
 * drops the command once it has run.
 */
package com.talbebex.android.ui.screens.card

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CreateCardView$$State` : MvpViewState<CreateCardView>(), CreateCardView {

    override fun updateAddPaymentCardButtonState(enabled: Boolean) {
        val command = UpdateAddPaymentCardButtonStateCommand(enabled)
        // The command is queued first so the strategy can replace an older button-state command.
        // If no view is attached, the method returns here and the command waits in the queue.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateAddPaymentCardButtonState(enabled)
        // afterApply lets the strategy act once every view has run the call. Under AddToEndSingle,
        // the command stays queued for replay.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the enabled flag so the same button state can be applied to a view that attaches
     * later.
     */
    inner class UpdateAddPaymentCardButtonStateCommand(val enabled: Boolean) :
        ViewCommand<CreateCardView>("updateAddPaymentCardButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.updateAddPaymentCardButtonState(enabled)
        }
    }

    /**
     * Same queue-then-forward steps; only the latest visibility of the save-for-future text is
     * kept.
     */
    override fun showSaveCardForFutureText(show: Boolean) {
        val command = ShowSaveCardForFutureTextCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSaveCardForFutureText(show)
        viewCommands.afterApply(command)
    }

    inner class ShowSaveCardForFutureTextCommand(val show: Boolean) :
        ViewCommand<CreateCardView>("showSaveCardForFutureText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showSaveCardForFutureText(show)
        }
    }

    /**
     * The latest checkbox visibility is kept, so a re-attached view shows the checkbox as it was
     * last set.
     */
    override fun showSavingCheckbox(show: Boolean) {
        val command = ShowSavingCheckboxCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSavingCheckbox(show)
        viewCommands.afterApply(command)
    }

    inner class ShowSavingCheckboxCommand(val show: Boolean) :
        ViewCommand<CreateCardView>("showSavingCheckbox", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showSavingCheckbox(show)
        }
    }

    /**
     * With no view attached, the close command waits and runs on the next view that attaches.
     */
    override fun closeWithSuccess(paymentMethodId: String, saveCard: Boolean) {
        val command = CloseWithSuccessCommand(paymentMethodId, saveCard)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.closeWithSuccess(paymentMethodId, saveCard)
        viewCommands.afterApply(command)
    }

    /**
     * OneExecution removes this command after it runs, so a view recreated after closing is not
     * told to close again.
     */
    inner class CloseWithSuccessCommand(val paymentMethodId: String, val saveCard: Boolean) :
        ViewCommand<CreateCardView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.closeWithSuccess(paymentMethodId, saveCard)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.closeKeyboard()
        viewCommands.afterApply(command)
    }

    /**
     * Closing the keyboard is a one-off action and is not replayed once it has run.
     */
    inner class CloseKeyboardCommand : ViewCommand<CreateCardView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Popups are one-off: a queued popup runs once and is then dropped, so a recreated screen does
     * not show it twice.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSimplePopup(defaultPopupPreviewLauncher)
        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<CreateCardView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorPopup(defaultPopupPreviewLauncher)
        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<CreateCardView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * All six arguments are copied into the command so that a queued call can be replayed later
     * with the same values.
     */
    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(val title: String,
                                             val message: String,
                                             val positive: String,
                                             val negative: String,
                                             val requestCode: Int,
                                             val actionColorOnNegative: Boolean) :
        ViewCommand<CreateCardView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showToast(message)
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<CreateCardView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showToast(message)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an array and is stored as it is. The loop below and apply spread
        // it back with the * operator.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPermissionsPopup(request, *permissions)
        viewCommands.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<CreateCardView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * The URL stays in the command until a view has shown it once.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showWebViewSimplePopup(url)
        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<CreateCardView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Progress is state rather than an event, so only its latest value is kept. For example,
     * showProgress(true) then showProgress(false) leaves only false to replay, while a view that
     * attaches mid-request still sees true.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(show)
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<CreateCardView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showProgress(show)
        }
    }
}
