/*
 * Records each call made on the feed item details view and passes it on to the attached views, so
 * a presenter can call it whether or not a screen is attached. Each method wraps its arguments in
 * a matching inner command and queues it through the inherited viewCommands with beforeApply. It
 * then calls the same method on every view in views and reports back through afterApply. The
 * command's strategy decides what stays queued: AddToEndSingle keeps the latest call of its kind
 * for replay, and OneExecution keeps a call only until it has run once. Moxy replays the queue
 * through each command's apply when a view attaches.
 */
package com.talbebex.android.ui.screens.feed.details

import com.talbebex.android.domain.data_models.FeedCommentDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.ui.screens.events.calendar.ProviderCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher
import com.talbebex.android.ui.screens.share.ShareProviderPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by this exact class name
class `FeedItemDetailsView$$State` : MvpViewState<FeedItemDetailsView>(), FeedItemDetailsView {

    /**
     * One-shot command holding the url. With OneExecutionStateStrategy it stays queued only until
     * a view has received it once, so a view attached later does not get it again.
     */
    inner class ShowWebViewSimplePopupCommand(@JvmField val url: String) : ViewCommand<FeedItemDetailsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        /**
         * The queue calls this when it replays commands to a newly attached view. It repeats the
         * call that showWebViewSimplePopup makes directly on the views.
         */
        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Keeps the vararg as an array of String. apply spreads it back with *, so the view gets a
     * normal vararg call: request 5 with two permissions arrives as showPermissionsPopup(5, p1,
     * p2).
     */
    inner class ShowPermissionsPopupCommand(@JvmField val request: Int, @JvmField val permissions: Array<out String>) : ViewCommand<FeedItemDetailsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * If showToast is called while no view is attached, this command waits in the queue. It is
     * delivered once on the next attach and is then removed.
     */
    inner class ShowToastCommand(@JvmField val message: String) : ViewCommand<FeedItemDetailsView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Carries all six popup arguments in the order the view method declares them. requestCode and
     * actionColorOnNegative are passed through unchanged.
     */
    inner class ShowConfirmationPopupCommand(@JvmField val title: String, @JvmField val message: String, @JvmField val positive: String, @JvmField val negative: String, @JvmField val requestCode: Int, @JvmField val actionColorOnNegative: Boolean) : ViewCommand<FeedItemDetailsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    /**
     * The error popup and the simple popup take the same launcher type but use separate command
     * classes, so the queue tracks them apart.
     */
    inner class ShowErrorPopupCommand(@JvmField val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<FeedItemDetailsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(@JvmField val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<FeedItemDetailsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * This command has no fields. Every closeKeyboard call queues a new instance, and each
     * instance is removed after one delivery.
     */
    inner class CloseKeyboardCommand : ViewCommand<FeedItemDetailsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowCommentsActionSheetCommand(@JvmField val request: Int) : ViewCommand<FeedItemDetailsView>("showCommentsActionSheet", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showCommentsActionSheet(request)
        }
    }

    /**
     * The launcher may be null. The null is stored and forwarded as it is, with no check.
     */
    inner class ShowGymCalendarCommand(@JvmField val calendarEventsPreviewLauncher: ProviderCalendarEventsPreviewLauncher?) : ViewCommand<FeedItemDetailsView>("showGymCalendar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showGymCalendar(calendarEventsPreviewLauncher)
        }
    }

