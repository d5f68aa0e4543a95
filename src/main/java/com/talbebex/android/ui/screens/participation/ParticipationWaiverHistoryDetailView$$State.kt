/*
 * Keeps the screen's view commands for a Moxy presenter so they survive while no view is attached
 * and are replayed to any view that attaches later. Each interface method wraps its arguments in a
 * matching command, hands it to the shared viewCommands queue, forwards the call to every attached
 * view, and then lets the queue finish. The strategy named in each command class decides what
 * stays queued. Detail content and the progress flag keep only their latest value. Popups, toasts,
 * keyboard closing and web view requests are held until they have run once.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import java.util.Calendar

/**
 * Stands in for ParticipationWaiverHistoryDetailView, so callers talk to this object and never to
 * a view directly. The views list and viewCommands queue come from MvpViewState and are shared by
 * every method below.
 */
class `ParticipationWaiverHistoryDetailView$$State`: MvpViewState<ParticipationWaiverHistoryDetailView>(), ParticipationWaiverHistoryDetailView {
    
    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        val cmd = ShowProviderCommand(providerProfileDataModel)
        // Queues the command under its strategy before any view sees it, so a view attaching later
        // can replay it even if nothing is attached now.
        viewCommands.beforeApply(cmd)

        // With no view attached, afterApply is skipped on purpose: a one-time command then stays
        // queued and runs when a view attaches, instead of being dropped unseen.
        if (hasNotView()) return
        // hasNotView returned false, so views is non-null here and the assertion cannot throw.
        views!!.forEach {
            it.showProvider(providerProfileDataModel)
        }

        // Lets the strategy tidy the queue after delivery; for the one-time strategy this removes
        // the command, so it is not shown again on the next attach.
        viewCommands.afterApply(cmd)
    }

    override fun showParticipationWaiver(participationWaiverModel: ParticipationWaiverModel) {
        val cmd = ShowParticipationWaiverCommand(participationWaiverModel)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        views!!.forEach {
            it.showParticipationWaiver(participationWaiverModel)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showParticipationWaiverAcceptedDate(acceptedDate: Calendar) {
        val cmd = ShowParticipationWaiverAcceptedDateCommand(acceptedDate)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        views!!.forEach {
            it.showParticipationWaiverAcceptedDate(acceptedDate)
        }

        viewCommands.afterApply(cmd)
    }

    override fun closeKeyboard() {
        val cmd = CloseKeyboardCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        views!!.forEach {
            it.closeKeyboard()
        }

        viewCommands.afterApply(cmd)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val cmd = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        views!!.forEach {
            it.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val cmd = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        views!!.forEach {
            it.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        val cmd = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        views!!.forEach {
            it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showToast(message: String) {
        val cmd = ShowToastCommand(message)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        views!!.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an array and is stored as one, then spread back into the vararg
        // call below.
        val cmd = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        views!!.forEach {
            it.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showWebViewSimplePopup(url: String) {
        val cmd = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        views!!.forEach {
            it.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showProgress(show: Boolean) {
        // Called repeatedly, only the newest flag stays queued: showProgress(true) then
        // showProgress(false) with no view attached replays just false on attach, so a stale
        // spinner is not shown.
        val cmd = ShowProgressCommand(show)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        views!!.forEach {
            it.showProgress(show)
        }

        viewCommands.afterApply(cmd)
    }

    /**
     * Uses the same tag and strategy as the detail commands, so a newly attached view restores the
     * current progress state.
     */
    inner class ShowProgressCommand(val show: Boolean): ViewCommand<ParticipationWaiverHistoryDetailView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryDetailView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * One-time strategy: if no view is attached, the web view request waits and runs on the first
     * attach, then is removed and never repeated.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String): ViewCommand<ParticipationWaiverHistoryDetailView>(
        "showWebViewSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryDetailView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>): ViewCommand<ParticipationWaiverHistoryDetailView>(
        "showPermissionsPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryDetailView) {
            // Spreads the stored array back into the vararg parameter, so the view receives the
            // same permissions it would have been given directly.
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String): ViewCommand<ParticipationWaiverHistoryDetailView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryDetailView) {
            mvpView.showToast(message)
        }
    }

    /**
     * All six arguments are captured here, so a replay after the view attaches shows the same
     * popup with the same request code.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ): ViewCommand<ParticipationWaiverHistoryDetailView>(
        "showConfirmationPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryDetailView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<ParticipationWaiverHistoryDetailView>(
        "showErrorPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryDetailView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<ParticipationWaiverHistoryDetailView>(
        "showSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryDetailView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<ParticipationWaiverHistoryDetailView>(
        "closeKeyboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryDetailView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Replaces any queued accepted-date command of the same kind, so a reattached view gets only
     * the most recent date.
     */
    inner class ShowParticipationWaiverAcceptedDateCommand(val acceptedDate: Calendar) : ViewCommand<ParticipationWaiverHistoryDetailView>(
        "showParticipationWaiverAcceptedDate",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryDetailView) {
            mvpView.showParticipationWaiverAcceptedDate(acceptedDate)
        }
    }

    inner class ShowParticipationWaiverCommand(val participationWaiverModel: ParticipationWaiverModel) : ViewCommand<ParticipationWaiverHistoryDetailView>(
        "showParticipationWaiver",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryDetailView) {
            mvpView.showParticipationWaiver(participationWaiverModel)
        }
    }

    /**
     * Holds the provider model so each view attaching later is given the current provider without
     * the presenter calling again.
     */
    inner class ShowProviderCommand(val providerProfileDataModel: ProviderProfileDataModel) : ViewCommand<ParticipationWaiverHistoryDetailView>(
        "showProvider",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryDetailView) {
            mvpView.showProvider(providerProfileDataModel)
        }
    }
}
