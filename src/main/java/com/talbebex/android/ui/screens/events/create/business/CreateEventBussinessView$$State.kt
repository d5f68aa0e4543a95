/*
 * Records each call made on CreateEventBussinessView as a command and forwards it to every
 * attached view. Moxy replays the queued commands to a view that attaches later, so that view
 * catches up. Every override follows the same order: build the command, let its strategy update
 * the queue through beforeApply, return early if no view is attached, call the method on each
 * view, then call afterApply. The inner command classes hold the call arguments and repeat the
 * call in apply. Field, error and progress commands use AddToEndSingleStrategy, so only the latest
 * call of each kind survives, while navigation, popup, toast and keyboard commands use
 * OneExecutionStateStrategy and are delivered once.
 */
package com.talbebex.android.ui.screens.events.create.business

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import java.util.Calendar
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by the "$$State" suffix of the view's class name.
class `CreateEventBussinessView$$State` : MvpViewState<CreateEventBussinessView>(), CreateEventBussinessView {

    /**
     * Every override below uses this same sequence. The command is built before checking for views
     * so that a call made while the screen is detached is still recorded.
     */
    override fun showCreateEventBusiness(createBusinessEvent: CreateBusinessEvent) {
        val command = ShowCreateEventBusinessCommand(createBusinessEvent)
        // beforeApply hands the command to its strategy. Under AddToEndSingleStrategy, an earlier
        // queued command of the same kind is dropped and this one is appended, so the queue never
        // holds two of them.
        viewCommands.beforeApply(command)

        // With no attached view the call is only queued, and Moxy applies the queue to the next
        // view that attaches. Returning here also skips afterApply, which keeps one-shot commands
        // waiting until a view exists.
        if (hasNotView()) {
            return
        }

        // Attached views are called directly with the arguments rather than through command.apply.
        // Both paths end in the same view method.
        views.forEach { view ->
            view.showCreateEventBusiness(createBusinessEvent)
        }

        // afterApply lets the strategy prune after delivery. AddToEndSingleStrategy keeps the
        // command here so it can be replayed when a view reattaches.
        viewCommands.afterApply(command)
    }

