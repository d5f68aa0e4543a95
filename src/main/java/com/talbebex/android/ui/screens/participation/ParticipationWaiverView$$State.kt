/*
 * Records each call made on the waiver screen's view as a Moxy ViewCommand and forwards it to
 * whatever views are attached, so a view that attaches later or is recreated can be brought up to
 * date by replaying the queued commands. Every method follows the same order: it builds its
 * command, passes it to viewCommands.beforeApply so the command's strategy can update the queue,
 * returns early if no view is attached, calls the same method on each attached view, and then
 * calls afterApply. Commands with AddToEndSingleStrategy keep only their latest instance per tag.
 * Commands with OneExecutionStateStrategy are delivered once and then dropped.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import java.util.Calendar
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter calls these methods in place of calling a view directly, and this object decides
 * which calls are kept for replay when a view attaches.
 */
class `ParticipationWaiverView$$State` : MvpViewState<ParticipationWaiverView>(), ParticipationWaiverView{
    /**
     * Holds the provider for replay; because the tag "showProvider" uses AddToEndSingleStrategy, a
     * second call replaces the first in the queue, so a reattached view sees only the latest
     * provider.
     */
    inner class ShowProviderCommand internal constructor(
        val providerProfileDataModel: ProviderProfileDataModel
    ) :
        ViewCommand<ParticipationWaiverView>("showProvider", AddToEndSingleStrategy::class.java) {
        /**
         * Moxy calls apply when it replays queued commands to a view that has just attached.
         */
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showProvider(providerProfileDataModel)
        }
    }

    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        val command = ShowProviderCommand(providerProfileDataModel)
        // beforeApply runs before the hasNotView check, so the command is queued even when no view
        // is attached; without this order a view attaching later would never receive it.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and afterApply is skipped, so the command
        // waits in the queue until a view attaches and it is replayed.
        if (hasNotView()) return
        for (view in views) {
            view.showProvider(providerProfileDataModel)
        }
        // afterApply lets the strategy react to delivery; an AddToEndSingleStrategy command stays
        // queued so it can be replayed on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * Shares its model type with the history command but uses a different tag, so a waiver update
     * and a history update never replace each other in the queue.
     */
    inner class ShowParticipationWaiverCommand internal constructor(
        val participationWaiverModel: ParticipationWaiverModel
    ) :
        ViewCommand<ParticipationWaiverView>("showParticipationWaiver", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showParticipationWaiver(participationWaiverModel)
        }
    }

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
     * Only the most recently reported accepted date is kept for replay, because the tag is unique
     * and the strategy is AddToEndSingleStrategy.
     */
    inner class ShowParticipationWaiverAcceptedDateCommand internal constructor(
        val acceptedDate: Calendar
    ) :
        ViewCommand<ParticipationWaiverView>("showParticipationWaiverAcceptedDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showParticipationWaiverAcceptedDate(acceptedDate)
        }
    }

    override fun showParticipationWaiverAcceptedDate(acceptedDate: Calendar) {
        val command = ShowParticipationWaiverAcceptedDateCommand(acceptedDate)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showParticipationWaiverAcceptedDate(acceptedDate)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Tagged separately from showParticipationWaiver, so the history view and the current waiver
     * view each keep their own latest model.
     */
    inner class ShowParticipationWaiverHistoryCommand internal constructor(
        val participationWaiverModel: ParticipationWaiverModel
    ) :
        ViewCommand<ParticipationWaiverView>("showParticipationWaiverHistory", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showParticipationWaiverHistory(participationWaiverModel)
        }
    }

    override fun showParticipationWaiverHistory(participationWaiverModel: ParticipationWaiverModel) {
        val command = ShowParticipationWaiverHistoryCommand(participationWaiverModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showParticipationWaiverHistory(participationWaiverModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * info may be null and is passed on unchanged, so handling of a missing text is left to the
     * view.
     */
    inner class ShowAdditionalInformationCommand internal constructor(
        val title: String,
        val info: String?
    ) :
        ViewCommand<ParticipationWaiverView>("showAdditionalInformation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showAdditionalInformation(title, info)
        }
    }

    override fun showAdditionalInformation(title: String, info: String?) {
        val command = ShowAdditionalInformationCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAdditionalInformation(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * For example, showAgreeButton(true) followed by showAgreeButton(false) leaves only the false
     * command queued, so a recreated view hides the button.
     */
    inner class ShowAgreeButtonCommand internal constructor(
        val visible: Boolean
    ) :
        ViewCommand<ParticipationWaiverView>("showAgreeButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showAgreeButton(visible)
        }
    }

    override fun showAgreeButton(visible: Boolean) {
        val command = ShowAgreeButtonCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAgreeButton(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy means this navigation is delivered once and not replayed, so
     * recreating the view does not open the history screen a second time.
     */
    inner class ShowParticipationWaiverHistoryScreenCommand internal constructor(
        val participationInformationLauncher: ParticipationInformationLauncher
    ) :
        ViewCommand<ParticipationWaiverView>("showParticipationWaiverHistoryScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showParticipationWaiverHistoryScreen(participationInformationLauncher)
        }
    }

    override fun showParticipationWaiverHistoryScreen(participationInformationLauncher: ParticipationInformationLauncher) {
        val command = ShowParticipationWaiverHistoryScreenCommand(participationInformationLauncher)
        viewCommands.beforeApply(command)
        // If no view is attached, the command stays queued and opens the screen once when a view
        // attaches, after which the strategy removes it.
        if (hasNotView()) return
        for (view in views) {
            view.showParticipationWaiverHistoryScreen(participationInformationLauncher)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Takes no arguments, so every instance behaves the same; the one-shot strategy stops a
     * recreated view from closing the keyboard again.
     */
    inner class CloseKeyboardCommand internal constructor() :
        ViewCommand<ParticipationWaiverView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParticipationWaiverView) {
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
     * Shares its launcher type with the error popup but uses its own tag, so the two popups are
     * queued independently.
     */
    inner class ShowSimplePopupCommand internal constructor(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<ParticipationWaiverView>(
        "showSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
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

    /**
     * One-shot like the simple popup, so an error is shown once and is not shown again when the
     * view is recreated.
     */
    inner class ShowErrorPopupCommand internal constructor(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<ParticipationWaiverView>(
        "showErrorPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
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
     * All six values are stored so that a delivery delayed until a view attaches shows the same
     * popup with the same request code and button styling.
     */
    inner class ShowConfirmationPopupCommand internal constructor(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) :
        ViewCommand<ParticipationWaiverView>(
            "showConfirmationPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationWaiverView) {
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
        if (hasNotView()) return
        // Each attached view gets the same arguments; when several views are attached, the popup
        // is shown in each of them.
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

    /**
     * A toast queued while no view is attached appears once when the view attaches and is then
     * dropped.
     */
    inner class ShowToastCommand internal constructor(
        val message: String
    ) : ViewCommand<ParticipationWaiverView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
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
     * The vararg reaches this command as Array<out String> and is spread back with * in apply; an
     * empty array is still forwarded with its request code.
     */
    inner class ShowPermissionsPopupCommand internal constructor(
        val request: Int,
        val permissions: Array<out String>
    ) : ViewCommand<ParticipationWaiverView>(
        "showPermissionsPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * permissions is already an array here, so it is stored as is and spread again for each
     * attached view.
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

    /**
     * The URL is kept only until the popup has been delivered once.
     */
    inner class ShowWebViewSimplePopupCommand internal constructor(
        val url: String
    ) : ViewCommand<ParticipationWaiverView>(
        "showWebViewSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationWaiverView) {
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
     * Unlike the popup commands, progress uses AddToEndSingleStrategy, so after showProgress(true)
     * and then showProgress(false) only the false state is replayed to a recreated view.
     */
    inner class ShowProgressCommand internal constructor(val show: Boolean) :
        ViewCommand<ParticipationWaiverView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParticipationWaiverView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * Runs the same queue-then-deliver order as the other methods, so the latest progress state
     * survives detaching and reattaching.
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
}
