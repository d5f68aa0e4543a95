/*
 * Stands between the presenter and its views. Each view call is wrapped in a command object,
 * recorded in viewCommands according to its strategy, and forwarded to every attached view. When a
 * view attaches later, Moxy replays what the queue still holds. The latest course, promotion and
 * calendar-button state therefore survive view re-creation, while navigation, popups and toasts
 * stay one-shot.
 */
package com.talbebex.android.ui.screens.courses.booking.result

import android.content.Intent
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * For the methods declared in CourseBookingResultView, each command's strategy matches that
 * method's annotation or the interface default, and the presenter calls this object exactly as it
 * would call a view.
 */
class `CourseBookingResultView$$State` : MvpViewState<CourseBookingResultView>(), CourseBookingResultView {

    override fun showCourse(course: CourseDataModel, courseStatus: CourseStatusDataModel) {
        val command = ShowCourseCommand(course, courseStatus)
        // beforeApply runs before the no-view check, so the command is recorded even when no view
        // is attached and can be delivered on the next attach.
        viewCommands.beforeApply(command)
        // With no view attached the call stops here, and the recorded command waits in the queue.
        if (hasNotView()) return
        views.forEach { it.showCourse(course, courseStatus) }
        // afterApply lets the strategy update the queue after the views have handled the command;
        // under AddToEndSingle the command stays queued for replay.
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a new command of this kind replaces the queued one, so a view
     * attaching later receives only the latest course and status, not every update.
     */
    inner class ShowCourseCommand(
        val course: CourseDataModel,
        val courseStatus: CourseStatusDataModel
    ) : ViewCommand<CourseBookingResultView>("showCourse", AddToEndSingleStrategy::class.java) {
        /**
         * Moxy calls this when replaying the queue to a newly attached view, passing the values
         * captured when the command was built.
         */
        override fun apply(mvpView: CourseBookingResultView) {
            mvpView.showCourse(course, courseStatus)
        }
    }

    /**
     * Follows the same pattern: only the latest promotion stays queued, so a re-created view gets
     * it back on replay.
     */
    override fun showSponsoredPromotionView(sponsoredPromotionViewData: SponsoredPromotionViewDataModel) {
        val command = ShowSponsoredPromotionViewCommand(sponsoredPromotionViewData)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSponsoredPromotionView(sponsoredPromotionViewData) }
        viewCommands.afterApply(command)
    }

    inner class ShowSponsoredPromotionViewCommand(
        val sponsoredPromotionViewData: SponsoredPromotionViewDataModel
    ) : ViewCommand<CourseBookingResultView>("showSponsoredPromotionView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
            mvpView.showSponsoredPromotionView(sponsoredPromotionViewData)
        }
    }

    /**
     * The visibility flag is replayed too; after true and then false, only false remains queued.
     */
    override fun showCalendarSyncBtn(visible: Boolean) {
        val command = ShowCalendarSyncBtnCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCalendarSyncBtn(visible) }
        viewCommands.afterApply(command)
    }

    inner class ShowCalendarSyncBtnCommand(
        val visible: Boolean
    ) : ViewCommand<CourseBookingResultView>("showCalendarSyncBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
            mvpView.showCalendarSyncBtn(visible)
        }
    }

    override fun showPushSettingsScreen(intent: Intent) {
        val command = ShowPushSettingsScreenCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPushSettingsScreen(intent) }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy adds the command to the queue before applying it and removes it
     * afterwards. It therefore runs once, and if no view is attached it runs on the next attach
     * instead.
     */
    inner class ShowPushSettingsScreenCommand(
        val intent: Intent
    ) : ViewCommand<CourseBookingResultView>("showPushSettingsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
            mvpView.showPushSettingsScreen(intent)
        }
    }

    override fun showCalendarSettingsScreen() {
        val command = ShowCalendarSettingsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCalendarSettingsScreen() }
        viewCommands.afterApply(command)
    }

    inner class ShowCalendarSettingsScreenCommand :
        ViewCommand<CourseBookingResultView>("showCalendarSettingsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
            mvpView.showCalendarSettingsScreen()
        }
    }

    /**
     * Carries the promotion's legal text unchanged and is one-shot like the other navigation and
     * popup commands.
     */
    override fun showPromotionLegalInfo(legalInfo: String) {
        val command = ShowPromotionLegalInfoCommand(legalInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPromotionLegalInfo(legalInfo) }
        viewCommands.afterApply(command)
    }

    inner class ShowPromotionLegalInfoCommand(
        val legalInfo: String
    ) : ViewCommand<CourseBookingResultView>("showPromotionLegalInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
            mvpView.showPromotionLegalInfo(legalInfo)
        }
    }

    /**
     * When called right after closeWithSuccess, as onPromotionBtnClick does, both one-shot
     * commands run in call order, including when they wait in the queue for an attach.
     */
    override fun goToPromotionUrl(intent: Intent) {
        val command = GoToPromotionUrlCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.goToPromotionUrl(intent) }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the one-shot strategy, so this intent is delivered once and not sent again to newly
     * attached views.
     */
    inner class GoToPromotionUrlCommand(
        val intent: Intent
    ) : ViewCommand<CourseBookingResultView>("goToPromotionUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
            mvpView.goToPromotionUrl(intent)
        }
    }

    /**
     * Once a view has handled this command it leaves the queue, so a later attach does not trigger
     * another close.
     */
    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeWithSuccess() }
        viewCommands.afterApply(command)
    }

    inner class CloseWithSuccessCommand :
        ViewCommand<CourseBookingResultView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
            mvpView.closeWithSuccess()
        }
    }

    /**
     * closeKeyboard and the popup and toast commands below implement methods inherited from
     * BaseView, and each of them uses the one-shot strategy here.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand :
        ViewCommand<CourseBookingResultView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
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

    inner class ShowSimplePopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<CourseBookingResultView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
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

    inner class ShowErrorPopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<CourseBookingResultView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * All six values, including requestCode, are captured in the command, so a delayed delivery
     * receives exactly the same arguments.
     */
    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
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
        val actionColorOnNegative: Boolean
    ) : ViewCommand<CourseBookingResultView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    /**
     * A toast requested while no view is attached is shown once on the next attach and then
     * dropped.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<CourseBookingResultView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
            mvpView.showToast(message)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPermissionsPopup(request, *permissions) }
        viewCommands.afterApply(command)
    }

    /**
     * The vararg arrives as an array and is stored as it is; apply spreads it back into the vararg
     * call.
     */
    inner class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: Array<out String>
    ) : ViewCommand<CourseBookingResultView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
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

    inner class ShowWebViewSimplePopupCommand(
        val url: String
    ) : ViewCommand<CourseBookingResultView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseBookingResultView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

}
