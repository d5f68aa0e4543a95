/*
 * Queues and forwards every CourseBookingDetailsView call through Moxy's view state, so a
 * presenter can call the view whether or not one is attached. Each override wraps its arguments in
 * an inner ViewCommand and lets the command's strategy update the stored queue. It then forwards
 * the call to every attached view and lets the strategy clean up. When a view attaches later, Moxy
 * replays the queued commands through their apply methods. The strategy classes named here should
 * agree with the annotations on CourseBookingDetailsView.
 */
package com.talbebex.android.ui.screens.courses.booking.details

import com.talbebex.android.domain.data_models.CourseBookingDataModel
import com.talbebex.android.domain.data_models.CourseBookingRecordDataModel
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.screens.events.list.CourseEventListLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CourseBookingDetailsView$$State` : MvpViewState<CourseBookingDetailsView>(), CourseBookingDetailsView {

    /**
     * beforeApply runs before the attached-view check, so the command is stored even when no view
     * is attached; the early return then skips afterApply, leaving the queue as the strategy set
     * it, so the booking is replayed on the next attach.
     */
    override fun showCourseBooking(
            course: CourseDataModel,
            courseBooking: CourseBookingDataModel,
            courseBookingRecord: CourseBookingRecordDataModel,
            providerProfile: ProviderProfileDataModel) {
        val command = ShowCourseBookingCommand(course, courseBooking, courseBookingRecord, providerProfile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCourseBooking(course, courseBooking, courseBookingRecord, providerProfile) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the four models so a later attach can redraw the booking; under AddToEndSingleStrategy
     * a newer showCourseBooking call replaces this one in the queue, so only the latest booking is
     * replayed.
     */
    inner class ShowCourseBookingCommand(
            val course: CourseDataModel,
            val courseBooking: CourseBookingDataModel,
            val courseBookingRecord: CourseBookingRecordDataModel,
            val providerProfile: ProviderProfileDataModel
    ) : ViewCommand<CourseBookingDetailsView>("showCourseBooking", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CourseBookingDetailsView) {
            mvpView.showCourseBooking(course, courseBooking, courseBookingRecord, providerProfile)
        }

    }

    /**
     * Same sequence as showCourseBooking; for example, calling it twice while detached, first with
     * one status and then another, leaves only the second command to replay.
     */
    override fun showCourse(course: CourseDataModel, courseStatus: CourseStatusDataModel) {
        val command = ShowCourseCommand(course, courseStatus)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCourse(course, courseStatus) }
        viewCommands.afterApply(command)
    }

    inner class ShowCourseCommand(
            val course: CourseDataModel,
            val courseStatus: CourseStatusDataModel)
        : ViewCommand<CourseBookingDetailsView>("showCourse", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CourseBookingDetailsView) {
            mvpView.showCourse(course, courseStatus)
        }
    }

    /**
     * OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply, so
     * with a view attached the sessions screen opens once and is not reopened when the view is
     * recreated; with no view attached the early return keeps it queued until the next attach.
     */
    override fun showSessionsScreen(launcher: CourseEventListLauncher) {
        val command = ShowSessionsScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSessionsScreen(launcher) }
        viewCommands.afterApply(command)
    }

    inner class ShowSessionsScreenCommand(
            val launcher: CourseEventListLauncher)
        : ViewCommand<CourseBookingDetailsView>("showSessionsScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingDetailsView) {
            mvpView.showSessionsScreen(launcher)
        }
    }

    /**
     * Follows the same one-shot pattern as showSessionsScreen, passing the
     * ProviderCourseDetailsLauncher through unchanged.
     */
    override fun showTermsScreen(launcher: ProviderCourseDetailsLauncher) {
        val command = ShowTermsScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showTermsScreen(launcher) }
        viewCommands.afterApply(command)
    }

    inner class ShowTermsScreenCommand(
            val launcher: ProviderCourseDetailsLauncher)
        : ViewCommand<CourseBookingDetailsView>("showTermsScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingDetailsView) {
            mvpView.showTermsScreen(launcher)
        }
    }

    /**
     * Uses the same launcher type as showTermsScreen but its own command class, so the two screens
     * are queued as separate commands.
     */
    override fun showCancellationPolicyScreen(launcher: ProviderCourseDetailsLauncher) {
        val command = ShowCancellationPolicyScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCancellationPolicyScreen(launcher) }
        viewCommands.afterApply(command)
    }

    inner class ShowCancellationPolicyScreenCommand(
            val launcher: ProviderCourseDetailsLauncher)
        : ViewCommand<CourseBookingDetailsView>("showCancellationPolicyScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CourseBookingDetailsView) {
            mvpView.showCancellationPolicyScreen(launcher)
        }
    }

    /**
     * CloseKeyboardCommand carries no data and is applied once per call: immediately to the
     * attached views, or on the next attach when none is attached.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand : ViewCommand<CourseBookingDetailsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingDetailsView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CourseBookingDetailsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingDetailsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Two error popups requested while detached are both queued under OneExecutionStateStrategy
     * and replayed in call order, unlike the AddToEndSingle commands above.
     */
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CourseBookingDetailsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingDetailsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * requestCode and actionColorOnNegative are stored alongside the texts so a replayed popup
     * matches the one requested.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }
        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(
            val title: String,
            val message: String,
            val positive: String,
            val negative: String,
            val requestCode: Int,
            val actionColorOnNegative: Boolean)
        : ViewCommand<CourseBookingDetailsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingDetailsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    /**
     * A toast requested while no view is attached is shown on the next attach rather than lost.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<CourseBookingDetailsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingDetailsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The vararg arrives as an Array<out String>; the command keeps that array and both forwarding
     * paths spread it back with *, so the view receives the same vararg call.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPermissionsPopup(request, *permissions) }
        viewCommands.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand(
            val request: Int,
            val permissions: Array<out String>)
        : ViewCommand<CourseBookingDetailsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingDetailsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * The url is passed through as given; like the other one-shot commands, it leaves the queue
     * once applied.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showWebViewSimplePopup(url) }
        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(
            val url: String)
        : ViewCommand<CourseBookingDetailsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingDetailsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

}
