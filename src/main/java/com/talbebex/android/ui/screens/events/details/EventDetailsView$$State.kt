/*
 * Queues and forwards every EventDetailsView call for a Moxy presenter, so screen state survives
 * the view detaching and reattaching. Each override wraps its arguments in an inner command
 * object. It lets viewCommands apply that command's strategy, calls the same method on each
 * attached view, and then lets the strategy finish. Commands built on AddToEndSingleStrategy stay
 * queued, one per kind, and are replayed to a view that attaches later. Commands built on
 * OneExecutionStateStrategy are dropped once they have run. Every override follows the same order:
 * beforeApply, then the view loop, then afterApply.
 */
package com.talbebex.android.ui.screens.events.details

import android.content.Intent
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.events.edit_popup.EventActionsPreviewLauncher
import com.talbebex.android.ui.screens.events.manage.EventManageAttandancePreviewLauncher
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.packages.list.EventPackagesPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements EventDetailsView itself, so a presenter calls it exactly as it would call the real
 * screen. The views set and the viewCommands queue are inherited from MvpViewState and are shared
 * by every method below.
 */
class `EventDetailsView$$State` :
    MvpViewState<EventDetailsView>(),
    EventDetailsView {
    override fun showTitle(
        title: String,
        rightActionText: String?,
    ) {
        // The command captures the arguments so the call can be repeated later without the
        // presenter. For example, showTitle("Yoga", null) builds a ShowTitleCommand holding "Yoga"
        // and null.
        val command = ShowTitleCommand(title, rightActionText)
        // beforeApply runs the command's strategy on the queue before any view is touched. Under
        // AddToEndSingleStrategy it drops an earlier ShowTitleCommand and appends this one, so
        // only the newest title is kept for replay.
        viewCommands.beforeApply(command)

        // With no attached view the method stops after queuing the command, and afterApply is
        // never reached. Nothing is removed from the queue yet, and the queued command is what a
        // later view receives.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly here; the queue matters only for views that attach
        // afterwards.
        for (view in views) {
            view.showTitle(title, rightActionText)
        }
        // afterApply lets the strategy act after delivery. AddToEndSingleStrategy leaves the
        // command queued for replay, while OneExecutionStateStrategy removes it at this point.
        viewCommands.afterApply(command)
    }

    override fun showEventDetails(
        event: EventDataModel,
        showConsolidatedEvents: Boolean,
    ) {
        // Both values live in one command, so a replayed view gets the same event with the same
        // consolidated flag. A newer call replaces the older command as a whole, never just one of
        // its two values.
        val command = ShowEventDetailsCommand(event, showConsolidatedEvents)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEventDetails(event, showConsolidatedEvents)
        }
        viewCommands.afterApply(command)
    }

    override fun showPrivacyBtn(show: Boolean) {
        // Only the last value is replayed. showPrivacyBtn(true) followed by showPrivacyBtn(false)
        // leaves just the false command queued, so a view attaching later hides the button.
        val command = ShowPrivacyBtnCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPrivacyBtn(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showAvailablePackage(show: Boolean) {
        // This flag and showCanBookWithPackage are separate command classes, so each keeps its own
        // latest value and neither call replaces the other in the queue.
        val command = ShowAvailablePackageCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAvailablePackage(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showFetchingProgress(show: Boolean) {
        // Progress flags are replayed as well. A view attaching while a fetch is running receives
        // showFetchingProgress(true), until a later false call replaces that command.
        val command = ShowFetchingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFetchingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showHostDetails(hostProfileDataModel: UserProfileDataModel) {
        val command = ShowHostDetailsCommand(hostProfileDataModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showHostDetails(hostProfileDataModel)
        }
        viewCommands.afterApply(command)
    }

    override fun showProviderDetails(providerProfileDataModel: ProviderProfileDataModel) {
        // Host details and provider details use different command classes, so both can sit in the
        // queue at once, and both are replayed in the order they were last issued.
        val command = ShowProviderDetailsCommand(providerProfileDataModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProviderDetails(providerProfileDataModel)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlternativeEvents(
        parentEventId: Long,
        alternativeEvents: List<EventDataModel>,
    ) {
        // The command stores the list reference as given, with no copy made here. parentEventId
        // and the list are replaced together by the next call.
        val command = ShowAlternativeEventsCommand(parentEventId, alternativeEvents)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlternativeEvents(parentEventId, alternativeEvents)
        }
        viewCommands.afterApply(command)
    }

    override fun showAvailableTimeSlots(events: List<EventDataModel>) {
        // The slot list is kept for replay, unlike showTimeSlotsDialog further down, which is
        // one-shot.
        val command = ShowAvailableTimeSlotsCommand(events)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAvailableTimeSlots(events)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlternativeEventsProgress(show: Boolean) {
        // Progress and row visibility for alternative events are distinct command kinds. For
        // example, showAlternativeEventsRow(false) does not remove a queued
        // ShowAlternativeEventsCommand, and a reattached view receives both.
        val command = ShowAlternativeEventsProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlternativeEventsProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlternativeEventsRow(show: Boolean) {
        val command = ShowAlternativeEventsRowCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlternativeEventsRow(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showEventActionsBtns(
        eventDataModel: EventDataModel?,
        inProgress: Boolean,
        showConsolidatedEvents: Boolean,
    ) {
        // eventDataModel may be null; it is stored and replayed as null. All three values replace
        // an earlier ShowEventActionsBtnsCommand together.
        val command = ShowEventActionsBtnsCommand(eventDataModel, inProgress, showConsolidatedEvents)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEventActionsBtns(eventDataModel, inProgress, showConsolidatedEvents)
        }
        viewCommands.afterApply(command)
    }

    override fun showEventMenu(show: Boolean) {
        val command = ShowEventMenuCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEventMenu(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showCourse(course: CourseDataModel) {
        // The course object stays referenced by the queued command until a newer showCourse call
        // replaces it.
        val command = ShowCourseCommand(course)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCourse(course)
        }
        viewCommands.afterApply(command)
    }

    override fun showCanBookWithPackage(show: Boolean) {
        val command = ShowCanBookWithPackageCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCanBookWithPackage(show)
        }
        viewCommands.afterApply(command)
    }

    override fun scrollToTop() {
        // Carries no data but still uses AddToEndSingleStrategy. Once called, it stays queued, so
        // each view attaching later is scrolled to the top again on replay.
        val command = ScrollToTopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.scrollToTop()
        }
        viewCommands.afterApply(command)
    }

    override fun showPrivacySettingsScreen() {
        // From here on, the navigation-style calls are one-shot. If no view is attached, the early
        // return leaves the command queued. The next view to attach runs it once, and it is then
        // removed.
        val command = ShowPrivacySettingsScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPrivacySettingsScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun showEventDetailsAlternative(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        // The launcher object is held in the command until a view has received it. With a view
        // attached, it is dropped in afterApply right after the loop.
        val command = ShowEventDetailsAlternativeCommand(eventDetailsPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEventDetailsAlternative(eventDetailsPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showShareScreen(sharePreviewLauncher: ShareEventPreviewLauncher) {
        val command = ShowShareScreenCommand(sharePreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showShareScreen(sharePreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showEditScreen(
        editActionPreviewLauncher: EventActionsPreviewLauncher,
        request: Int,
    ) {
        // request is stored beside the launcher, so a delayed delivery uses the same value the
        // presenter passed.
        val command = ShowEditScreenCommand(editActionPreviewLauncher, request)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEditScreen(editActionPreviewLauncher, request)
        }
        viewCommands.afterApply(command)
    }

    override fun showUpdateEventScreen(preview: CreateEventBusinessPreviewLauncher) {
        val command = ShowUpdateEventScreenCommand(preview)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUpdateEventScreen(preview)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDetails(preview: ConversationPreviewLauncher) {
        val command = ShowMessageDetailsCommand(preview)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageDetails(preview)
        }
        viewCommands.afterApply(command)
    }

    override fun showManageAttandanceScreen(eventManageAttandancePreviewLauncher: EventManageAttandancePreviewLauncher) {
        // Like the other screen-launching calls, this is not replayed, so reattaching does not
        // open the attendance screen again.
        val command = ShowManageAttandanceScreenCommand(eventManageAttandancePreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showManageAttandanceScreen(eventManageAttandancePreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showEventPackages(packagesPreviewLauncher: EventPackagesPreviewLauncher) {
        val command = ShowEventPackagesCommand(packagesPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEventPackages(packagesPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showCourseScreen(courseDetailsLauncher: ProviderCourseDetailsLauncher) {
        val command = ShowCourseScreenCommand(courseDetailsLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCourseScreen(courseDetailsLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun shareOnlineUrl(intent: Intent) {
        val command = ShareOnlineUrlCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.shareOnlineUrl(intent)
        }
        viewCommands.afterApply(command)
    }

    override fun closeWithResult(result: Int) {
        // A closeWithResult issued while detached is not lost: it waits in the queue, closes the
        // first view to attach, and is then removed.
        val command = CloseWithResultCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeWithResult(result)
        }
        viewCommands.afterApply(command)
    }

    override fun showBookedEventDetails(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        // Takes the same launcher type as showEventDetailsAlternative but uses a separate command
        // class, so the two are queued and removed independently.
        val command = ShowBookedEventDetailsCommand(eventDetailsPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBookedEventDetails(eventDetailsPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showShareOptions(eventDataModel: EventDataModel) {
        val command = ShowShareOptionsCommand(eventDataModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showShareOptions(eventDataModel)
        }
        viewCommands.afterApply(command)
    }

    override fun showTimeSlotsDialog() {
        // Has no arguments; the dialog is shown once per call, and a call made while detached
        // opens it on the next attach only.
        val command = ShowTimeSlotsDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTimeSlotsDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showTimeSlotSelectDialog(onSelect: (EventDataModel) -> Unit) {
        // The lambda is held by the command until delivery, so everything it captures stays
        // reachable while it waits in the queue.
        val command = ShowTimeSlotSelectDialogCommand(onSelect)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTimeSlotSelectDialog(onSelect)
        }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        // closeKeyboard, showToast, the popup calls, showWebViewSimplePopup and showProgress are
        // not declared in EventDetailsView, so they arrive through BaseView or ProgressView. Their
        // strategy is whatever their command class below passes.
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean,
    ) {
        // title, message, positive and negative are all String, so a reordering here would still
        // compile. The order must match the interface by hand, both here and in the command's
        // apply.
        val command =
            ShowConfirmationPopupCommand(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative,
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        // ShowToastCommand is one-shot, so a toast sent with no view attached is shown once by the
        // next view to attach, then discarded.
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The vararg arrives as an array and is stored in the command. It is spread back into the
     * call, so views get the same strings in the same order.
     */
    override fun showPermissionsPopup(
        request: Int,
        vararg permissions: String,
    ) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        // The url string stays in the queue only until one delivery has happened.
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress(show: Boolean) {
        // Among the inherited calls handled here, only showProgress uses AddToEndSingleStrategy,
        // so its latest state is replayed on reattach.
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments as vals, and apply repeats the same call on
     * whichever view the queue hands it. The first constructor argument is the command's tag, and
     * the second is the strategy class viewCommands uses for it.
     */
    inner class ShowEventDetailsCommand(
        val event: EventDataModel,
        val showConsolidatedEvents: Boolean,
    ) : ViewCommand<EventDetailsView>("showEventDetails", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showEventDetails(event, showConsolidatedEvents)
        }
    }

    inner class ShowTitleCommand(
        val title: String,
        val rightActionText: String?,
    ) : ViewCommand<EventDetailsView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showTitle(title, rightActionText)
        }
    }

    inner class ShowPrivacyBtnCommand(
        val show: Boolean,
    ) : ViewCommand<EventDetailsView>("showPrivacyBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showPrivacyBtn(show)
        }
    }

    inner class ShowAvailablePackageCommand(
        val show: Boolean,
    ) : ViewCommand<EventDetailsView>("showAvailablePackage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showAvailablePackage(show)
        }
    }

    inner class ShowFetchingProgressCommand(
        val show: Boolean,
    ) : ViewCommand<EventDetailsView>("showFetchingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showFetchingProgress(show)
        }
    }

    inner class ShowHostDetailsCommand(
        val hostProfileDataModel: UserProfileDataModel,
    ) : ViewCommand<EventDetailsView>("showHostDetails", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showHostDetails(hostProfileDataModel)
        }
    }

    inner class ShowProviderDetailsCommand(
        val providerProfileDataModel: ProviderProfileDataModel,
    ) : ViewCommand<EventDetailsView>("showProviderDetails", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showProviderDetails(providerProfileDataModel)
        }
    }

    inner class ShowAlternativeEventsCommand(
        val parentEventId: Long,
        val alternativeEvents: List<EventDataModel>,
    ) : ViewCommand<EventDetailsView>("showAlternativeEvents", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showAlternativeEvents(parentEventId, alternativeEvents)
        }
    }

    inner class ShowAvailableTimeSlotsCommand(
        val events: List<EventDataModel>,
    ) : ViewCommand<EventDetailsView>("showAvailableTimeSlots", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showAvailableTimeSlots(events)
        }
    }

    inner class ShowAlternativeEventsProgressCommand(
        val show: Boolean,
    ) : ViewCommand<EventDetailsView>("showAlternativeEventsProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showAlternativeEventsProgress(show)
        }
    }

    inner class ShowAlternativeEventsRowCommand(
        val show: Boolean,
    ) : ViewCommand<EventDetailsView>("showAlternativeEventsRow", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showAlternativeEventsRow(show)
        }
    }

    /**
     * The nullable field mirrors the interface parameter, so a null event survives the round trip
     * through the queue unchanged.
     */
    inner class ShowEventActionsBtnsCommand(
        val eventDataModel: EventDataModel?,
        val inProgress: Boolean,
        val showConsolidatedEvents: Boolean,
    ) : ViewCommand<EventDetailsView>("showEventActionsBtns", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showEventActionsBtns(eventDataModel, inProgress, showConsolidatedEvents)
        }
    }

    inner class ShowEventMenuCommand(
        val show: Boolean,
    ) : ViewCommand<EventDetailsView>("showEventMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showEventMenu(show)
        }
    }

    inner class ShowCourseCommand(
        val course: CourseDataModel,
    ) : ViewCommand<EventDetailsView>("showCourse", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showCourse(course)
        }
    }

    inner class ShowCanBookWithPackageCommand(
        val show: Boolean,
    ) : ViewCommand<EventDetailsView>("showCanBookWithPackage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showCanBookWithPackage(show)
        }
    }

    /**
     * Has no fields, so all instances are alike. AddToEndSingleStrategy still keeps at most one of
     * them queued.
     */
    inner class ScrollToTopCommand : ViewCommand<EventDetailsView>("scrollToTop", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.scrollToTop()
        }
    }

    /**
     * Removed from the queue once it is applied, like the one-shot commands below.
     */
    inner class ShowPrivacySettingsScreenCommand :
        ViewCommand<EventDetailsView>("showPrivacySettingsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showPrivacySettingsScreen()
        }
    }

    /**
     * Using AddToEndSingleStrategy here instead would reopen the alternative event screen every
     * time the view reattaches.
     */
    inner class ShowEventDetailsAlternativeCommand(
        val eventDetailsPreviewLauncher: EventDetailsPreviewLauncher,
    ) : ViewCommand<EventDetailsView>("showEventDetailsAlternative", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showEventDetailsAlternative(eventDetailsPreviewLauncher)
        }
    }

    inner class ShowShareScreenCommand(
        val sharePreviewLauncher: ShareEventPreviewLauncher,
    ) : ViewCommand<EventDetailsView>("showShareScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showShareScreen(sharePreviewLauncher)
        }
    }

    inner class ShowEditScreenCommand(
        val editActionPreviewLauncher: EventActionsPreviewLauncher,
        val request: Int,
    ) : ViewCommand<EventDetailsView>("showEditScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showEditScreen(editActionPreviewLauncher, request)
        }
    }

    inner class ShowUpdateEventScreenCommand(
        val preview: CreateEventBusinessPreviewLauncher,
    ) : ViewCommand<EventDetailsView>("showUpdateEventScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showUpdateEventScreen(preview)
        }
    }

    inner class ShowMessageDetailsCommand(
        val preview: ConversationPreviewLauncher,
    ) : ViewCommand<EventDetailsView>("showMessageDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showMessageDetails(preview)
        }
    }

    inner class ShowManageAttandanceScreenCommand(
        val eventManageAttandancePreviewLauncher: EventManageAttandancePreviewLauncher,
    ) : ViewCommand<EventDetailsView>("showManageAttandanceScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showManageAttandanceScreen(eventManageAttandancePreviewLauncher)
        }
    }

    inner class ShowEventPackagesCommand(
        val packagesPreviewLauncher: EventPackagesPreviewLauncher,
    ) : ViewCommand<EventDetailsView>("showEventPackages", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showEventPackages(packagesPreviewLauncher)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so it is removed once applied and does not reach a
     * later-attaching view again.
     */
    inner class ShowCourseScreenCommand(
        val courseDetailsLauncher: ProviderCourseDetailsLauncher,
    ) : ViewCommand<EventDetailsView>("showCourseScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showCourseScreen(courseDetailsLauncher)
        }
    }

    /**
     * The Intent object stays in the queue only until one view has received it.
     */
    inner class ShareOnlineUrlCommand(
        val intent: Intent,
    ) : ViewCommand<EventDetailsView>("shareOnlineUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.shareOnlineUrl(intent)
        }
    }

    /**
     * result is replayed exactly once, to the first view that receives the command.
     */
    inner class CloseWithResultCommand(
        val result: Int,
    ) : ViewCommand<EventDetailsView>("closeWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.closeWithResult(result)
        }
    }

    inner class ShowBookedEventDetailsCommand(
        val eventDetailsPreviewLauncher: EventDetailsPreviewLauncher,
    ) : ViewCommand<EventDetailsView>("showBookedEventDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showBookedEventDetails(eventDetailsPreviewLauncher)
        }
    }

    inner class ShowShareOptionsCommand(
        val eventDataModel: EventDataModel,
    ) : ViewCommand<EventDetailsView>("showShareOptions", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showShareOptions(eventDataModel)
        }
    }

    inner class ShowTimeSlotsDialogCommand :
        ViewCommand<EventDetailsView>("showTimeSlotsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showTimeSlotsDialog()
        }
    }

    /**
     * The callback is a field like any other argument and is handed to the view unchanged in
     * apply.
     */
    inner class ShowTimeSlotSelectDialogCommand(
        val onSelect: (EventDataModel) -> Unit,
    ) : ViewCommand<EventDetailsView>("showTimeSlotSelectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showTimeSlotSelectDialog(onSelect)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<EventDetailsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher,
    ) : ViewCommand<EventDetailsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher,
    ) : ViewCommand<EventDetailsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * apply passes the six stored values in declaration order, which must stay aligned with the
     * showConfirmationPopup signature.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean,
    ) : ViewCommand<EventDetailsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showConfirmationPopup(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative,
            )
        }
    }

    inner class ShowToastCommand(
        val message: String,
    ) : ViewCommand<EventDetailsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Array<out String> is the type a String vararg parameter has inside the function, so the
     * array is stored without conversion and spread again in apply.
     */
    inner class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: Array<out String>,
    ) : ViewCommand<EventDetailsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowWebViewSimplePopupCommand(
        val url: String,
    ) : ViewCommand<EventDetailsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    inner class ShowProgressCommand(
        val show: Boolean,
    ) : ViewCommand<EventDetailsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventDetailsView) {
            mvpView.showProgress(show)
        }
    }
}
