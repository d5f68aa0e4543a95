/*
 * Buffers and forwards the questionnaire screen's view calls so a presenter can make them whether
 * or not a view is attached. Each interface method wraps its arguments in a ViewCommand and hands
 * it to viewCommands.beforeApply, where the command's strategy queues it. The method then sends
 * the call to every attached view and calls afterApply. If no view is attached, the method returns
 * after queuing, and Moxy replays the queue when a view attaches. AddToEndSingleStrategy commands
 * keep only their latest call, while OneExecutionStateStrategy commands are dropped once
 * delivered.
 */
package com.talbebex.android.ui.screens.participation

import android.content.Intent
import android.net.Uri
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * MvpViewState supplies views, viewCommands and hasNotView. Implementing the view interface lets
 * the presenter call this state object as if it were the view.
 */
class `ParticipationQuestionnaireView$$State` : MvpViewState<ParticipationQuestionnaireView>(),
    ParticipationQuestionnaireView {
    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        val command = ShowProviderCommand(providerProfileDataModel)
        // beforeApply runs before the attached-view check, so the command is stored even when no
        // view is present. Under AddToEndSingleStrategy it first drops any earlier showProvider
        // command, so only the latest provider is replayed.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply and leaves the queued command in place until a view
        // attaches and the queue is replayed.
        if (hasNotView()) return

        // Attached views get the call directly here; the command's apply is used only for replay.
        for (view: ParticipationQuestionnaireView in views) {
            view.showProvider(providerProfileDataModel)
        }

        // afterApply lets the strategy tidy the queue after delivery. AddToEndSingleStrategy keeps
        // the command, so a recreated view gets this state again.
        viewCommands.afterApply(command)
    }

    override fun showQuestionnaireText(text: String) {
        val command = ShowQuestionnaireTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ParticipationQuestionnaireView in views) {
            view.showQuestionnaireText(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null Uri is forwarded and stored as is. Because only the latest call is kept, a null
     * replaces an earlier URL on replay.
     */
    override fun showDownloadUrl(url: Uri?) {
        val command = ShowDownloadUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ParticipationQuestionnaireView in views) {
            view.showDownloadUrl(url)
        }

        viewCommands.afterApply(command)
    }

    override fun showExternalFormUrl(url: Uri?) {
        val command = ShowExternalFormUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ParticipationQuestionnaireView in views) {
            view.showExternalFormUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: calls with true and then false leave one queued command, so a reattached view sees
     * the button disabled.
     */
    override fun updateSendEmailButtonState(enabled: Boolean) {
        val command = UpdateSendEmailButtonStateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ParticipationQuestionnaireView in views) {
            view.updateSendEmailButtonState(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command uses OneExecutionStateStrategy. With no view attached, the intent waits in the
     * queue and is delivered once to the next view. afterApply then removes it, so a later
     * reattach does not receive it again.
     */
    override fun shareQuestionnaire(intent: Intent) {
        val command = ShareQuestionnaireCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ParticipationQuestionnaireView in views) {
            view.shareQuestionnaire(intent)
        }

        viewCommands.afterApply(command)
    }

    override fun openExternalFormUrl(intent: Intent) {
        val command = OpenExternalFormUrlCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ParticipationQuestionnaireView in views) {
            view.openExternalFormUrl(intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the popup and toast commands, this uses OneExecutionStateStrategy, so it is delivered
     * once and not repeated on a later reattach.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ParticipationQuestionnaireView in views) {
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showSimplePopup and showErrorPopup take the same launcher type but use separate tags, so
     * each is queued independently.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ParticipationQuestionnaireView in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ParticipationQuestionnaireView in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        // All six arguments are captured in the command, so a delivery after reattach reproduces
        // the same call.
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

        for (view: ParticipationQuestionnaireView in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ParticipationQuestionnaireView in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an Array<out String> and is stored in the command. It is spread
        // back with * both in the loop below and in apply.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ParticipationQuestionnaireView in views) {
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ParticipationQuestionnaireView in views) {
            view.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy only the last value is replayed. Example: showProgress(true)
     * followed by showProgress(false) leaves one queued command that replays false.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ParticipationQuestionnaireView in views) {
            view.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply runs only when Moxy replays a queued command to a view. The tag string identifies the
     * command so the strategy can replace an earlier one with the same tag.
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<ParticipationQuestionnaireView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command from the queue after its first delivery.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<ParticipationQuestionnaireView>(
        "showWebViewSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * permissions keeps the call's vararg array, and apply spreads it back into the vararg
     * parameter.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<ParticipationQuestionnaireView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<ParticipationQuestionnaireView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) :
        ViewCommand<ParticipationQuestionnaireView>(
            "showConfirmationPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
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

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<ParticipationQuestionnaireView>(
            "showErrorPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<ParticipationQuestionnaireView>(
            "showSimplePopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Has no fields because the call carries no arguments; each closeKeyboard call creates a new
     * instance.
     */
    inner class CloseKeyboardCommand : ViewCommand<ParticipationQuestionnaireView>(
        "closeKeyboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.closeKeyboard()
        }
    }

    inner class OpenExternalFormUrlCommand(val intent: Intent) :
        ViewCommand<ParticipationQuestionnaireView>("openExternalFormUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.openExternalFormUrl(intent)
        }
    }

    inner class ShareQuestionnaireCommand(val intent: Intent) :
        ViewCommand<ParticipationQuestionnaireView>("shareQuestionnaire", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.shareQuestionnaire(intent)
        }
    }

    /**
     * The tag matches the method name, so each new call replaces the previously queued state for
     * this button.
     */
    inner class UpdateSendEmailButtonStateCommand(val enabled: Boolean) : ViewCommand<ParticipationQuestionnaireView>(
        "updateSendEmailButtonState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.updateSendEmailButtonState(enabled)
        }
    }

    /**
     * Holds a nullable Uri, and apply passes a null through unchanged.
     */
    inner class ShowExternalFormUrlCommand(val url: Uri?) :
        ViewCommand<ParticipationQuestionnaireView>("showExternalFormUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.showExternalFormUrl(url)
        }
    }

    inner class ShowDownloadUrlCommand(val url: Uri?) :
        ViewCommand<ParticipationQuestionnaireView>("showDownloadUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.showDownloadUrl(url)
        }
    }

    inner class ShowQuestionnaireTextCommand(val text: String) :
        ViewCommand<ParticipationQuestionnaireView>("showQuestionnaireText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.showQuestionnaireText(text)
        }
    }

    inner class ShowProviderCommand(val providerProfileDataModel: ProviderProfileDataModel) :
        ViewCommand<ParticipationQuestionnaireView>("showProvider", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationQuestionnaireView) {
            mvpView.showProvider(providerProfileDataModel)
        }
    }
}
