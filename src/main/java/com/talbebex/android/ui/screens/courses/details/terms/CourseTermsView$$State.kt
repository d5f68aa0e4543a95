/*
 * Records each call the presenter makes on the course-terms screen as a command object, queues it
 * in Moxy's view state and forwards it to every attached view. Each method follows the same order:
 * build the command, queue it with beforeApply under its strategy, return early if no view is
 * attached, call each view, then call afterApply. The inner command classes hold the call's
 * arguments so that apply can replay the same call on a view that attaches later.
 */
package com.talbebex.android.ui.screens.courses.details.terms

import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Course data uses AddToEndSingleStrategy, so it stays queued and is replayed to a view that
 * attaches again. The keyboard, popup, toast, permission and web popup calls use
 * OneExecutionStateStrategy, so each is delivered once and then dropped.
 */
class `CourseTermsView$$State` : MvpViewState<CourseTermsView>(), CourseTermsView {
    override fun showCourse(course: CourseDataModel) {
        val command = ShowCourseCommand(course)
        // Queuing happens before the view check, so a call made while no view is attached is kept
        // for replay and not lost.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the strategy keeps the command queued until a view
        // attaches and receives it.
        if (hasNotView()) return

        views.forEach { it.showCourse(course) }

        // For this AddToEndSingleStrategy command, afterApply leaves it in the queue, so a
        // recreated view is shown the latest course.
        viewCommands.afterApply(command)
    }

    /**
     * Before appending, AddToEndSingleStrategy removes any earlier command of this type. After
     * showCourse(a) and then showCourse(b), a view that attaches later receives only b.
     */
    inner class ShowCourseCommand internal constructor(val course: CourseDataModel) :
        ViewCommand<CourseTermsView>("showCourse", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CourseTermsView) {
            mvpView.showCourse(course)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Every attached view is called in turn, so several views bound to the same presenter all
        // close the keyboard.
        views.forEach { it.closeKeyboard() }

        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand internal constructor() :
        ViewCommand<CourseTermsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseTermsView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }

        // With OneExecutionStateStrategy, afterApply removes the command once views have shown it,
        // so the popup does not reappear when a view is recreated.
        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<CourseTermsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseTermsView) {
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

    inner class ShowErrorPopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<CourseTermsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseTermsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * All six arguments go into the command, so a delayed replay shows the same dialog with the
     * same requestCode and button colouring.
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
            title,
            message,
            positive,
            negative,
            requestCode,
            actionColorOnNegative
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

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

    inner class ShowConfirmationPopupCommand internal constructor(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<CourseTermsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseTermsView) {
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

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand internal constructor(val message: String) :
        ViewCommand<CourseTermsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseTermsView) {
            mvpView.showToast(message)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives here as an array and is stored in that form. It is spread again with
        // * when each view is called.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPermissionsPopup(request, *permissions) }

        viewCommands.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand internal constructor(
        val request: Int,
        val permissions: Array<out String>
    ) : ViewCommand<CourseTermsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseTermsView) {
            // The stored array is spread back into the vararg, so the replayed call matches the
            // original call's arguments.
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showWebViewSimplePopup(url) }

        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand internal constructor(val url: String) :
        ViewCommand<CourseTermsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseTermsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
