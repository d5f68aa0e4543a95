/*
 * Records each call made on ParticipationInformationView as a ViewCommand and forwards it to
 * whichever views are attached, so that a view attaching later can be brought up to date by
 * replaying the queue. Each override follows the same order: build the command, let its strategy
 * update the queue through beforeApply, stop if no view is attached, call every attached view,
 * then let afterApply tidy the queue. Commands built with AddToEndSingleStrategy keep only their
 * latest call per tag. Commands built with OneExecutionStateStrategy run once and are then
 * dropped.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by the "$$State" class name suffix
class `ParticipationInformationView$$State` : MvpViewState<ParticipationInformationView>(), ParticipationInformationView {

    /**
     * Under AddToEndSingleStrategy, beforeApply drops any earlier queued command tagged
     * "showProvider" and appends this one, so a view that attaches later receives only the most
     * recent provider.
     */
    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        ShowProviderCommand(providerProfileDataModel).apply {
            viewCommands.beforeApply(this)

            // Because apply is inline, this return leaves the whole function, not just the block;
            // afterApply is skipped and the command stays queued for replay when a view attaches.
            if(hasNotView()) {
                return
            }

            // Attached views get the call directly with the same argument rather than through the
            // command's apply, which is used only on replay.
            views.forEach { it.showProvider(providerProfileDataModel) }

            // For AddToEndSingleStrategy afterApply leaves the queue unchanged, so the command
            // remains available to any view that attaches later.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Example: showParticipationWaiver(true) then showParticipationWaiver(false) while no view is
     * attached leaves one queued command with visible = false, and that is all a newly attached
     * view sees.
     */
    override fun showParticipationWaiver(visible: Boolean) {
        ShowParticipationWaiverCommand(visible).apply {
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }

            views.forEach { it.showParticipationWaiver(visible) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag differs from the waiver command's, so both visibility flags are kept side by side in
     * the queue instead of replacing each other.
     */
    override fun showParticipationQuestionnaire(visible: Boolean) {
        ShowParticipationQuestionnaireCommand(visible).apply {
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }

            views.forEach { it.showParticipationQuestionnaire(visible) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Screen navigation uses OneExecutionStateStrategy: beforeApply appends the command without
     * removing older ones, and afterApply removes it once the views have run it, so a reattached
     * view does not navigate again.
     */
    override fun showContactInformationScreen(participationInformationLauncher: ParticipationInformationLauncher) {
        ShowContactInformationScreenCommand(participationInformationLauncher).apply {
            viewCommands.beforeApply(this)

            // With no view attached, the navigation command waits in the queue, runs when a view
            // attaches, and is removed after that.
            if(hasNotView()) {
                return
            }

            views.forEach { it.showContactInformationScreen(participationInformationLauncher) }

            // Drops this one-shot command from the queue now that the attached views have handled
            // it.
            viewCommands.afterApply(this)
        }
    }

    override fun showParticipationWaiverScreen(participationInformationLauncher: ParticipationInformationLauncher) {
        ShowParticipationWaiverScreenCommand(participationInformationLauncher).apply {
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }

            views.forEach { it.showParticipationWaiverScreen(participationInformationLauncher) }

            viewCommands.afterApply(this)
        }
    }

    override fun showParticipationQuestionnaireScreen(participationInformationLauncher: ParticipationInformationLauncher) {
        ShowParticipationQuestionnaireScreenCommand(participationInformationLauncher).apply {
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }

            views.forEach { it.showParticipationQuestionnaireScreen(participationInformationLauncher) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Carries no arguments, so every instance has the same tag; because this strategy does not
     * deduplicate, three calls made while detached stay as three queued commands and all three
     * replay on attach.
     */
    override fun closeKeyboard() {
        CloseKeyboardCommand().apply {
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }

            views.forEach { it.closeKeyboard() }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Popups are one-shot like navigation, so a popup that has already been shown is not shown
     * again when the view reattaches.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        ShowSimplePopupCommand(defaultPopupPreviewLauncher).apply {
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }

            views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }

            viewCommands.afterApply(this)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        ShowErrorPopupCommand(defaultPopupPreviewLauncher).apply {
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }

            views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * All six arguments are captured in the command, so a deferred popup shows the same texts,
     * requestCode and actionColorOnNegative as the original call.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative).apply {
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }

            views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }

            viewCommands.afterApply(this)
        }
    }

    override fun showToast(message: String) {
        ShowToastCommand(message).apply {
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }

            views.forEach { it.showToast(message) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The vararg arrives as an Array<out String>, which the command stores as is. It is spread
     * back with * both here and on replay, so the view receives the same list of permissions.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        ShowPermissionsPopupCommand(request, permissions).apply {
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }

            views.forEach { it.showPermissionsPopup(request, *permissions) }

            viewCommands.afterApply(this)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        ShowWebViewSimplePopupCommand(url).apply {
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }

            views.forEach { it.showWebViewSimplePopup(url) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike the popup and toast commands, progress keeps its latest value: showProgress(true)
     * followed by showProgress(false) while detached leaves only the false command queued.
     */
    override fun showProgress(show: Boolean) {
        ShowProgressCommand(show).apply {
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }

            views.forEach { it.showProgress(show) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * AddToEndSingleStrategy matches commands by the tag string passed to ViewCommand, so each
     * method needs its own tag; apply is what a replay calls on a newly attached view.
     */
    inner class ShowProgressCommand(val show: Boolean): ViewCommand<ParticipationInformationView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.showProgress(show)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String): ViewCommand<ParticipationInformationView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.showWebViewSimplePopup(url)
    }

    /**
     * Holds the permissions array captured at call time, so a replay passes the same values even
     * if the caller reuses its array.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>): ViewCommand<ParticipationInformationView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.showPermissionsPopup(request, *permissions)
    }

    inner class ShowToastCommand(val message: String): ViewCommand<ParticipationInformationView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.showToast(message)
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean): ViewCommand<ParticipationInformationView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<ParticipationInformationView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.showErrorPopup(defaultPopupPreviewLauncher)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<ParticipationInformationView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.showSimplePopup(defaultPopupPreviewLauncher)
    }

    inner class CloseKeyboardCommand(): ViewCommand<ParticipationInformationView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.closeKeyboard()
    }

    inner class ShowParticipationQuestionnaireScreenCommand(val participationInformationLauncher: ParticipationInformationLauncher): ViewCommand<ParticipationInformationView>("showParticipationQuestionnaireScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.showParticipationQuestionnaireScreen(participationInformationLauncher)
    }

    inner class ShowParticipationWaiverScreenCommand(val participationInformationLauncher: ParticipationInformationLauncher): ViewCommand<ParticipationInformationView>("showParticipationWaiverScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.showParticipationWaiverScreen(participationInformationLauncher)
    }

    inner class ShowContactInformationScreenCommand(val participationInformationLauncher: ParticipationInformationLauncher): ViewCommand<ParticipationInformationView>("showContactInformationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.showContactInformationScreen(participationInformationLauncher)
    }

    /**
     * The questionnaire and waiver visibility commands use the interface's default strategy and
     * keep only their latest value.
     */
    inner class ShowParticipationQuestionnaireCommand(val visible: Boolean): ViewCommand<ParticipationInformationView>("showParticipationQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.showParticipationQuestionnaire(visible)
    }

    inner class ShowParticipationWaiverCommand(val visible: Boolean): ViewCommand<ParticipationInformationView>("showParticipationWaiver", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.showParticipationWaiver(visible)
    }

    /**
     * The provider model is held by reference in the queue until a newer showProvider call
     * replaces it.
     */
    inner class ShowProviderCommand(val providerProfileDataModel: ProviderProfileDataModel): ViewCommand<ParticipationInformationView>("showProvider", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationInformationView) = mvpView.showProvider(providerProfileDataModel)
    }
}
