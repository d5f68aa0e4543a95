/*
 * Records each ProMenuView call as a command object and forwards it to the attached views, so a
 * presenter can call the view even when no screen is attached. Each override follows the same
 * steps. It builds its command and passes it to viewCommands.beforeApply so the strategy can queue
 * it. It returns early if no view is attached. Otherwise it calls the same method on every
 * attached view and then runs afterApply. Queued commands are replayed into a view when Moxy
 * attaches it. Screen and button state use AddToEndSingleStrategy, while toasts, popups,
 * permission requests and keyboard closing use OneExecutionStateStrategy.
 */
package com.talbebex.android.ui.screens.feed.pro

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.events.create.additionals.business_picker.CreateEventBussinessPickerPreviewLauncher
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the ProMenuView that presenters talk to. The views set and the viewCommands queue come
 * from MvpViewState and are shared by every override below, each of which keeps the same four-step
 * order.
 */
class `ProMenuView$$State` : MvpViewState<ProMenuView>(), ProMenuView {
    override fun showPostBtn(show: Boolean) {
        val command = ShowPostBtnCommand(show)
        // The strategy must see the command before delivery. Under AddToEndSingleStrategy any
        // earlier ShowPostBtnCommand is dropped and this one is appended, so calling
        // showPostBtn(true) and then showPostBtn(false) while detached leaves only the false
        // command to replay.
        viewCommands.beforeApply(command)
        // With no view attached the command lives only in the queue and afterApply is skipped.
        // That skip is what lets one-execution commands such as toasts wait for the next attach
        // instead of being lost.
        if (hasNotView()) return
        // Attached views get the call directly with the same argument; the queued command matters
        // only for views that attach later.
        for (view in views) view.showPostBtn(show)
        // Under AddToEndSingleStrategy this leaves the command queued for replay; under
        // OneExecutionStateStrategy this is the step that removes it, so it is delivered only
        // once.
        viewCommands.afterApply(command)
    }

    override fun showCreateEventBtn(show: Boolean) {
        val command = ShowCreateEventBtnCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showCreateEventBtn(show)
        viewCommands.afterApply(command)
    }

    override fun showIsCalendarSynced(show: Boolean) {
        val command = ShowIsCalendarSyncedCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showIsCalendarSynced(show)
        viewCommands.afterApply(command)
    }

    /**
     * The queued command keeps this EventDataModel until a later showNextEvent replaces it, so a
     * re-attached view is shown the latest event passed here.
     */
    override fun showNextEvent(item: EventDataModel) {
        val command = ShowNextEventCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNextEvent(item)
        viewCommands.afterApply(command)
    }

    /**
     * Navigation calls without arguments are also queued under AddToEndSingleStrategy, so a view
     * attached later receives showSearchScreen again from the replay.
     */
    override fun showSearchScreen() {
        val command = ShowSearchScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSearchScreen()
        viewCommands.afterApply(command)
    }

    override fun onProHintClicked() {
        val command = OnProHintClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onProHintClicked()
        viewCommands.afterApply(command)
    }

    override fun showInviteFriendsScreen() {
        val command = ShowInviteFriendsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInviteFriendsScreen()
        viewCommands.afterApply(command)
    }

    override fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        val command = ShowEventDetailsScreenCommand(eventDetailsPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showEventDetailsScreen(eventDetailsPreviewLauncher)
        viewCommands.afterApply(command)
    }

    override fun onCalendarClicked() {
        val command = OnCalendarClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onCalendarClicked()
        viewCommands.afterApply(command)
    }

