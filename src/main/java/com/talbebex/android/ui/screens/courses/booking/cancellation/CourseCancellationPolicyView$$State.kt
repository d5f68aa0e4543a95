/*
 * Records each call on CourseCancellationPolicyView as a command and forwards it to the attached
 * views, so Moxy can replay the screen to a view that attaches later. Each method follows the same
 * sequence: it builds a command and hands it to viewCommands.beforeApply so its strategy stores
 * it. It returns early if no view is attached; otherwise it calls each view and then
 * viewCommands.afterApply. The title, selector and text commands use AddToEndSingleStrategy and
 * persist. The keyboard, popup, toast, permission and web view commands use
 * OneExecutionStateStrategy and are meant to run once.
 */
package com.talbebex.android.ui.screens.courses.booking.cancellation

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CourseCancellationPolicyView$$State` : MvpViewState<CourseCancellationPolicyView>(),
        CourseCancellationPolicyView {

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // beforeApply runs before the views are called, so the command is queued even when no view
        // is attached and the early return below leaves it waiting for replay.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped, so a one-shot command stays queued and is
        // delivered when a view next attaches.
        if(hasNotView()) return

        for (view: CourseCancellationPolicyView in views) {
            view.showTitle(title)
        }
        // afterApply lets the strategy decide whether to keep or drop the command now that the
        // attached views have received it.
        viewCommands.afterApply(command)
    }

    override fun showViewSelector(visible: Boolean) {
        val command = ShowViewSelectorCommand(visible)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view: CourseCancellationPolicyView in views) {
            view.showViewSelector(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun showCancellationPolicyText(text: String) {
        val command = ShowCancellationPolicyTextCommand(text)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view: CourseCancellationPolicyView in views) {
            view.showCancellationPolicyText(text)
        }
        viewCommands.afterApply(command)
    }

    override fun showTermsText(text: String) {
        val command = ShowTermsTextCommand(text)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view: CourseCancellationPolicyView in views) {
            view.showTermsText(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * closeKeyboard takes no arguments, so its command carries no fields and only records that the
     * call happened.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view: CourseCancellationPolicyView in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view: CourseCancellationPolicyView in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view: CourseCancellationPolicyView in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All six arguments are captured in the command, so a delivery to a later view reproduces the
     * same dialog, including requestCode and actionColorOnNegative.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view: CourseCancellationPolicyView in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view: CourseCancellationPolicyView in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an array and is stored unchanged; both the loop and the command
        // spread it back with * when calling the view.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view: CourseCancellationPolicyView in views) {
            view.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view: CourseCancellationPolicyView in views) {
            view.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy, a new showTitle command replaces any earlier queued one, so a
     * reattached view gets only the latest title.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<CourseCancellationPolicyView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showTitle(title)
        }
    }

    /**
     * Only the latest selector visibility is kept for replay.
     */
    inner class ShowViewSelectorCommand(val visible: Boolean) : ViewCommand<CourseCancellationPolicyView>("showViewSelector", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showViewSelector(visible)
        }
    }

    /**
     * The cancellation policy and terms texts are held in separate commands, so a reattached view
     * receives the last value of each, even if the user has since switched tabs.
     */
    inner class ShowCancellationPolicyTextCommand(val text: String) : ViewCommand<CourseCancellationPolicyView>("showCancellationPolicyText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showCancellationPolicyText(text)
        }
    }

    inner class ShowTermsTextCommand(val text: String) : ViewCommand<CourseCancellationPolicyView>("showTermsText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showTermsText(text)
        }
    }

    /**
     * Under OneExecutionStateStrategy, the command runs for the views attached at the time. If no
     * view is attached, it is queued and runs once for the next view, then is removed.
     */
    inner class CloseKeyboardCommand : ViewCommand<CourseCancellationPolicyView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CourseCancellationPolicyView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CourseCancellationPolicyView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowConfirmationPopupCommand( val title: String,  val message: String,  val positive: String,  val negative: String,  val requestCode: Int,  val actionColorOnNegative: Boolean) : ViewCommand<CourseCancellationPolicyView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {

            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<CourseCancellationPolicyView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showToast(message)
        }
    }

    /**
     * permissions is typed Array<out String> because it holds the vararg array passed to
     * showPermissionsPopup.
     */
    inner class ShowPermissionsPopupCommand( val request: Int, val permissions: Array<out String>) : ViewCommand<CourseCancellationPolicyView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * Like the other popup commands, this one is not replayed after it has run once.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<CourseCancellationPolicyView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
