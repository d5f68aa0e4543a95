/*
 * Records each call made on the participation waiver history view as a Moxy command and forwards
 * it to every attached view, so a view that attaches later can be brought up to date. Each public
 * method builds its command, passes it to viewCommands.beforeApply, returns early when no view is
 * attached, calls the same method on each attached view, then calls afterApply. The strategy class
 * given to each command decides whether it stays queued. AddToEndSingleStrategy keeps only the
 * newest command of that class for replay. OneExecutionStateStrategy drops a command once it has
 * run on a view.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverConsentModel
import com.talbebex.android.ui.screens.participation.waiver.history.detail.ParticipationWaiverHistoryDetailLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * MvpViewState holds the attached views and the viewCommands queue; a view that attaches is
 * replayed the queued commands, in queue order, through their apply methods.
 */
class `ParticipationWaiverHistoryView$$State`
    : MvpViewState<ParticipationWaiverHistoryView>(), ParticipationWaiverHistoryView {

    // Snapshot of one showProvider call; under AddToEndSingleStrategy a newer call replaces it in
    // the queue, so a late view receives only the latest provider.
    inner class ShowProviderCommand(
        val providerProfileDataModel: ProviderProfileDataModel
    )
        : ViewCommand<ParticipationWaiverHistoryView>(
        "showProvider",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Runs on replay for a view that attaches after the call, passing the stored argument
         * unchanged.
         */
        override fun apply(mvpView: ParticipationWaiverHistoryView) {
            mvpView.showProvider(providerProfileDataModel)
        }
    }

    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {

        val command = ShowProviderCommand(providerProfileDataModel)
        // The command is queued before the no-view check so the call is not lost while no view is
        // attached; with this strategy any earlier ShowProviderCommand is removed here.
        viewCommands.beforeApply(command)

        // With no view attached, the queued command waits for replay and afterApply is skipped.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProvider(providerProfileDataModel)
        }

        // Does nothing for AddToEndSingleStrategy, so the command stays queued for views that
        // attach later.
        viewCommands.afterApply(command)
    }

    // Same replace-on-repeat rule: calls with lists of 3 and then 5 items leave only the 5-item
    // command queued, so a re-attached view receives just that list.
    inner class ShowParticipationWaiverHistoryCommand(
        val participationWaiverConsentItems: List<ParticipationWaiverConsentModel>
    )
        : ViewCommand<ParticipationWaiverHistoryView>(
        "showParticipationWaiverHistory",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryView) {
            mvpView.showParticipationWaiverHistory(participationWaiverConsentItems)
        }
    }

    override fun showParticipationWaiverHistory(participationWaiverConsentItems: List<ParticipationWaiverConsentModel>) {

        val command = ShowParticipationWaiverHistoryCommand(participationWaiverConsentItems)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showParticipationWaiverHistory(participationWaiverConsentItems)
        }

        viewCommands.afterApply(command)
    }

    // Uses OneExecutionStateStrategy, as the interface annotation requires, so opening the detail
    // screen is not repeated when a view re-attaches.
    inner class ShowParticipationWaiverHistoryDetailScreenCommand(
        val participationWaiverHistoryDetailLauncher: ParticipationWaiverHistoryDetailLauncher
    )
        : ViewCommand<ParticipationWaiverHistoryView>(
        "showParticipationWaiverHistoryDetailScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryView) {
            mvpView.showParticipationWaiverHistoryDetailScreen(participationWaiverHistoryDetailLauncher)
        }
    }

    override fun showParticipationWaiverHistoryDetailScreen(participationWaiverHistoryDetailLauncher: ParticipationWaiverHistoryDetailLauncher) {
        val command = ShowParticipationWaiverHistoryDetailScreenCommand(participationWaiverHistoryDetailLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showParticipationWaiverHistoryDetailScreen(participationWaiverHistoryDetailLauncher)
        }

        // For this strategy afterApply removes the command from the queue; if no view was
        // attached, the early return leaves it queued, so the first view to attach runs it once.
        viewCommands.afterApply(command)
    }

    // Carries no arguments, but each call still queues its own instance under
    // OneExecutionStateStrategy, so two calls made while detached are replayed twice.
    inner class CloseKeyboardCommand : ViewCommand<ParticipationWaiverHistoryView>(
        "closeKeyboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    )
        : ViewCommand<ParticipationWaiverHistoryView>(
        "showSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    // Same one-shot handling as the simple popup, so an error popup is shown once and never
    // re-shown on re-attach.
    inner class ShowErrorPopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    )
        : ViewCommand<ParticipationWaiverHistoryView>(
        "showErrorPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    // Stores all six popup arguments so a replay shows the same texts and reports the same
    // requestCode back.
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    )
        : ViewCommand<ParticipationWaiverHistoryView>(
        "showConfirmationPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryView) {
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

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showConfirmationPopup(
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

    // One-shot, so a toast raised while detached appears once when a view attaches, not on every
    // later attach.
    inner class ShowToastCommand(
        val message: String
    )
        : ViewCommand<ParticipationWaiverHistoryView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    // The permissions are kept as the vararg array and spread back with * on replay, because the
    // view method takes a vararg.
    inner class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: Array<out String>
    )
        : ViewCommand<ParticipationWaiverHistoryView>(
        "showPermissionsPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryView) {
            mvpView.showPermissionsPopup(
                request,
                *permissions
            )
        }
    }

    override fun showPermissionsPopup(
        request: Int,
        vararg permissions: String
    ) {
        // Inside the function the vararg arrives as Array<out String>, which is why the command
        // field has that type.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    // One-shot like the other popups; the url is stored as given and passed unchanged on replay.
    inner class ShowWebViewSimplePopupCommand(
        val url: String
    )
        : ViewCommand<ParticipationWaiverHistoryView>(
        "showWebViewSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        var command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    // Unlike the popup commands this uses AddToEndSingleStrategy, so only the last value is
    // replayed: showProgress(true) then showProgress(false) while detached leaves just the false
    // command, and an attaching view is told false.
    inner class ShowProgressCommand(
        val show: Boolean
    )
        : ViewCommand<ParticipationWaiverHistoryView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverHistoryView) {
            mvpView.showProgress(show)
        }
    }

    override fun showProgress(show: Boolean) {
        var command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProgress(show)
        }

        // The command stays queued after it runs, so a view that attaches later still gets the
        // current progress flag.
        viewCommands.afterApply(command)
    }
}
