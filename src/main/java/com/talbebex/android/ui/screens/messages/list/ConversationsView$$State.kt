/*
 * Records every ConversationsView call as a command object and forwards it to the attached views,
 * so a view that attaches later can be brought up to date. Each method first hands its command to
 * viewCommands, which files it under the command's strategy. It then calls the same method on
 * every attached view and lets the strategy react. Commands marked AddToEndSingleStrategy keep
 * only their latest call for replay, and commands marked OneExecutionStateStrategy run once and
 * are then dropped.
 */
package com.talbebex.android.ui.screens.messages.list

import com.talbebex.android.domain.data_models.MessageDataModel
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ConversationsView$$State` : MvpViewState<ConversationsView>(), ConversationsView {
    /**
     * beforeApply must run before the view check, so the command is stored even when no view is
     * attached and can be replayed on attach.
     */
    override fun showCreateNewMessages() {
        val command = ShowCreateNewMessagesCommand()
        viewCommands.beforeApply(command)
        // With no view, the method returns before afterApply, so a one-shot command stays queued
        // until a view attaches and runs it once.
        if (hasNotView()) return
        for (view in views) {
            view.showCreateNewMessages()
        }
        // afterApply lets a one-execution strategy remove the command once the views have run it,
        // so it is not repeated on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * Each new list replaces the previously stored showMessages command, so a reattached view gets
     * only the latest list.
     */
    override fun showMessages(conversations: List<MessageDataModel>) {
        val command = ShowMessagesCommand(conversations)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessages(conversations)
        }
        viewCommands.afterApply(command)
    }

    override fun showConversationDetailsScreen(conversationPreviewLauncher: ConversationPreviewLauncher) {
        val command = ShowConversationDetailsScreenCommand(conversationPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showConversationDetailsScreen(conversationPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    /**
     * As with showMessages, only the most recent flag is kept, so an attaching view sees the
     * current prompt state.
     */
    override fun showPrompt(show: Boolean) {
        val command = ShowPromptCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPrompt(show)
        }
        viewCommands.afterApply(command)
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
     * Popup calls use one-shot commands, so each popup is shown once even if the view detaches and
     * comes back.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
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
     * All six arguments are kept in the command, so a replay shows the popup with the same text
     * and request code.
     */
    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        val command = ShowConfirmationPopupCommand(
            title,
            message,
            positive,
            negative,
            requestCode,
            actionColorOnNegative
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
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
     * The vararg arrives as an array, and the command keeps it. It is spread back with * when
     * calling views, both here and on replay.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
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
     * Progress uses the keep-latest strategy, so a view attaching after showProgress(false) does
     * not see a spinner.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class carries the call's arguments plus a tag and a strategy class, and apply
     * repeats the original call on a view, which is how stored commands are replayed.
     */
    class ShowProgressCommand internal constructor(val show: Boolean) :
        ViewCommand<ConversationsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ConversationsView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * The tag strings name the view method that each command stands for.
     */
    class ShowWebViewSimplePopupCommand internal constructor(val url: String) :
        ViewCommand<ConversationsView>(
            "showWebViewSimplePopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Holds the request code and permission names, so the request can run once on a view that
     * attaches later.
     */
    class ShowPermissionsPopupCommand internal constructor(
        val request: Int,
        val permissions: Array<out String>
    ) :
        ViewCommand<ConversationsView>(
            "showPermissionsPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * Toasts are one-shot: a toast sent while no view is attached waits in the queue and is shown
     * once on the next attach.
     */
    class ShowToastCommand internal constructor(val message: String) :
        ViewCommand<ConversationsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConversationsView) {
            mvpView.showToast(message)
        }
    }

    class ShowConfirmationPopupCommand internal constructor(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) :
        ViewCommand<ConversationsView>(
            "showConfirmationPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationsView) {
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

    class ShowErrorPopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<ConversationsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConversationsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    class ShowSimplePopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<ConversationsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConversationsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Closing the keyboard is one-shot, so it is not repeated when a view reattaches.
     */
    class CloseKeyboardCommand internal constructor() :
        ViewCommand<ConversationsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConversationsView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Prompt visibility is state, so it uses the keep-latest strategy like progress and the
     * message list.
     */
    class ShowPromptCommand internal constructor(val show: Boolean) :
        ViewCommand<ConversationsView>("showPrompt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ConversationsView) {
            mvpView.showPrompt(show)
        }
    }

    /**
     * Opening a conversation is one-shot, so a reattached view does not open the details screen
     * again.
     */
    class ShowConversationDetailsScreenCommand internal constructor(val conversationPreviewLauncher: ConversationPreviewLauncher) :
        ViewCommand<ConversationsView>(
            "showConversationDetailsScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ConversationsView) {
            mvpView.showConversationDetailsScreen(conversationPreviewLauncher)
        }
    }

    /**
     * Holds the list reference passed in, and the replayed call gives the view that same list.
     */
    class ShowMessagesCommand internal constructor(val conversations: List<MessageDataModel>) :
        ViewCommand<ConversationsView>("showMessages", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ConversationsView) {
            mvpView.showMessages(conversations)
        }
    }

    /**
     * Takes no arguments, so its tag and one-shot strategy alone decide how it is queued.
     */
    class ShowCreateNewMessagesCommand internal constructor() :
        ViewCommand<ConversationsView>("showCreateNewMessages", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConversationsView) {
            mvpView.showCreateNewMessages()
        }
    }
}
