/*
 * Buffers the calls a presenter makes on the conversation details view, so that they reach every
 * attached view now and can be replayed to views that attach later. Each view method builds a
 * command, passes it to the Moxy queue through beforeApply, and calls the same method on each
 * attached view. It then lets afterApply tidy the queue. The command's strategy decides whether it
 * is kept, replaces an older command or is dropped. Each inner command class stores one call's
 * arguments and replays that call through apply when the library restores state for a newly
 * attached view.
 */
package com.talbebex.android.ui.screens.messages.details

import com.talbebex.android.domain.data_models.MessageDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself so a presenter can call it exactly like a view. views holds
 * the currently attached views and viewCommands holds the replay queue, both inherited from
 * MvpViewState.
 */
class `ConversationDetailsView$$State` : MvpViewState<ConversationDetailsView>(),
    ConversationDetailsView {
    /**
     * With AddToEndSingleStrategy a new showMessages call removes any earlier queued showMessages
     * command, so a reattached view gets one replay of the latest list instead of every list ever
     * sent.
     */
    inner class ShowMessagesCommand(val list: List<MessageDataModel>) :
        ViewCommand<ConversationDetailsView>("showMessages", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.showMessages(list)
        }

    }

    override fun showMessages(list: List<MessageDataModel>) {
        val command = ShowMessagesCommand(list)
        // Queuing happens before the hasNotView check so the command is kept even when no view is
        // attached; calls made while the screen is detached would otherwise be lost.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here and afterApply is skipped; the queued
        // command waits until a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showMessages(list)
        }

        // Runs only after every attached view has handled the call, which is the point where a
        // one-shot strategy removes its command from the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Kept under the same single-latest rule as showMessages but as its own command kind, so
     * batches of 2 and then 3 new messages leave only the 3-message batch to replay.
     */
    inner class AddNewMessagesCommand(val addMessage: List<MessageDataModel>) :
        ViewCommand<ConversationDetailsView>("addNewMessages", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.addNewMessages(addMessage)
        }

    }

    override fun addNewMessages(addMessage: List<MessageDataModel>) {
        val command = AddNewMessagesCommand(addMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.addNewMessages(addMessage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Flag and hint travel in one command so a replay restores them as a pair; the latest call
     * replaces any queued earlier one.
     */
    inner class SetCanSendMessageCommand(val canSend: Boolean, val inputHint: String) :
        ViewCommand<ConversationDetailsView>(
            "setCanSendMessage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.setCanSendMessage(canSend, inputHint)
        }
    }

    override fun setCanSendMessage(canSend: Boolean, inputHint: String) {
        val command = SetCanSendMessageCommand(canSend, inputHint)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setCanSendMessage(canSend, inputHint)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent subtitle stays queued, so a recreated view shows the last one set.
     */
    inner class ShowSubTitleCommand(val subtitle: String) :
        ViewCommand<ConversationDetailsView>(
            "showSubTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.showSubTitle(subtitle)
        }
    }

    override fun showSubTitle(subtitle: String) {
        val command = ShowSubTitleCommand(subtitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSubTitle(subtitle)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy means this command is never stored, so text set while no view is attached is
     * dropped and a recreated view is not refilled from the queue.
     */
    inner class SetSendInputCommand(val text: String) :
        ViewCommand<ConversationDetailsView>(
            "setSendInput",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.setSendInput(text)
        }

    }

    override fun setSendInput(text: String) {
        val command = SetSendInputCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSendInput(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps the command until a view has run it once, then afterApply
     * removes it, so a close requested while detached still happens when the next view attaches,
     * but only once.
     */
    inner class CloseWithSuccessCommand :
        ViewCommand<ConversationDetailsView>(
            "closeWithSuccess",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.closeWithSuccess()
        }

    }

    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.closeWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand :
        ViewCommand<ConversationDetailsView>(
            "closeKeyboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.closeKeyboard()
        }

    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The launcher is held in the queue by reference until one view has executed the command.
     */
    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<ConversationDetailsView>(
            "showSimplePopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }

    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<ConversationDetailsView>(
            "showErrorPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }

    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All six arguments are captured so a replayed popup is built the same way, with requestCode
     * passed unchanged to the view.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<ConversationDetailsView>(
        "showConfirmationPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title,message,positive,negative,requestCode,actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<ConversationDetailsView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.showToast(message)
        }

    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The vararg is stored as an array; the spread operator in apply turns it back into varargs,
     * so a replay passes the same permissions in the same order.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<ConversationDetailsView>(
            "showPermissionsPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.showPermissionsPopup(request,*permissions)
        }

    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // Inside this method permissions is already an Array<out String>, so it can be handed to
        // the command without copying.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPermissionsPopup(request,*permissions)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other popups, a URL sent while detached opens once on the next attached view.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<ConversationDetailsView>(
            "showWebViewSimplePopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.showWebViewSimplePopup(url)
        }

    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Single-latest like the content commands, so after reattachment only the last progress state,
     * shown or hidden, is replayed.
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<ConversationDetailsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ConversationDetailsView) {
            mvpView.showProgress(show)
        }

    }

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(show)
        }

        viewCommands.afterApply(command)
    }


}