    /**
     * This call and showPostGymPickerScreen take the same launcher type but use different command
     * classes, so the single-entry rule never lets one replace the other in the queue.
     */
    override fun showCreateBussinessPicker(createEventBussinessPickerPreviewLauncher: CreateEventBussinessPickerPreviewLauncher) {
        val command = ShowCreateBussinessPickerCommand(createEventBussinessPickerPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showCreateBussinessPicker(createEventBussinessPickerPreviewLauncher)
        viewCommands.afterApply(command)
    }

    override fun showCreateBusinessEvent(createEventBusinessPreviewLauncher: CreateEventBusinessPreviewLauncher) {
        val command = ShowCreateBusinessEventCommand(createEventBusinessPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showCreateBusinessEvent(createEventBusinessPreviewLauncher)
        viewCommands.afterApply(command)
    }

    override fun showPostGymPickerScreen(createEventBussinessPickerPreviewLauncher: CreateEventBussinessPickerPreviewLauncher) {
        val command = ShowPostGymPickerScreenCommand(createEventBussinessPickerPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPostGymPickerScreen(createEventBussinessPickerPreviewLauncher)
        viewCommands.afterApply(command)
    }

    override fun showPostScreen(shareGymFollowersPreviewLauncher: ShareProviderFollowersPreviewLauncher) {
        val command = ShowPostScreenCommand(shareGymFollowersPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPostScreen(shareGymFollowersPreviewLauncher)
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.closeKeyboard()
        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSimplePopup(defaultPopupPreviewLauncher)
        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorPopup(defaultPopupPreviewLauncher)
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
        // All six arguments are copied into the command so that a view attached later gets an
        // identical popup; requestCode is passed through unchanged.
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
        for (view in views) view.showConfirmationPopup(
            title,
            message,
            positive,
            negative,
            requestCode,
            actionColorOnNegative
        )
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showToast(message)
        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives here as an array and is stored as is; the delivery below must spread
        // it again with * because showPermissionsPopup takes separate vararg elements, not one
        // array.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPermissionsPopup(request, *permissions)
        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showWebViewSimplePopup(url)
        viewCommands.afterApply(command)
    }

    /**
     * Carries the url for a single delivery; once it has run on a view, afterApply drops it, so a
     * re-attached view does not open the page again.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<ProMenuView>(
        "showWebViewSimplePopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ProMenuView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * apply spreads the stored array back into vararg form, the same way the direct call in
     * showPermissionsPopup does.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<ProMenuView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) =
            mvpView.showPermissionsPopup(request, *permissions)
    }

    /**
     * Unlike AddToEndSingle commands, repeated toasts are not collapsed: showToast("a") and
     * showToast("b") made while detached are both queued, shown in that order on attach, then
     * removed.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<ProMenuView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) = mvpView.showToast(message)
    }

    /**
     * Holds every popup argument as a field so that a replay after attach reproduces the call
     * exactly, including requestCode and the actionColorOnNegative flag.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<ProMenuView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) {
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

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<ProMenuView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) =
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<ProMenuView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) =
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
    }

    /**
     * Has no fields; closing the keyboard is a one-shot action, so the command is not kept once a
     * view has run it.
     */
    inner class CloseKeyboardCommand :
        ViewCommand<ProMenuView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) = mvpView.closeKeyboard()
    }

    /**
     * The commands from here on use AddToEndSingleStrategy. At most one instance of each command
     * class, the newest, stays queued, and it is replayed to every view that attaches until a
     * later call replaces it.
     */
    inner class ShowPostScreenCommand(val shareGymFollowersPreviewLauncher: ShareProviderFollowersPreviewLauncher) :
        ViewCommand<ProMenuView>("showPostScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) =
            mvpView.showPostScreen(shareGymFollowersPreviewLauncher)
    }

    inner class ShowPostGymPickerScreenCommand(val createEventBussinessPickerPreviewLauncher: CreateEventBussinessPickerPreviewLauncher) :
        ViewCommand<ProMenuView>("showPostGymPickerScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) =
            mvpView.showPostGymPickerScreen(createEventBussinessPickerPreviewLauncher)
    }


    inner class ShowCreateBusinessEventCommand(val createEventBusinessPreviewLauncher: CreateEventBusinessPreviewLauncher) :
        ViewCommand<ProMenuView>("showCreateBusinessEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) =
            mvpView.showCreateBusinessEvent(createEventBusinessPreviewLauncher)
    }

    inner class ShowCreateBussinessPickerCommand(val createEventBussinessPickerPreviewLauncher: CreateEventBussinessPickerPreviewLauncher) :
        ViewCommand<ProMenuView>("showCreateBussinessPicker", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) =
            mvpView.showCreateBussinessPicker(createEventBussinessPickerPreviewLauncher)
    }

    /**
     * Click callbacks routed through the view state are stored like screen state, so
     * onCalendarClicked is delivered again to a view attached after the call.
     */
    inner class OnCalendarClickedCommand :
        ViewCommand<ProMenuView>("onCalendarClicked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) = mvpView.onCalendarClicked()
    }

    inner class ShowEventDetailsScreenCommand(val eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) :
        ViewCommand<ProMenuView>("showEventDetailsScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) =
            mvpView.showEventDetailsScreen(eventDetailsPreviewLauncher)
    }

    inner class ShowInviteFriendsScreenCommand :
        ViewCommand<ProMenuView>("showInviteFriendsScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) = mvpView.showInviteFriendsScreen()
    }

    inner class OnProHintClickedCommand :
        ViewCommand<ProMenuView>("onProHintClicked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) = mvpView.onProHintClicked()
    }

    inner class ShowSearchScreenCommand :
        ViewCommand<ProMenuView>("showSearchScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) = mvpView.showSearchScreen()
    }

    /**
     * Only the latest event is kept, because queuing this command removes any earlier
     * ShowNextEventCommand.
     */
    inner class ShowNextEventCommand(val item: EventDataModel) :
        ViewCommand<ProMenuView>("showNextEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) = mvpView.showNextEvent(item)
    }

    inner class ShowIsCalendarSyncedCommand(val show: Boolean) :
        ViewCommand<ProMenuView>("showIsCalendarSynced", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) = mvpView.showIsCalendarSynced(show)
    }

    inner class ShowCreateEventBtnCommand(val show: Boolean) :
        ViewCommand<ProMenuView>("showCreateEventBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) = mvpView.showCreateEventBtn(show)
    }

    /**
     * Button visibility commands hold just the flag; with one entry per class, the replayed state
     * reflects the last value set.
     */
    inner class ShowPostBtnCommand(val show: Boolean) :
        ViewCommand<ProMenuView>("showPostBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProMenuView) = mvpView.showPostBtn(show)
    }

}