    inner class ShowShareGymCommand(@JvmField val shareGym: ShareProviderPreviewLauncher?) : ViewCommand<FeedItemDetailsView>("showShareGym", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showShareGym(shareGym)
        }
    }

    inner class ShowShareEventCommand(@JvmField val shareEvent: ShareEventPreviewLauncher?) : ViewCommand<FeedItemDetailsView>("showShareEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showShareEvent(shareEvent)
        }
    }

    inner class ShowEventDetailsCommand(@JvmField val eventDetailsPreviewLauncher: EventDetailsPreviewLauncher?) : ViewCommand<FeedItemDetailsView>("showEventDetails", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showEventDetails(eventDetailsPreviewLauncher)
        }
    }

    inner class ShowGymDetailsCommand(@JvmField val gymProfilePreviewLauncher: ProviderProfilePreviewLauncher?) : ViewCommand<FeedItemDetailsView>("showGymDetails", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showGymDetails(gymProfilePreviewLauncher)
        }
    }

    inner class ShowUserDetailsCommand(@JvmField val userProfilePreviewLauncher: UserProfilePreviewLauncher?) : ViewCommand<FeedItemDetailsView>("showUserDetails", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showUserDetails(userProfilePreviewLauncher)
        }
    }

    /**
     * With AddToEndSingle, a new prepareInputs call replaces any earlier queued
     * PrepareInputsCommand. If ("a","h1") and then ("b","h2") are sent while detached, only
     * ("b","h2") is replayed on attach. Either value may be null.
     */
    inner class PrepareInputsCommand(@JvmField val text: String?, @JvmField val hint: String?) : ViewCommand<FeedItemDetailsView>("prepareInputs", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.prepareInputs(text, hint)
        }
    }

    /**
     * This is a separate class from ShowFeedCommand, so the queue keeps one latest entry for each
     * kind. They are replayed in the order of their last calls: showFeed, showComments, showFeed
     * replays as showComments, then showFeed.
     */
    inner class ShowCommentsCommand(@JvmField val feedComments: List<FeedCommentDataModel>?) : ViewCommand<FeedItemDetailsView>("showComments", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showComments(feedComments)
        }
    }

    /**
     * A null feed is queued and replayed like any other value.
     */
    inner class ShowFeedCommand(@JvmField val feed: FeedEntryDataModel?) : ViewCommand<FeedItemDetailsView>("showFeed", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FeedItemDetailsView) {
            mvpView.showFeed(feed)
        }
    }


    override fun showFeed(feed: FeedEntryDataModel?) {
        val command = ShowFeedCommand(feed)
        // beforeApply must run before the view check so the command is queued even with no view
        // attached. A call made while detached would otherwise be lost.
        viewCommands.beforeApply(command)

        // hasNotView is true when views is empty. Returning here skips afterApply, so a one-shot
        // command is not removed and waits for the next attach.
        if (hasNotView()) return

        // views may hold more than one view. Each view gets the call directly here rather than
        // through the command's apply.
        views.forEach {  it.showFeed(feed) }

        // afterApply lets the strategy act once the call has been delivered. OneExecution removes
        // the command at this point, while AddToEndSingle leaves its entry for replay.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same queue, check and deliver order as showFeed, under AddToEndSingle.
     */
    override fun showComments(feedComments: List<FeedCommentDataModel>?) {
        val command: ShowCommentsCommand = ShowCommentsCommand(feedComments)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showComments(feedComments) }

        viewCommands.afterApply(command)
    }

    override fun prepareInputs(text: String?, hint: String?) {
        val command: PrepareInputsCommand = PrepareInputsCommand(text, hint)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.prepareInputs(text, hint) }

        viewCommands.afterApply(command)
    }

    /**
     * This is the first of the one-shot methods. If it is called while detached, it is delivered
     * on the next attach and then dropped, so the user screen is not opened twice.
     */
    override fun showUserDetails(userProfilePreviewLauncher: UserProfilePreviewLauncher?) {
        val command: ShowUserDetailsCommand = ShowUserDetailsCommand(userProfilePreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showUserDetails(userProfilePreviewLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showGymDetails(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher?) {
        val command: ShowGymDetailsCommand = ShowGymDetailsCommand(gymProfilePreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showGymDetails(gymProfilePreviewLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showEventDetails(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher?) {
        val command: ShowEventDetailsCommand = ShowEventDetailsCommand(eventDetailsPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showEventDetails(eventDetailsPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showShareEvent(shareEvent: ShareEventPreviewLauncher?) {
        val command: ShowShareEventCommand = ShowShareEventCommand(shareEvent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showShareEvent(shareEvent) }

        viewCommands.afterApply(command)
    }

    override fun showShareGym(shareGym: ShareProviderPreviewLauncher?) {
        val command: ShowShareGymCommand = ShowShareGymCommand(shareGym)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showShareGym(shareGym) }

        viewCommands.afterApply(command)
    }

    override fun showGymCalendar(calendarEventsPreviewLauncher: ProviderCalendarEventsPreviewLauncher?) {
        val command: ShowGymCalendarCommand = ShowGymCalendarCommand(calendarEventsPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showGymCalendar(calendarEventsPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    /**
     * The request code reaches the view unchanged, both here and on replay.
     */
    override fun showCommentsActionSheet(request: Int) {
        val command: ShowCommentsActionSheetCommand = ShowCommentsActionSheetCommand(request)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showCommentsActionSheet(request) }

        viewCommands.afterApply(command)
    }

    /**
     * Even with nothing to carry, the call is queued. A keyboard-close issued while detached still
     * runs once when a view attaches.
     */
    override fun closeKeyboard() {
        val command: CloseKeyboardCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.closeKeyboard() }

        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command: ShowSimplePopupCommand = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showSimplePopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command: ShowErrorPopupCommand = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showErrorPopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    /**
     * Passes the six arguments to each view in the same order the command stores them.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command: ShowConfirmationPopupCommand = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command: ShowToastCommand = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showToast(message) }

        viewCommands.afterApply(command)
    }

    /**
     * The vararg arrives as an array. It is stored as one in the command and spread again with *
     * when calling each view.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command: ShowPermissionsPopupCommand = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showPermissionsPopup(request, *permissions) }

        viewCommands.afterApply(command)
    }

    /**
     * This is the same one-shot pattern as showToast, keyed by the url string.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command: ShowWebViewSimplePopupCommand = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {  it.showWebViewSimplePopup(url) }

        viewCommands.afterApply(command)
    }
}
