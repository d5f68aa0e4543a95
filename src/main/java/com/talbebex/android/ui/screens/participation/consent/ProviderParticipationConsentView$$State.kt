/*
 * Wraps the consent view so that presenter calls are recorded as Moxy view commands and replayed
 * to any view that attaches later. Each interface method builds a command object that holds its
 * arguments and hands it to the shared `viewCommands` queue. It then forwards the call to every
 * attached view, or stops early when none is attached. The strategy class on each command decides
 * what stays in the queue. Progress keeps only its latest state, while popups, toasts, navigation
 * and closing run once and are then dropped.
 */
package com.talbebex.android.ui.screens.participation.consent

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ProviderParticipationConsentView$$State` : MvpViewState<ProviderParticipationConsentView>(), ProviderParticipationConsentView {

    /**
     * The call is registered with `beforeApply` before the attached-view check, so a call made
     * while no view is attached is still kept. That view gets it from the queue when it attaches.
     */
    override fun showParticipationInformationScreen(launcher: ProviderParticipationConsentLauncher) {
        val command = ShowParticipationInformationScreenCommand(launcher)
        viewCommands.beforeApply(command)
        // With no view attached, `afterApply` is skipped, so a one-shot command stays queued until
        // a view can run it.
        if(hasNotView()) return

        views.forEach { it.showParticipationInformationScreen(launcher) }
        // For the one-shot strategy, `afterApply` removes the command after delivery, so a view
        // that reattaches later does not open this screen a second time.
        viewCommands.afterApply(command)
    }

    override fun showParticipationWaiverScreen(launcher: ProviderParticipationConsentLauncher) {
        val command = ShowParticipationWaiverScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach { it.showParticipationWaiverScreen(launcher) }
        viewCommands.afterApply(command)
    }

    override fun showParticipationQuestionnaireScreen(launcher: ProviderParticipationConsentLauncher) {
        val command = ShowParticipationQuestionnaireScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showParticipationQuestionnaireScreen(launcher) }
        viewCommands.afterApply(command)
    }

    /**
     * The close is queued as one-shot, so a view that reattaches after the close has been
     * delivered will not close again with the same result.
     */
    override fun closeWithResult(result: Int) {
        val command = CloseWithResultCommand(result)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.closeWithResult(result) }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    /**
     * All six arguments are captured in the command, so a popup replayed to a view that attaches
     * later shows the same texts, request code and colour choice.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives here as an `Array<out String>` and is stored as it is in the command.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        // The stored array is spread back into varargs, so each view receives the same permission
        // list it would get from a direct call.
        views.forEach { it.showPermissionsPopup(request, *permissions) }
        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showWebViewSimplePopup(url) }
        viewCommands.afterApply(command)
    }

    /**
     * Under the add-to-end-single strategy only the newest progress call survives. For example,
     * `showProgress(true)` followed by `showProgress(false)` while detached leaves only the
     * `false` command for the next view.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showProgress(show) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag "showProgress" is what the add-to-end-single strategy matches to replace an earlier
     * progress command, so it must stay the same for every instance.
     */
    inner class ShowProgressCommand(val show: Boolean): ViewCommand<ProviderParticipationConsentView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProviderParticipationConsentView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * This and the following commands use the one-shot strategy, so each is replayed at most until
     * its first successful delivery.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String): ViewCommand<ProviderParticipationConsentView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderParticipationConsentView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }


    /**
     * Holds the request code and permission names so that `apply` can repeat the exact permissions
     * request.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>): ViewCommand<ProviderParticipationConsentView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderParticipationConsentView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String): ViewCommand<ProviderParticipationConsentView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderParticipationConsentView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean):
        ViewCommand<ProviderParticipationConsentView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderParticipationConsentView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<ProviderParticipationConsentView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderParticipationConsentView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<ProviderParticipationConsentView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderParticipationConsentView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Carries no arguments, so every queued instance does the same thing. Each one is still
     * delivered separately because the strategy is one-shot.
     */
    inner class CloseKeyboardCommand: ViewCommand<ProviderParticipationConsentView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderParticipationConsentView) {
            mvpView.closeKeyboard()
        }
    }

    inner class CloseWithResultCommand(val result: Int): ViewCommand<ProviderParticipationConsentView>("closeWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderParticipationConsentView) {
            mvpView.closeWithResult(result)
        }
    }

    inner class ShowParticipationQuestionnaireScreenCommand(val launcher: ProviderParticipationConsentLauncher): ViewCommand<ProviderParticipationConsentView>("showParticipationQuestionnaireScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderParticipationConsentView) {
            mvpView.showParticipationQuestionnaireScreen(launcher)
        }
    }

    inner class ShowParticipationWaiverScreenCommand(val launcher: ProviderParticipationConsentLauncher): ViewCommand<ProviderParticipationConsentView>("showParticipationWaiverScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderParticipationConsentView) {
            mvpView.showParticipationWaiverScreen(launcher)
        }
    }

    inner class ShowParticipationInformationScreenCommand(val launcher: ProviderParticipationConsentLauncher): ViewCommand<ProviderParticipationConsentView>("showParticipationInformationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderParticipationConsentView) {
            mvpView.showParticipationInformationScreen(launcher)
        }
    }
}
