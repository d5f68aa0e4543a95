/*
 * Records each CourseCancellationPolicyView call the presenter makes as a Moxy ViewCommand, passes
 * it to every attached view, and keeps a command queue so that views attaching later are brought
 * up to date. Every public method runs in the same order: it builds the command, lets
 * viewCommands.beforeApply apply the command's strategy to the queue, stops if no view is
 * attached, calls the views, then calls afterApply. showCourse uses AddToEndSingleStrategy, so
 * only its latest call stays queued; every other command uses OneExecutionStateStrategy and is
 * dropped once delivered.
 */
package com.talbebex.android.ui.screens.courses.details.cancellation_policy

import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Each override here pairs with an inner command class whose apply replays the same call, with the
 * stored arguments, onto a view that Moxy attaches later.
 */
class `CourseCancellationPolicyView$$State` : MvpViewState<CourseCancellationPolicyView>(), CourseCancellationPolicyView {

    // ######################################
    // ## Monitoring                       ##
    // ######################################

    override fun showCourse(course: CourseDataModel) {
        val command = ShowCourseCommand(course)
        // This runs before the hasNotView check so the course is queued even with no view
        // attached. AddToEndSingleStrategy first removes any earlier ShowCourseCommand, so if
        // showCourse is called with course A and then with course B while detached, only B is
        // shown on attach.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here and afterApply is skipped; the queued command
        // reaches the view when it attaches.
        if (hasNotView()) return

        views.forEach { it.showCourse(course) }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string and the strategy class tell the queue how to treat this command; apply is
     * what Moxy calls to replay it on a newly attached view.
     */
    inner class ShowCourseCommand(val course: CourseDataModel) :
        ViewCommand<CourseCancellationPolicyView>("showCourse", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showCourse(course)
        }
    }

    // ######################################
    // ## Keyboard                         ##
    // ######################################

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        // OneExecutionStateStrategy adds the command here and removes it in afterApply, so a
        // keyboard close requested while detached runs once on the next attach and not on later
        // ones.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeKeyboard() }

        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand :
        ViewCommand<CourseCancellationPolicyView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.closeKeyboard()
        }
    }

    // ######################################
    // ## Popups                           ##
    // ######################################

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<CourseCancellationPolicyView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<CourseCancellationPolicyView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        // All six arguments, including requestCode, are kept on the command so a replay calls
        // showConfirmationPopup with exactly the same values.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }

        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(val title: String,
                                             val message: String,
                                             val positive: String,
                                             val negative: String,
                                             val requestCode: Int,
                                             val actionColorOnNegative: Boolean) :
        ViewCommand<CourseCancellationPolicyView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    // ######################################
    // ## Toasts                           ##
    // ######################################

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        // Each toast gets its own queued command. Two toasts sent while detached are both shown on
        // attach, in order, and then dropped.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<CourseCancellationPolicyView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showToast(message)
        }
    }

    // ######################################
    // ## Permissions                      ##
    // ######################################

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an Array<out String>, which the command keeps. The spread
        // operator, used here and in apply, passes its elements back as separate arguments.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPermissionsPopup(request, *permissions) }

        viewCommands.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<CourseCancellationPolicyView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        // This popup is queued and delivered like the other popups, with only the url stored for
        // replay.
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showWebViewSimplePopup(url) }

        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<CourseCancellationPolicyView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseCancellationPolicyView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
