/*
 * Implements CourseBookingListView as a Moxy view state. Each call is wrapped in a ViewCommand and
 * passed to viewCommands.beforeApply so its strategy can queue it, then forwarded to every
 * attached view, then passed to afterApply. With no view attached the command is only queued and
 * is replayed on the next attach. AddToEndSingleStrategy commands (tab, bookings list, progress)
 * keep only their latest instance in the queue. OneExecutionStateStrategy commands (details,
 * popups, toast, keyboard, permissions, web view) are removed after delivery, so each one fires a
 * single time.
 */
package com.talbebex.android.ui.screens.courses.booking.list.legacy

import com.talbebex.android.ui.screens.courses.booking.details.UserCourseBookingDetailsLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `CourseBookingListView$$State` : MvpViewState<CourseBookingListView>(), CourseBookingListView {

    /**
     * A one-shot command: issued while no view is attached, it stays queued and opens the details
     * screen once on the next attach.
     */
    override fun showCourseBookingDetails(userCourseBookingDetailsLauncher: UserCourseBookingDetailsLauncher) {
        val value =
            ShowCourseBookingDetailsCommand(
                userCourseBookingDetailsLauncher
            )
        viewCommands.beforeApply(value)

        // Returning before afterApply leaves the command queued, which is how one-shot commands
        // wait for a view instead of being lost.
        if (hasNotView()) return

        // More than one view can be attached, and each receives the call.
        for (mView in views) {
            mView.showCourseBookingDetails(userCourseBookingDetailsLauncher)
        }

        // For one-shot strategies this removes the command just delivered, so it is not replayed
        // on the next attach.
        viewCommands.afterApply(value)
    }

    /**
     * Only the latest tab is kept, so a recreated view restores the last selected tab and not
     * every earlier switch.
     */
    override fun showViewType(viewType: CourseBookingListPresenter.ViewType) {
        val value = ShowViewTypeCommand(viewType)
        viewCommands.beforeApply(value)

        if (hasNotView()) return

        for (mView in views) {
            mView.showViewType(viewType)
        }

        viewCommands.afterApply(value)
    }

    /**
     * The command holds the list itself, and the newest list replaces any older queued one for
     * replay.
     */
    override fun showCourseBookings(list: List<CourseBookingListAdapterItem>) {
        val value =
            ShowCourseBookingsCommand(list)
        viewCommands.beforeApply(value)

        if (hasNotView()) return

        for (mView in views) {
            mView.showCourseBookings(list)
        }

        viewCommands.afterApply(value)
    }

    /**
     * Replays only the last progress state, so a reattached view does not flash through stale
     * on/off calls.
     */
    override fun showFetchingProgress(show: Boolean) {
        val value =
            ShowFetchingProgressCommand(
                show
            )
        viewCommands.beforeApply(value)

        if (hasNotView()) return

        for (mView in views) {
            mView.showFetchingProgress(show)
        }

        viewCommands.afterApply(value)
    }

    /**
     * This and the popup, toast, permission and web-view commands below come from BaseView and are
     * all one-shot.
     */
    override fun closeKeyboard() {
        val value = CloseKeyboardCommand()
        viewCommands.beforeApply(value)

        if (hasNotView()) return

        for (mView in views) {
            mView.closeKeyboard()
        }

        viewCommands.afterApply(value)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val value =
            ShowSimplePopupCommand(
                defaultPopupPreviewLauncher
            )
        viewCommands.beforeApply(value)

        if (hasNotView()) return

        for (mView in views) {
            mView.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(value)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val value =
            ShowErrorPopupCommand(
                defaultPopupPreviewLauncher
            )
        viewCommands.beforeApply(value)

        if (hasNotView()) return

        for (mView in views) {
            mView.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(value)
    }

    /**
     * All six arguments are captured, so a deferred confirmation is shown with the same texts,
     * request code and colour flag.
     */
    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        val value =
            ShowConfirmationPopupCommand(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative
            )
        viewCommands.beforeApply(value)

        if (hasNotView()) return

        for (mView in views) {
            mView.showConfirmationPopup(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative
            )
        }

        viewCommands.afterApply(value)

    }

    override fun showToast(message: String) {
        val value = ShowToastCommand(message)
        viewCommands.beforeApply(value)

        if (hasNotView()) return

        for (mView in views) {
            mView.showToast(message)
        }

        viewCommands.afterApply(value)
    }

    /**
     * The vararg arrives as an array, is stored as one, and is spread back with * when forwarded.
     */
    override fun showPermissionsPopup(
        request: Int,
        vararg permissions: String
    ) {
        val value =
            ShowPermissionsPopupCommand(
                request,
                permissions
            )
        viewCommands.beforeApply(value)

        if (hasNotView()) return

        for (mView in views) {
            mView.showPermissionsPopup(
                request,
                *permissions
            )
        }

        viewCommands.afterApply(value)
    }

    /**
     * A deferred web-view popup opens once with the stored url.
     */
    override fun showWebViewSimplePopup(url: String) {
        val value =
            ShowWebViewSimplePopupCommand(
                url
            )
        viewCommands.beforeApply(value)

        if (hasNotView()) return

        for (mView in views) {
            mView.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(value)
    }

    /**
     * Each command's string tag and strategy class tell the queue how to treat it; apply repeats
     * the original call on a given view.
     */
    inner class ShowWebViewSimplePopupCommand(
        val url: String
    ) : ViewCommand<CourseBookingListView>(
        "showWebViewSimplePopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CourseBookingListView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Array<out String> matches how Kotlin passes a vararg String, and apply spreads it back into
     * separate arguments.
     */
    inner class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: Array<out String>
    ) : ViewCommand<CourseBookingListView>(
        "showPermissionsPopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CourseBookingListView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<CourseBookingListView>(
        "showToast", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CourseBookingListView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<CourseBookingListView>(
        "showConfirmationPopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CourseBookingListView) {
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

    inner class ShowErrorPopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<CourseBookingListView>(
        "showErrorPopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CourseBookingListView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<CourseBookingListView>(
        "showSimplePopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CourseBookingListView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Has no arguments, so a deferred call replays with nothing captured.
     */
    inner class CloseKeyboardCommand :
        ViewCommand<CourseBookingListView>(
            "closeKeyboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CourseBookingListView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowCourseBookingDetailsCommand(
        val userCourseBookingDetailsLauncher: UserCourseBookingDetailsLauncher
    ) : ViewCommand<CourseBookingListView>(
        "showCourseBookingDetails",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CourseBookingListView) {
            mvpView.showCourseBookingDetails(userCourseBookingDetailsLauncher)
        }
    }

    /**
     * Uses the add-to-end-single rule so that only the newest tab selection remains in the queue.
     */
    inner class ShowViewTypeCommand(
        val viewType: CourseBookingListPresenter.ViewType
    ) : ViewCommand<CourseBookingListView>(
        "showViewType", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CourseBookingListView) {
            mvpView.showViewType(viewType)
        }
    }

    inner class ShowFetchingProgressCommand(
        val show: Boolean
    ) : ViewCommand<CourseBookingListView>(
        "showFetchingProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CourseBookingListView) {
            mvpView.showFetchingProgress(show)
        }
    }

    /**
     * The list is stored by reference, so the replay shows that same list object.
     */
    inner class ShowCourseBookingsCommand(
        val list: List<CourseBookingListAdapterItem>
    ) : ViewCommand<CourseBookingListView>(
        "showCourseBookings", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CourseBookingListView) {
            mvpView.showCourseBookings(list)
        }
    }
}
