/*
 * Buffers and replays calls on the event booking view so callers can issue them whether or not a
 * view is attached. Each interface method wraps its arguments in an inner ViewCommand and hands it
 * to the inherited viewCommands queue. It then forwards the call to every attached view and tells
 * the queue the command was applied. The command's strategy decides what the queue keeps: the
 * progress command replaces any earlier one and stays for replay on every reattach. Every other
 * command is kept only until it has been delivered once.
 */
package com.talbebex.android.ui.screens.events.booking

import android.content.Intent
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.events.booking.payments.EventBookingPaymentPreviewLauncher
import com.talbebex.android.ui.screens.events.booking.result.ResultEventBookingPreviewLauncher
import com.talbebex.android.ui.screens.participation.consent.EventParticipationConsentLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `EventBookingView$$State` : MvpViewState<EventBookingView>(), EventBookingView {
    /**
     * Every method below follows this pattern. beforeApply lets the command's strategy record it
     * in the queue first. If no view is attached, the early return leaves it there, and Moxy
     * replays it through apply when a view attaches. If views are attached, the call runs on each,
     * and afterApply lets the strategy drop it. For this one-execution command, a success screen
     * requested while detached is shown once after reattach, neither lost nor repeated.
     */
    override fun showSuccessBooking(launcher: ResultEventBookingPreviewLauncher) {
        val command = ShowSuccessBookingCommand(launcher)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // actually receives it.
        if (hasNotView()) return
        for (view in views) {
            view.showSuccessBooking(launcher)
        }
        // Reached only after every attached view got the call, so a one-execution command leaves
        // the queue only once it has been delivered.
        viewCommands.afterApply(command)
    }

    /**
     * The command holds both model objects until delivery, so a replayed cancellation screen opens
     * with the same objects passed here.
     */
    override fun showCancellationScreen(eventData: EventDataModel, providerData: ProviderProfileDataModel) {
        val command = ShowCancellationScreenCommand(eventData, providerData)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCancellationScreen(eventData, providerData)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The information, waiver and questionnaire methods take the same launcher type but use
     * separate command classes. Pending requests of each kind wait side by side and replay in the
     * order they were called.
     */
    override fun showParticipationInformationScreen(launcher: EventParticipationConsentLauncher) {
        val command = ShowParticipationInformationScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showParticipationInformationScreen(launcher)
        }
        viewCommands.afterApply(command)
    }

    override fun showParticipationWaiverScreen(launcher: EventParticipationConsentLauncher) {
        val command = ShowParticipationWaiverScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showParticipationWaiverScreen(launcher)
        }
        viewCommands.afterApply(command)
    }

    override fun showParticipationQuestionnaireScreen(launcher: EventParticipationConsentLauncher) {
        val command = ShowParticipationQuestionnaireScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showParticipationQuestionnaireScreen(launcher)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Places and time screens share EventBookingPreviewLauncher, but each has its own command
     * class. A pending places request and a pending time request can both sit in the queue and
     * replay in call order.
     */
    override fun showPlacesScreen(launcher: EventBookingPreviewLauncher) {
        val command = ShowPlacesScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPlacesScreen(launcher)
        }
        viewCommands.afterApply(command)
    }

    override fun showTimeScreen(launcher: EventBookingPreviewLauncher) {
        val command = ShowTimeScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTimeScreen(launcher)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The payment screen takes its own launcher type and is queued like the other navigation
     * calls, once per call.
     */
    override fun showPaymentScreen(launcher: EventBookingPaymentPreviewLauncher) {
        val command = ShowPaymentScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPaymentScreen(launcher)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both closeWithResult overloads are one-execution, so a close requested while detached is
     * performed once on reattach. They map to separate command classes that share the tag
     * "closeWithResult".
     */
    override fun closeWithResult(result: Int) {
        val command = CloseWithResultCommand(result = result)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.closeWithResult(result = result)
        }
        viewCommands.afterApply(command)
    }

    override fun closeWithResult(result: Int, intent: Intent) {
        val command = CloseWithResult1Command(result = result, intent = intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.closeWithResult(result = result, intent = intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command carries no data, yet each call queues a new instance. Two calls made while
     * detached therefore replay twice.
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
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher = defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher = defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher = defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher = defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All six arguments are captured so a replayed confirmation popup matches the original.
     * requestCode and actionColorOnNegative pass through unchanged.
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
            title = title,
            message = message,
            positive = positive,
            negative = negative,
            requestCode = requestCode,
            actionColorOnNegative = actionColorOnNegative
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showConfirmationPopup(
                title = title,
                message = message,
                positive = positive,
                negative = negative,
                requestCode = requestCode,
                actionColorOnNegative = actionColorOnNegative
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message = message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message = message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The vararg arrives here as an array, and the command stores that array as it is. The *
     * spread turns it back into vararg arguments for each view.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request = request, permissions = permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPermissionsPopup(request = request, permissions = *permissions)
        }
        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url = url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showWebViewSimplePopup(url = url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the only method here whose command uses AddToEndSingleStrategy. Each call replaces
     * the earlier queued progress command, and delivery never removes it. A reattaching view gets
     * only the latest value: showProgress(true) then showProgress(false) replays just false.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show = show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(show = show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The strategy removes an earlier ShowProgressCommand before adding this one, so at most one
     * progress entry sits in the queue.
     */
    inner class ShowProgressCommand(
        @JvmField val show: Boolean
    ) : ViewCommand<EventBookingView>("showProgress", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls apply when it replays to a newly attached view. It repeats the same call
         * the outer method forwards to live views.
         */
        override fun apply(mvpView: EventBookingView) {
            mvpView.showProgress(show = show)
        }
    }

    inner class ShowWebViewSimplePopupCommand(
        @JvmField val url: String
    ) : ViewCommand<EventBookingView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showWebViewSimplePopup(url = url)
        }
    }

    /**
     * Array<out String> matches the vararg's array type, so the stored array can be spread again
     * on replay.
     */
    inner class ShowPermissionsPopupCommand(
        @JvmField val request: Int,
        @JvmField val permissions: Array<out String>
    ) : ViewCommand<EventBookingView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showPermissionsPopup(request = request, permissions = *permissions)
        }
    }

    inner class ShowToastCommand(
        @JvmField val message: String
    ) : ViewCommand<EventBookingView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showToast(message = message)
        }
    }

    inner class ShowConfirmationPopupCommand(
        @JvmField val title: String,
        @JvmField val message: String,
        @JvmField val positive: String,
        @JvmField val negative: String,
        @JvmField val requestCode: Int,
        @JvmField val actionColorOnNegative: Boolean
    ) : ViewCommand<EventBookingView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showConfirmationPopup(
                title = title,
                message = message,
                positive = positive,
                negative = negative,
                requestCode = requestCode,
                actionColorOnNegative = actionColorOnNegative
            )
        }
    }

    inner class ShowErrorPopupCommand(
        @JvmField val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<EventBookingView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher = defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(
        @JvmField val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<EventBookingView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher = defaultPopupPreviewLauncher)
        }
    }

    /**
     * With no fields, every instance replays the same call.
     */
    inner class CloseKeyboardCommand : ViewCommand<EventBookingView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * The numeric suffix keeps the Intent overload's command class apart from
     * CloseWithResultCommand. The Intent object is held until delivery.
     */
    inner class CloseWithResult1Command(
        @JvmField val result: Int,
        @JvmField val intent: Intent
    ) : ViewCommand<EventBookingView>("closeWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.closeWithResult(result = result, intent = intent)
        }
    }

    inner class CloseWithResultCommand(
        @JvmField val result: Int
    ) : ViewCommand<EventBookingView>("closeWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.closeWithResult(result = result)
        }
    }

    inner class ShowPaymentScreenCommand(
        @JvmField val launcher: EventBookingPaymentPreviewLauncher
    ) : ViewCommand<EventBookingView>("showPaymentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showPaymentScreen(launcher)
        }
    }

    inner class ShowTimeScreenCommand(
        @JvmField val launcher: EventBookingPreviewLauncher
    ) : ViewCommand<EventBookingView>("showTimeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showTimeScreen(launcher)
        }
    }

    inner class ShowPlacesScreenCommand(
        @JvmField val launcher: EventBookingPreviewLauncher
    ) : ViewCommand<EventBookingView>("showPlacesScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showPlacesScreen(launcher)
        }
    }

    inner class ShowParticipationQuestionnaireScreenCommand(
        @JvmField val launcher: EventParticipationConsentLauncher
    ) : ViewCommand<EventBookingView>("showParticipationQuestionnaireScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showParticipationQuestionnaireScreen(launcher)
        }
    }

    inner class ShowParticipationWaiverScreenCommand(
        @JvmField val launcher: EventParticipationConsentLauncher
    ) : ViewCommand<EventBookingView>("showParticipationWaiverScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showParticipationWaiverScreen(launcher)
        }
    }

    inner class ShowParticipationInformationScreenCommand(
        @JvmField val launcher: EventParticipationConsentLauncher
    ) : ViewCommand<EventBookingView>("showParticipationInformationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showParticipationInformationScreen(launcher)
        }
    }

    inner class ShowCancellationScreenCommand(
        @JvmField val eventData: EventDataModel,
        @JvmField val providerData: ProviderProfileDataModel
    ) : ViewCommand<EventBookingView>("showCancellationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showCancellationScreen(eventData = eventData, providerData = providerData)
        }
    }

    /**
     * On replay, the launcher instance given to showSuccessBooking is passed unchanged to the
     * newly attached view.
     */
    inner class ShowSuccessBookingCommand(
        @JvmField val launcher: ResultEventBookingPreviewLauncher
    ) : ViewCommand<EventBookingView>("showSuccessBooking", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingView) {
            mvpView.showSuccessBooking(launcher)
        }
    }
}
