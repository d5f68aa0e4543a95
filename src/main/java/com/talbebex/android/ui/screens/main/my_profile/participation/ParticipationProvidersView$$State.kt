/*
 * Records each call a presenter makes on ParticipationProvidersView as a Moxy command, passes it
 * to every attached view, and keeps it queued so views that attach later can catch up. Each
 * override follows the same order: build the command, give it to viewCommands.beforeApply, stop if
 * no view is attached, call the views directly, then call afterApply. The inner command classes
 * hold the call's arguments and repeat the call in apply, and their strategy decides how the queue
 * treats them. Profile lists and progress use AddToEndSingleStrategy, while popups, toasts, the
 * keyboard and navigation use OneExecutionStateStrategy.
 */
package com.talbebex.android.ui.screens.main.my_profile.participation

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.participation.ParticipationInformationLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements ParticipationProvidersView itself, so a call made on this object is queued first and
 * then sent to each entry of the views collection inherited from MvpViewState.
 */
class `ParticipationProvidersView$$State`: MvpViewState<ParticipationProvidersView>(),
    ParticipationProvidersView {
    override fun showProviderProfiles(providerProfiles: List<ProviderProfileDataModel>) {
        val command =
            ShowProviderProfilesCommand(
                providerProfiles
            )
        // beforeApply runs before the attach check so the command is queued even with no view
        // attached; under AddToEndSingleStrategy an earlier ShowProviderProfilesCommand is
        // removed, so only the latest list is kept.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued and is replayed when a view
        // attaches.
        if (hasNotView()) return
        for (view in views) {
            view.showProviderProfiles(providerProfiles)
        }
        // For AddToEndSingleStrategy afterApply leaves the command queued, so a view attaching
        // later still receives the newest profile list.
        viewCommands.afterApply(command)
    }

    
    override fun showParticipationInformationScreen(participationInformationLauncher: ParticipationInformationLauncher) {
        val command =
            ShowParticipationInformationScreenCommand(
                participationInformationLauncher
            )
        // Under OneExecutionStateStrategy beforeApply adds the command and afterApply removes it
        // after the attached views have run it, so the screen opens once and is not reopened when
        // a view attaches again.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showParticipationInformationScreen(participationInformationLauncher)
        }
        viewCommands.afterApply(command)
    }
    
    override fun closeKeyboard() {
        val command =
            CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        // With no view attached the keyboard command waits in the queue and runs once, on the next
        // attach.
        if (hasNotView()) return
        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }
    
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command =
            ShowSimplePopupCommand(
                defaultPopupPreviewLauncher
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }
    
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command =
            ShowErrorPopupCommand(
                defaultPopupPreviewLauncher
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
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
        // All six arguments are stored so a delayed replay shows the same popup with the same
        // requestCode and button colouring.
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
        val command =
            ShowToastCommand(
                message
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }
    
    override fun showPermissionsPopup(
        request: Int,
        vararg permissions: String
    ) {
        // The vararg arrives as an Array, and the command keeps the array this method received.
        val command =
            ShowPermissionsPopupCommand(
                request,
                permissions
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            // The spread operator turns the stored array back into separate vararg arguments for
            // the view.
            view.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }
    
    override fun showWebViewSimplePopup(url: String) {
        val command =
            ShowWebViewSimplePopupCommand(
                url
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(command)
    }
    
    override fun showProgress(show: Boolean) {
        val command =
            ShowProgressCommand(
                show
            )
        // Only the last showProgress call survives in the queue. Example: showProgress(true) and
        // then showProgress(false) with no view attached leaves just false, which a newly attached
        // view receives.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    
    /**
     * Replays the most recent progress state. Its strategy matches the interface default, so a
     * later progress command replaces this one in the queue.
     */
    inner class ShowProgressCommand(
        val show: Boolean
    ) : ViewCommand<ParticipationProvidersView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationProvidersView) {
            mvpView.showProgress(show)
        }
    }
    
    inner class ShowWebViewSimplePopupCommand(
        val url: String
    ) : ViewCommand<ParticipationProvidersView>(
        "showWebViewSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationProvidersView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
    
    /**
     * Holds the request code and the permissions array for a single replay.
     */
    inner class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: Array<out String>
    ) : ViewCommand<ParticipationProvidersView>(
        "showPermissionsPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationProvidersView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }
    
    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<ParticipationProvidersView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationProvidersView) {
            mvpView.showToast(message)
        }
    }
    
    /**
     * Captures every argument of showConfirmationPopup so that apply can repeat the call exactly.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<ParticipationProvidersView>(
        "showConfirmationPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationProvidersView) {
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
    
    inner class ShowErrorPopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<ParticipationProvidersView>(
        "showErrorPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationProvidersView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }
    
    inner class ShowSimplePopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<ParticipationProvidersView>(
        "showSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationProvidersView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }
    
    inner class CloseKeyboardCommand :
        ViewCommand<ParticipationProvidersView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationProvidersView) {
            mvpView.closeKeyboard()
        }
    }
    
    inner class ShowParticipationInformationScreenCommand(
        val participationInformationLauncher: ParticipationInformationLauncher
    ) : ViewCommand<ParticipationProvidersView>(
        "showParticipationInformationScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationProvidersView) {
            mvpView.showParticipationInformationScreen(participationInformationLauncher)
        }
    }
    
    /**
     * Keeps the list reference passed to showProviderProfiles, and apply hands that same list to
     * the view.
     */
    inner class ShowProviderProfilesCommand(
        val providerProfiles: List<ProviderProfileDataModel>
    ) : ViewCommand<ParticipationProvidersView>(
        "showProviderProfiles",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationProvidersView) {
            mvpView.showProviderProfiles(providerProfiles)
        }
    }
    
}