    /**
     * Example: calling showFeatchProgress(true) and then showFeatchProgress(false) while detached
     * leaves only the false command queued. A reattached view therefore shows no progress for a
     * fetch that has already ended.
     */
    override fun showFeatchProgress(show: Boolean) {
        val command = ShowFeatchProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showFeatchProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Repeated calls replace one another. For example, showTitle("A") followed by showTitle("B")
     * replays only showTitle("B") on attach.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Error flags are kept as state, so a view that reattaches gets the last shown-or-hidden value
     * of each error marker.
     */
    override fun showCategoryError(show: Boolean) {
        val command = ShowCategoryErrorCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showCategoryError(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleTextError(show: Boolean) {
        val command = ShowTitleTextErrorCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showTitleTextError(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showLocationText(text: String) {
        val command = ShowLocationTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showLocationText(text)
        }

        viewCommands.afterApply(command)
    }

    override fun showDescriptionText(text: String) {
        val command = ShowDescriptionTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showDescriptionText(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the same Calendar object the caller passed, not a snapshot. A replay
     * therefore shows that Calendar as it is at replay time.
     */
    override fun showDateText(createFrom: Calendar, durationMin: Int) {
        val command = ShowDateTextCommand(createFrom, durationMin)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showDateText(createFrom, durationMin)
        }

        viewCommands.afterApply(command)
    }

    override fun showHostName(text: String) {
        val command = ShowHostNameCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showHostName(text)
        }

        viewCommands.afterApply(command)
    }

    override fun showCategoryText(text: String) {
        val command = ShowCategoryTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showCategoryText(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the text methods above, this command is one-shot. It waits in the queue only until a
     * view receives it, and afterApply then removes it, so moving to the next step is not repeated
     * when a view reattaches.
     */
    override fun showNextStep(createEvent: CreateBusinessEvent) {
        val command = ShowNextStepCommand(createEvent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showNextStep(createEvent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The request value reaches the view unchanged. The picker and input methods that follow use
     * the same one-shot pattern with the event being edited.
     */
    override fun showDatePickerScreen(createEvent: CreateBusinessEvent, request: Int) {
        val command = ShowDatePickerScreenCommand(createEvent, request)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showDatePickerScreen(createEvent, request)
        }

        viewCommands.afterApply(command)
    }

    override fun showHostPickerScreen(createEvent: CreateBusinessEvent, request: Int) {
        val command = ShowHostPickerScreenCommand(createEvent, request)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showHostPickerScreen(createEvent, request)
        }

        viewCommands.afterApply(command)
    }

    override fun showLocationPickerScreen(createEvent: CreateBusinessEvent, request: Int) {
        val command = ShowLocationPickerScreenCommand(createEvent, request)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showLocationPickerScreen(createEvent, request)
        }

        viewCommands.afterApply(command)
    }

    override fun showDescriptionInputScreen(createEvent: CreateBusinessEvent, request: Int) {
        val command = ShowDescriptionInputScreenCommand(createEvent, request)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showDescriptionInputScreen(createEvent, request)
        }

        viewCommands.afterApply(command)
    }

    override fun showCategoryPickerScreen(createEvent: CreateBusinessEvent, request: Int) {
        val command = ShowCategoryPickerScreenCommand(createEvent, request)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showCategoryPickerScreen(createEvent, request)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued while detached, the keyboard close runs once on the next attach and is then
     * discarded.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a popup that was already shown is not shown again after a reattach. The
     * launcher object is passed to the view as given.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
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

        views.forEach { view ->
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All six arguments are captured in the command. A popup deferred until attach then appears
     * with the same texts, request code and colour flag.
     */
    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean,
    ) {
        val command = ShowConfirmationPopupCommand(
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

        views.forEach { view ->
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * permissions arrives as an Array<out String> and the command stores that array. Both the
     * direct call below and apply spread it back into the vararg with *.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot like the other popups: the url is shown once and not replayed on reattach.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the arguments of one call, and apply repeats that call on the view
     * Moxy restores state into. The first ViewCommand argument is the command's tag, and the
     * second picks the strategy that decides how the command sits in the queue.
     */
    inner class ShowWebViewSimplePopupCommand internal constructor(val url: String) :
        ViewCommand<CreateEventBussinessView>(
            "showWebViewSimplePopup",
            OneExecutionStateStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Keeps the array it was given, and apply spreads it so the view receives the same permission
     * strings and request value.
     */
    inner class ShowPermissionsPopupCommand internal constructor(val request: Int, val permissions: Array<out String>) :
        ViewCommand<CreateEventBussinessView>(
            "showPermissionsPopup",
            OneExecutionStateStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand internal constructor(val message: String) :
        ViewCommand<CreateEventBussinessView>(
            "showToast",
            OneExecutionStateStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Fields mirror showConfirmationPopup's parameters in the same order. Four of them are
     * Strings, so apply must keep that order, because a swap would still compile.
     */
    inner class ShowConfirmationPopupCommand internal constructor(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean,
    ) :
        ViewCommand<CreateEventBussinessView>(
            "showConfirmationPopup",
            OneExecutionStateStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    /**
     * Error and simple popups share the launcher type and the one-shot strategy. They differ only
     * in which view method apply calls.
     */
    inner class ShowErrorPopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<CreateEventBussinessView>(
            "showErrorPopup",
            OneExecutionStateStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<CreateEventBussinessView>(
            "showSimplePopup",
            OneExecutionStateStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * No fields: closing the keyboard carries no data, only the instruction.
     */
    inner class CloseKeyboardCommand internal constructor() : ViewCommand<CreateEventBussinessView>(
        "closeKeyboard",
        OneExecutionStateStrategy::class.java,
    ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Picker and input commands carry the event being edited together with the request value. Both
     * are passed through unchanged when the command is applied.
     */
    inner class ShowCategoryPickerScreenCommand internal constructor(val createEvent: CreateBusinessEvent, val request: Int) :
        ViewCommand<CreateEventBussinessView>(
            "showCategoryPickerScreen",
            OneExecutionStateStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showCategoryPickerScreen(createEvent, request)
        }
    }

    inner class ShowDescriptionInputScreenCommand internal constructor(val createEvent: CreateBusinessEvent, val request: Int) :
        ViewCommand<CreateEventBussinessView>(
            "showDescriptionInputScreen",
            OneExecutionStateStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showDescriptionInputScreen(createEvent, request)
        }
    }

    inner class ShowLocationPickerScreenCommand internal constructor(val createEvent: CreateBusinessEvent, val request: Int) :
        ViewCommand<CreateEventBussinessView>(
            "showLocationPickerScreen",
            OneExecutionStateStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showLocationPickerScreen(createEvent, request)
        }
    }

    inner class ShowHostPickerScreenCommand internal constructor(val createEvent: CreateBusinessEvent, val request: Int) :
        ViewCommand<CreateEventBussinessView>(
            "showHostPickerScreen",
            OneExecutionStateStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showHostPickerScreen(createEvent, request)
        }
    }

    inner class ShowDatePickerScreenCommand internal constructor(val createEvent: CreateBusinessEvent, val request: Int) :
        ViewCommand<CreateEventBussinessView>(
            "showDatePickerScreen",
            OneExecutionStateStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showDatePickerScreen(createEvent, request)
        }
    }

    /**
     * One-shot, so the next step is opened once with the event held here, even if it was queued
     * while detached.
     */
    inner class ShowNextStepCommand internal constructor(val createEvent: CreateBusinessEvent) :
        ViewCommand<CreateEventBussinessView>(
            "showNextStep",
            OneExecutionStateStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showNextStep(createEvent)
        }
    }

    /**
     * The remaining commands use AddToEndSingleStrategy. The queue keeps at most one of each,
     * holding the arguments of the latest call.
     */
    inner class ShowCategoryTextCommand internal constructor(val text: String) :
        ViewCommand<CreateEventBussinessView>(
            "showCategoryText",
            AddToEndSingleStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showCategoryText(text)
        }
    }

    inner class ShowHostNameCommand internal constructor(val text: String) :
        ViewCommand<CreateEventBussinessView>(
            "showHostName",
            AddToEndSingleStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showHostName(text)
        }
    }

    /**
     * Start and duration are stored together, so a replay never pairs a start time from one call
     * with a duration from another.
     */
    inner class ShowDateTextCommand internal constructor(val createFrom: Calendar, val durationMin: Int) :
        ViewCommand<CreateEventBussinessView>(
            "showDateText",
            AddToEndSingleStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showDateText(createFrom, durationMin)
        }
    }

    inner class ShowDescriptionTextCommand internal constructor(val text: String) :
        ViewCommand<CreateEventBussinessView>(
            "showDescriptionText",
            AddToEndSingleStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showDescriptionText(text)
        }
    }

    inner class ShowLocationTextCommand internal constructor(val text: String) :
        ViewCommand<CreateEventBussinessView>(
            "showLocationText",
            AddToEndSingleStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showLocationText(text)
        }
    }

    /**
     * A replayed false hides an error marker that an earlier call showed, because only the latest
     * flag survives.
     */
    inner class ShowTitleTextErrorCommand internal constructor(val show: Boolean) :
        ViewCommand<CreateEventBussinessView>(
            "showTitleTextError",
            AddToEndSingleStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showTitleTextError(show)
        }
    }

    inner class ShowCategoryErrorCommand internal constructor(val show: Boolean) :
        ViewCommand<CreateEventBussinessView>(
            "showCategoryError",
            AddToEndSingleStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showCategoryError(show)
        }
    }

    inner class ShowTitleCommand internal constructor(val title: String) :
        ViewCommand<CreateEventBussinessView>(
            "showTitle",
            AddToEndSingleStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showTitle(title)
        }
    }

    /**
     * Only the latest progress flag is replayed, so a view never restores an outdated spinner
     * state.
     */
    inner class ShowFeatchProgressCommand internal constructor(val show: Boolean) :
        ViewCommand<CreateEventBussinessView>(
            "showFeatchProgress",
            AddToEndSingleStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showFeatchProgress(show)
        }
    }

    /**
     * Carries the whole event object, and a later call replaces any earlier one in the queue
     * before replay.
     */
    inner class ShowCreateEventBusinessCommand internal constructor(val createBusinessEvent: CreateBusinessEvent) :
        ViewCommand<CreateEventBussinessView>(
            "showCreateEventBusiness",
            AddToEndSingleStrategy::class.java,
        ) {

        override fun apply(mvpView: CreateEventBussinessView) {
            mvpView.showCreateEventBusiness(createBusinessEvent)
        }
    }
}
