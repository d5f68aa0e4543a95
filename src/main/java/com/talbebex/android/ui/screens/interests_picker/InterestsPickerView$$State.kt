/*
 * Records calls made on the interests picker view and replays them, following Moxy's view-state
 * scheme. Each interface method wraps its arguments in a command and lets viewCommands.beforeApply
 * file it under its strategy. It then forwards the call to every attached view and finally calls
 * afterApply. With no view attached the method returns right after beforeApply, so the command
 * waits in the queue and is applied once a view attaches. AddToEndSingleStrategy commands keep
 * only the latest call per tag for replay, while OneExecutionStateStrategy commands are dropped
 * after they have run.
 */
package com.talbebex.android.ui.screens.interests_picker

import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter can call it as if it were the view; views
 * is the set of currently attached views.
 */
class `InterestsPickerView$$State` : MvpViewState<InterestsPickerView>(), InterestsPickerView {

    /**
     * A second call replaces the earlier ShowInterestsCommand, so a recreated view gets only the
     * newest list and selection.
     */
    override fun showInterests(list: List<InterestDataModel>, selectedIds: List<Long>) {
        val command = ShowInterestsCommand(list, selectedIds)

        // Must run before the attached-view check, otherwise calls made while detached would be
        // lost instead of queued.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here, and the view receives it later from the queue.
        if (hasNotView()) return

        views.forEach { view ->
            view.showInterests(list, selectedIds)
        }

        // Lets the strategy finish with the command after delivery, which for one-shot commands
        // means removing it.
        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, this one-shot command stays queued and fires on the next attach. It
     * is then discarded, so a recreated view does not close again.
     */
    override fun closeWithSuccess(list: List<InterestDataModel>) {
        val command = CloseWithSuccessCommand(list)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.closeWithSuccess(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest mode is kept, so calling with true and then false replays just false.
     */
    override fun enableSinglePickMode(singlePicker: Boolean) {
        val command = EnableSinglePickModeCommand(singlePicker)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.enableSinglePickMode(singlePicker)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The latest title replaces any earlier one for replay.
     */
    override fun showNewToolbarTitle(title: String) {
        val command = ShowNewToolbarTitleCommand(title)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.showNewToolbarTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Error and simple popups share the launcher type but use separate tags and commands, so each
     * is queued on its own.
     */
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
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
        actionColorOnNegative: Boolean
    ) {
        // All six arguments are captured so that a queued confirmation shows the same title,
        // message, buttons and requestCode when it is applied.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an array and is stored in the command in that form.
        val command = ShowPermissionsPopupCommand(request, permissions)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        // The spread operator passes the array back out as varargs to each view.
        views.forEach { view ->
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last progress state is kept, so a view that attaches after showProgress(true) and
     * then showProgress(false) is told false.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string passed to ViewCommand is the tag that strategies match on; AddToEndSingle
     * replaces an earlier command with the same tag.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<InterestsPickerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InterestsPickerView) {
            mvpView.showProgress(show)
        }
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<InterestsPickerView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InterestsPickerView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<InterestsPickerView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InterestsPickerView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<InterestsPickerView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InterestsPickerView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Stores every argument so the queued popup can be rebuilt unchanged.
     */
    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<InterestsPickerView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InterestsPickerView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<InterestsPickerView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InterestsPickerView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<InterestsPickerView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InterestsPickerView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Has no fields, so each queued instance just replays closeKeyboard once.
     */
    inner class CloseKeyboardCommand : ViewCommand<InterestsPickerView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InterestsPickerView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowNewToolbarTitleCommand(val title: String) : ViewCommand<InterestsPickerView>("showNewToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InterestsPickerView) {
            mvpView.showNewToolbarTitle(title)
        }
    }

    inner class EnableSinglePickModeCommand(val singlePicker: Boolean) : ViewCommand<InterestsPickerView>("enableSinglePickMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InterestsPickerView) {
            mvpView.enableSinglePickMode(singlePicker)
        }
    }

    /**
     * Keeps the chosen interest models until a view applies them.
     */
    inner class CloseWithSuccessCommand(val list: List<InterestDataModel>) : ViewCommand<InterestsPickerView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InterestsPickerView) {
            mvpView.closeWithSuccess(list)
        }
    }

    /**
     * Applying this after a view is recreated restores both the interest list and which ids are
     * selected.
     */
    inner class ShowInterestsCommand(val list: List<InterestDataModel>, val selectedIds: List<Long>) : ViewCommand<InterestsPickerView>("showInterests", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InterestsPickerView) {
            mvpView.showInterests(list, selectedIds)
        }
    }

}
