/*
 * Records every call made to the booking-result screen as a Moxy view command and forwards it to
 * the attached views, so that a view which attaches later can be brought up to date. Each override
 * follows the same order: build the command, pass it to viewCommands.beforeApply, return early if
 * no view is attached, call every attached view, then pass the command to viewCommands.afterApply.
 * The strategy named in each inner command class decides what stays queued. AddToEndSingle
 * commands keep only the newest call of their class, and that call is replayed on reattach.
 * OneExecution commands wait in the queue until one view has received them.
 */
package com.talbebex.android.ui.screens.events.booking.result

import android.content.Intent
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter can call it exactly like a real view
 * whether or not one is attached.
 */
class `EventBookingResultView$$State` : MvpViewState<EventBookingResultView>(), EventBookingResultView {

    override fun showEvent(isCalendarEnable: Boolean, placesBooked: Int) {
        val command = ShowEventCommand(isCalendarEnable, placesBooked)
        // beforeApply runs before the attachment check, so the call is recorded even when no view
        // exists yet; moving it below the early return would lose calls made while the screen is
        // detached.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped. A OneExecution command therefore stays
        // queued and is applied once when a view attaches, and an AddToEndSingle command simply
        // remains as the latest state.
        if (hasNotView()) {
            return
        }

        // Attached views are called directly rather than through command.apply. Both paths reach
        // the same view method with the same arguments.
        views.forEach {
            it.showEvent(isCalendarEnable, placesBooked)
        }

        // afterApply comes after delivery. For OneExecution commands this removes them from the
        // queue, so they are not repeated on the next attach. AddToEndSingle commands stay in
        // state for replay.
        viewCommands.afterApply(command)
    }

    override fun showShareEvent(canShare: Boolean) {
        val command = ShowShareEventCommand(canShare)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showShareEvent(canShare)
        }

        viewCommands.afterApply(command)
    }

    override fun showSponsoredPromotionView(sponsoredPromotionViewData: SponsoredPromotionViewDataModel) {
        val command = ShowSponsoredPromotionViewCommand(sponsoredPromotionViewData)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSponsoredPromotionView(sponsoredPromotionViewData)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload of showShareEvent takes a launcher instead of a Boolean. It builds
     * ShowShareEvent1Command, which is a separate class from the Boolean overload's command, so
     * the two are stored and replaced independently.
     */
    override fun showShareEvent(shareEvent: ShareEventPreviewLauncher) {
        val command = ShowShareEvent1Command(shareEvent)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showShareEvent(shareEvent)
        }

        viewCommands.afterApply(command)
    }

    override fun showCalendarSettingsScreen() {
        val command = ShowCalendarSettingsScreenCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCalendarSettingsScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun showPromotionLegalInfo(legalInfo: String) {
        val command = ShowPromotionLegalInfoCommand(legalInfo)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPromotionLegalInfo(legalInfo)
        }

        viewCommands.afterApply(command)
    }

    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    override fun goToPromotionUrl(intent: Intent) {
        val command = GoToPromotionUrlCommand(intent)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.goToPromotionUrl(intent)
        }

        viewCommands.afterApply(command)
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

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        // All six arguments, including requestCode, are captured in the command, so a replay shows
        // the same popup and reports back with the same request code.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(command)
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

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an Array<out String>. It is kept that way in the command and
        // spread back with * both here and in the command's apply.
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

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command only replays its single view call with the captured arguments. The tag
     * string and strategy class passed to ViewCommand control how the queue treats it.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<EventBookingResultView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * permissions is stored as an array so a queued popup can be replayed with the same permission
     * list after a view attaches.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<EventBookingResultView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<EventBookingResultView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<EventBookingResultView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<EventBookingResultView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<EventBookingResultView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<EventBookingResultView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * OneExecution: the intent is applied once and not kept in state, so a view that attaches
     * later does not get it again.
     */
    inner class GoToPromotionUrlCommand(val intent: Intent) : ViewCommand<EventBookingResultView>("goToPromotionUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.goToPromotionUrl(intent)
        }
    }

    inner class CloseWithSuccessCommand : ViewCommand<EventBookingResultView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.closeWithSuccess()
        }
    }

    inner class ShowPromotionLegalInfoCommand(val legalInfo: String) : ViewCommand<EventBookingResultView>("showPromotionLegalInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.showPromotionLegalInfo(legalInfo)
        }
    }

    inner class ShowCalendarSettingsScreenCommand : ViewCommand<EventBookingResultView>("showCalendarSettingsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.showCalendarSettingsScreen()
        }
    }

    /**
     * Shares the "showShareEvent" tag with ShowShareEventCommand but uses OneExecution, so the
     * share launcher is delivered once and never replayed as state.
     */
    inner class ShowShareEvent1Command(val shareEvent: ShareEventPreviewLauncher) : ViewCommand<EventBookingResultView>("showShareEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.showShareEvent(shareEvent)
        }
    }

    /**
     * Under AddToEndSingle, a newer showSponsoredPromotionView call replaces the older queued one,
     * so a reattaching view receives only the latest promotion data.
     */
    inner class ShowSponsoredPromotionViewCommand(val sponsoredPromotionViewData: SponsoredPromotionViewDataModel) : ViewCommand<EventBookingResultView>("showSponsoredPromotionView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.showSponsoredPromotionView(sponsoredPromotionViewData)
        }
    }

    inner class ShowShareEventCommand(val canShare: Boolean) : ViewCommand<EventBookingResultView>("showShareEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.showShareEvent(canShare)
        }
    }

    /**
     * Example: with no view attached, showEvent(true, 2) followed by showEvent(false, 3) leaves
     * only the second command in state. On attach, the view receives showEvent(false, 3) just
     * once.
     */
    inner class ShowEventCommand(val isCalendarEnable: Boolean, val placesBooked: Int) : ViewCommand<EventBookingResultView>("showEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventBookingResultView) {
            mvpView.showEvent(isCalendarEnable, placesBooked)
        }
    }
}
