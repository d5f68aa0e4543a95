/*
 * Sits between the presenter and any attached EventBookingTimeView. Every interface call is
 * wrapped in a command object, recorded in the Moxy command queue, and then forwarded to each view
 * attached at that moment. Recording happens before the hasNotView check, so a call made while no
 * view is attached stays queued. Moxy replays it through the command's apply when a view attaches.
 * Each command's strategy sets how long it stays queued: AddToEndSingle keeps only the latest of
 * its kind as screen state, while OneExecution drops the command once it has been delivered.
 */
package com.talbebex.android.ui.screens.events.booking.time

import androidx.annotation.NonNull
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy looks this class up by the generated "$$State" name
class `EventBookingTimeView$$State` : MvpViewState<EventBookingTimeView>(),EventBookingTimeView {

    /**
     * Queued with AddToEndSingleStrategy, so a later showEvent replaces an earlier queued one and
     * a view that attaches later receives only the most recent event.
     */
    override fun showEvent(event: EventDataModel) {
        val command = ShowEventCommand( event)
        // Recorded first, even with no view attached, so the call survives until a view attaches;
        // doing this after the check would lose calls made while the screen is detached.
        viewCommands!!.beforeApply(command)

        // Returning here also skips afterApply, which would otherwise drop a one-shot command from
        // the queue before any view had seen it.
        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showEvent( event)
        }

        // Lets the strategy react to delivery: OneExecution commands are removed at this point,
        // while AddToEndSingle ones stay for views that attach later.
        viewCommands!!.afterApply(command)
    }

    /**
     * Used by Moxy to replay the call through apply on a newly attached view while the command is
     * still queued.
     */
    inner class ShowEventCommand(@NonNull val event: EventDataModel) :
        ViewCommand<EventBookingTimeView>("showEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(@NonNull mvpView: EventBookingTimeView) {
            mvpView.showEvent( event)
        }
    }

    /**
     * One-shot: the time goes to the views attached now, or is held until the next attach, and is
     * then dropped, so a view attaching afterwards does not receive it a second time.
     */
    override fun selectTime(timeInMilis: Long) {
        val command = SelectTimeCommand( timeInMilis)
        viewCommands!!.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.selectTime( timeInMilis)
        }

        viewCommands!!.afterApply(command)
    }

    inner class SelectTimeCommand(@NonNull val timeInMilis : Long) :
        ViewCommand<EventBookingTimeView>("selectTime", OneExecutionStateStrategy::class.java) {
        override fun apply(@NonNull mvpView: EventBookingTimeView) {
            mvpView.selectTime( timeInMilis)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands!!.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.closeKeyboard()
        }

        viewCommands!!.afterApply(command)
    }

    inner class CloseKeyboardCommand() :
        ViewCommand<EventBookingTimeView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(@NonNull mvpView: EventBookingTimeView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Popups are one-shot, so a popup requested while no view was attached appears once on the
     * next attach and not again.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands!!.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showSimplePopup( defaultPopupPreviewLauncher)
        }

        viewCommands!!.afterApply(command)
    }

    inner class ShowSimplePopupCommand(@NonNull val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<EventBookingTimeView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(@NonNull mvpView: EventBookingTimeView) {
            mvpView.showSimplePopup( defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands!!.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showErrorPopup( defaultPopupPreviewLauncher)
        }

        viewCommands!!.afterApply(command)
    }

    inner class ShowErrorPopupCommand(@NonNull val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<EventBookingTimeView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(@NonNull mvpView: EventBookingTimeView) {
            mvpView.showErrorPopup( defaultPopupPreviewLauncher)
        }
    }

    /**
     * All six arguments are captured in the command, so a delayed replay shows the same popup with
     * the same request code.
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
        viewCommands!!.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showConfirmationPopup( title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands!!.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(@NonNull val title: String, @NonNull val message: String,
                                             @NonNull val positive: String, @NonNull val negative: String,
                                             @NonNull val requestCode: Int,
                                             @NonNull val actionColorOnNegative: Boolean) :
        ViewCommand<EventBookingTimeView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(@NonNull mvpView: EventBookingTimeView) {
            mvpView.showConfirmationPopup( title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    /**
     * Example: a showToast call with no view attached stays queued; when a view attaches, Moxy
     * applies it once and removes it, so the toast appears exactly once.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands!!.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showToast( message)
        }

        viewCommands!!.afterApply(command)
    }

    inner class ShowToastCommand(@NonNull val message: String) :
        ViewCommand<EventBookingTimeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(@NonNull mvpView: EventBookingTimeView) {
            mvpView.showToast( message)
        }
    }

    /**
     * The vararg arrives as an array and is stored in the command. It is spread back with * so the
     * view receives the same permission list on replay, and an empty list passes through as an
     * empty array.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands!!.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showPermissionsPopup( request, *permissions)
        }

        viewCommands!!.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand(val request : Int, val permissions : Array<out String>) :
        ViewCommand<EventBookingTimeView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(@NonNull mvpView: EventBookingTimeView) {
            mvpView.showPermissionsPopup( request, *permissions)
        }
    }

    override fun showWebViewSimplePopup(@NonNull url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands!!.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showWebViewSimplePopup(url)
        }

        viewCommands!!.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(@NonNull val url: String) :
        ViewCommand<EventBookingTimeView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java){
        override fun apply(@NonNull mvpView: EventBookingTimeView) {
            mvpView.showWebViewSimplePopup( url)
        }
    }

    /**
     * Example: showProgress(true) followed by showProgress(false) while detached leaves only
     * showProgress(false) queued, so a newly attached view starts with progress hidden.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands!!.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showProgress( show)
        }

        viewCommands!!.afterApply(command)
    }

    /**
     * Unlike the other BaseView commands here, this one stays queued after delivery, so the
     * progress state is restored on every attach.
     */
    inner class ShowProgressCommand(@NonNull val show: Boolean) :
        ViewCommand<EventBookingTimeView>("showProgress", AddToEndSingleStrategy::class.java){
        override fun apply(@NonNull mvpView: EventBookingTimeView) {
            mvpView.showProgress( show)
        }
    }

}
