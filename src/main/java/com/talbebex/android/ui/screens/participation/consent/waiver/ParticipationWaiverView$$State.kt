/*
 * Stands between the presenter and the real ParticipationWaiverView: each call becomes a
 * ViewCommand that Moxy's command queue records and then forwards to every attached view. The
 * command's strategy, applied through beforeApply and afterApply, decides what is kept for replay
 * when a view attaches later. The four screen-specific calls use AddToEndSingleStrategy, so only
 * the latest of each survives. Keyboard, popup, toast, permission and web view calls use
 * OneExecutionStateStrategy, so each is delivered once.
 */
package com.talbebex.android.ui.screens.participation.consent.waiver

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy {@link moxy.viewstate.MvpViewState ViewState} implementation of {@link ParticipationWaiverView view}
 *
 */
class `ParticipationWaiverView$$State` : MvpViewState<ParticipationWaiverView>(), ParticipationWaiverView {

    /**
     * Every method here follows one pattern: wrap the arguments in a command, let the strategy
     * update the queue, deliver to all views, then let the strategy prune. With no view attached
     * the method returns before afterApply, leaving the command queued for replay.
     */
    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        val command = ShowProviderCommand(providerProfileDataModel)
        // Under AddToEndSingleStrategy this drops any earlier queued ShowProviderCommand and
        // appends this one; profiles P1 then P2 sent while detached replay only P2.
        viewCommands.beforeApply(command)

        // hasNotView is true when no view is attached, so nothing can receive the call now.
        if (hasNotView()) return

        for (view in views) {
            // Attached views get the call directly here, not by replaying the queue.
            view.showProvider(providerProfileDataModel)
        }

        // For AddToEndSingleStrategy afterApply leaves the command in the queue, so a view
        // attaching later still receives it.
        viewCommands.afterApply(command)
    }

    override fun showHeader() {
        val command = ShowHeaderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showHeader()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Waiver models A then B sent before any view attaches leave only B queued, so a new view
     * shows B without first showing A.
     */
    override fun showParticipationWaiver(participationWaiverModel: ParticipationWaiverModel) {
        val command = ShowParticipationWaiverCommand(participationWaiverModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showParticipationWaiver(participationWaiverModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Repeated titles collapse to the most recent one in the queue, because each new
     * ShowAdditionalInformationCommand replaces the earlier one.
     */
    override fun showAdditionalInformation(additionalInformationTitle: String) {
        val command = ShowAdditionalInformationCommand(additionalInformationTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAdditionalInformation(additionalInformationTitle)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Under OneExecutionStateStrategy a command delivered to an attached view is removed by
     * afterApply; with no view it waits in the queue and is removed after its first replay.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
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


    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }


    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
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
     * The vararg arrives as an array, is stored in the command and is spread back with * when each
     * view is called.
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
     * apply is what Moxy runs when replaying the queue to a newly attached view; it repeats the
     * original call with the stored arguments.
     */
    inner class ShowProviderCommand constructor(
        val providerProfileDataModel: ProviderProfileDataModel
    ) : ViewCommand<ParticipationWaiverView>(
        "showProvider",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showProvider(providerProfileDataModel)
        }
    }

    /**
     * Carries no data, so a replay simply shows the header again; at most one copy stays queued.
     */
    inner class ShowHeaderCommand : ViewCommand<ParticipationWaiverView>(
        "showHeader",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showHeader()
        }
    }

    inner class ShowParticipationWaiverCommand constructor(
        val participationWaiverModel: ParticipationWaiverModel
    ) : ViewCommand<ParticipationWaiverView>(
        "showParticipationWaiver",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showParticipationWaiver(participationWaiverModel)
        }
    }

    inner class ShowAdditionalInformationCommand constructor(
        val additionalInformationTitle: String
    ) : ViewCommand<ParticipationWaiverView>(
        "showAdditionalInformation",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showAdditionalInformation(additionalInformationTitle)
        }
    }


    /**
     * Closing the keyboard is one-shot: once delivered it is not replayed to views that attach
     * later.
     */
    inner class CloseKeyboardCommand : ViewCommand<ParticipationWaiverView>(
        "closeKeyboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.closeKeyboard()
        }
    }


    /**
     * Popups use OneExecutionStateStrategy so a reattached view does not reopen one that has
     * already been shown.
     */
    inner class ShowSimplePopupCommand constructor(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : moxy.viewstate.ViewCommand<ParticipationWaiverView>(
        "showSimplePopup",
        moxy.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand constructor(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : moxy.viewstate.ViewCommand<ParticipationWaiverView>(
        "showErrorPopup",
        moxy.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * All six arguments are kept, so a replay to a view attached later reproduces the same dialog
     * with its request code.
     */
    inner class ShowConfirmationPopupCommand constructor(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : moxy.viewstate.ViewCommand<ParticipationWaiverView>(
        "showConfirmationPopup",
        moxy.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand constructor(
        val message: String
    ) : moxy.viewstate.ViewCommand<ParticipationWaiverView>(
        "showToast",
        moxy.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showToast(message)
        }
    }

    /**
     * permissions is typed Array<out String> so it can hold the vararg array exactly as passed.
     */
    inner class ShowPermissionsPopupCommand constructor(
        val request: Int,
        val permissions: Array<out String>
    ) : moxy.viewstate.ViewCommand<ParticipationWaiverView>(
        "showPermissionsPopup",
        moxy.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * A url waiting here is delivered to the first view that attaches, then dropped.
     */
    inner class ShowWebViewSimplePopupCommand constructor(
        val url: String
    ) : moxy.viewstate.ViewCommand<ParticipationWaiverView>(
        "showWebViewSimplePopup",
        moxy.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
