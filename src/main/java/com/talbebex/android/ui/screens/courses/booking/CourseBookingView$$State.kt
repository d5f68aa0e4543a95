/*
 * Records each call a presenter makes on CourseBookingView and forwards it to whatever views are
 * attached at that moment. Each override wraps its arguments in a command object and lets the base
 * view state's command queue file it according to that command's strategy. If no view is attached
 * it returns early; otherwise it calls the same method on every attached view and then tells the
 * queue the command was applied. The nested command classes carry the arguments and a tag, and
 * their apply method repeats the call when the queue is replayed to a view that attaches later.
 * Progress uses AddToEndSingleStrategy; every other command uses OneExecutionStateStrategy.
 */
package com.talbebex.android.ui.screens.courses.booking

import com.talbebex.android.ui.screens.courses.booking.payment.CourseBookingPaymentLauncher
import com.talbebex.android.ui.screens.courses.booking.result.CourseBookingResultLauncher
import com.talbebex.android.ui.screens.participation.consent.CourseParticipationConsentLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named as Moxy expects for the generated view state of CourseBookingView
class `CourseBookingView$$State` : MvpViewState<CourseBookingView>(), CourseBookingView {

    /**
     * Every override below follows the same order: queue first, deliver second, acknowledge last.
     * With the progress strategy, calling showProgress(true) and then showProgress(false) while no
     * view is attached leaves one queued command, so a view that attaches later receives only
     * showProgress(false).
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        // This must run before the view check, so the call is recorded even when no view is
        // attached, and that record is what lets it be replayed later.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a OneExecutionStateStrategy command stays queued and
        // is delivered once to the next view that attaches instead of being lost.
        if (hasNotView()) return

        // Attached views get the call directly here rather than through command.apply; apply is
        // what the base view state uses when it replays the queue.
        for (view in views) {
            view.showProgress(show)
        }

        // For OneExecutionStateStrategy this removes the command from the queue, so a popup or
        // screen that was already delivered is not shown again when a view reattaches; the
        // progress command stays queued as the latest state.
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
     * permissions arrives as an Array<out String>; the command keeps that array and the loop
     * spreads it back into the vararg for each view.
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
     * All six arguments are captured in the command, so a replay calls the view with exactly the
     * same values, including requestCode and actionColorOnNegative.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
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
     * Although it has no arguments, it still goes through the queue, so a keyboard close requested
     * with no view attached happens once on the next attach.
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

    override fun showConfirmationScreen(launcher: CourseBookingResultLauncher) {
        val command = ShowConfirmationScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showConfirmationScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    override fun showParticipationInformationScreen(launcher: CourseParticipationConsentLauncher) {
        val command = ShowParticipationInformationScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showParticipationInformationScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    override fun showParticipationWaiverScreen(launcher: CourseParticipationConsentLauncher) {
        val command = ShowParticipationWaiverScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showParticipationWaiverScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    override fun showParticipationQuestionnaireScreen(launcher: CourseParticipationConsentLauncher) {
        val command = ShowParticipationQuestionnaireScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showParticipationQuestionnaireScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    override fun showCancellationScreen(launcher: CourseBookingLauncher) {
        val command = ShowCancellationScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCancellationScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    override fun showPaymentScreen(launcher: CourseBookingPaymentLauncher) {
        val command = ShowPaymentScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPaymentScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Its tag together with AddToEndSingleStrategy makes a new progress command replace any
     * earlier one in the queue, so the queue holds at most one progress state.
     */
    inner class ShowProgressCommand internal constructor(
        val show: Boolean
    ) : ViewCommand<CourseBookingView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.showProgress(show)
        }

    }

    /**
     * OneExecutionStateStrategy applies here and in every command below: the command stays in the
     * queue only until afterApply has run once, so the web view popup is not reopened on reattach.
     */
    inner class ShowWebViewSimplePopupCommand internal constructor(
        val url: String
    ) : ViewCommand<CourseBookingView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.showWebViewSimplePopup(url)
        }

    }

    /**
     * Holds the vararg array itself; apply spreads it again, so a replayed request passes the same
     * permissions in the same order.
     */
    inner class ShowPermissionsPopupCommand internal constructor(
        val request: Int,
        val permissions: Array<out String>
    ) : ViewCommand<CourseBookingView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }

    }

    inner class ShowToastCommand internal constructor(
        val message: String
    ) : ViewCommand<CourseBookingView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.showToast(message)
        }

    }

    inner class ShowConfirmationPopupCommand internal constructor(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<CourseBookingView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

    }

    inner class ShowErrorPopupCommand internal constructor(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<CourseBookingView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }

    }

    inner class ShowSimplePopupCommand internal constructor(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<CourseBookingView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }

    }

    /**
     * The constructor is empty because the call carries no data; the command still needs its own
     * tag and strategy to be queued.
     */
    inner class CloseKeyboardCommand internal constructor(
    ) : ViewCommand<CourseBookingView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.closeKeyboard()
        }

    }

    inner class ShowConfirmationScreenCommand internal constructor(
        val launcher: CourseBookingResultLauncher
    ) : ViewCommand<CourseBookingView>("showConfirmationScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.showConfirmationScreen(launcher)
        }

    }

    inner class ShowParticipationInformationScreenCommand internal constructor(
        val launcher: CourseParticipationConsentLauncher
    ) : ViewCommand<CourseBookingView>("showParticipationInformationScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.showParticipationInformationScreen(launcher)
        }

    }

    inner class ShowParticipationWaiverScreenCommand internal constructor(
        val launcher: CourseParticipationConsentLauncher
    ) : ViewCommand<CourseBookingView>("showParticipationWaiverScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.showParticipationWaiverScreen(launcher)
        }

    }

    inner class ShowParticipationQuestionnaireScreenCommand internal constructor(
        val launcher: CourseParticipationConsentLauncher
    ) : ViewCommand<CourseBookingView>("showParticipationQuestionnaireScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.showParticipationQuestionnaireScreen(launcher)
        }

    }

    inner class ShowCancellationScreenCommand internal constructor(
        val launcher: CourseBookingLauncher
    ) : ViewCommand<CourseBookingView>("showCancellationScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.showCancellationScreen(launcher)
        }

    }

    /**
     * Like every other screen command, it holds the launcher object in the queue only until
     * delivery, after which afterApply removes it.
     */
    inner class ShowPaymentScreenCommand internal constructor(
        val launcher: CourseBookingPaymentLauncher
    ) : ViewCommand<CourseBookingView>("showPaymentScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingView) {
            mvpView.showPaymentScreen(launcher)
        }

    }
}
