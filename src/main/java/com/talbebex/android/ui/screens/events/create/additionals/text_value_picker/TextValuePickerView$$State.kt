/*
 * Records each call made to the text value picker view as a Moxy command, so it reaches the views
 * attached now and can be replayed to views that attach later. Each method runs the same steps in
 * order: build the command, give it to viewCommands.beforeApply so its strategy places it in the
 * queue, stop if no view is attached, call every attached view directly, then pass the command to
 * afterApply. Progress, toolbar title and list calls use AddToEndSingleStrategy and keep only
 * their latest call. Popups, toasts, permission requests and keyboard closing use
 * OneExecutionStateStrategy and run once.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `TextValuePickerView$$State` : MvpViewState<TextValuePickerView>(), TextValuePickerView {

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        // The command is queued before the view check, so a call made while no view is attached is
        // not lost but waits in viewCommands for the next view to attach.
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            view.showProgress(show)
        // afterApply runs only when views were called; the early return above skips it and leaves
        // the command in the queue.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any earlier showProgress command before adding this one:
     * showProgress(true) then showProgress(false) with no view leaves only the false command, so a
     * reattached view gets one call with false.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<TextValuePickerView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: TextValuePickerView) {
            mvpView.showProgress(show)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            view.showWebViewSimplePopup(url)
        viewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy the command stays queued until a view runs it, and afterApply
     * then removes it, so a reopened view does not see the same web popup again.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<TextValuePickerView>(
        "showWebViewSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: TextValuePickerView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an Array<out String>, and the command stores it so the same
        // permissions can be replayed.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            // The spread operator turns the array back into varargs for the view.
            view.showPermissionsPopup(request, *permissions)
        viewCommands.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<TextValuePickerView>(
        "showPermissionsPopup",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: TextValuePickerView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * Toasts run once: a toast requested while no view is attached is shown to the next view that
     * attaches and then forgotten.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            view.showToast(message)
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<TextValuePickerView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: TextValuePickerView) {
            mvpView.showToast(message)
        }
    }

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        // All six arguments, including requestCode, are kept so a replayed confirmation popup
        // matches the original call.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<TextValuePickerView>(
        "showConfirmationPopup",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: TextValuePickerView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            view.showErrorPopup(defaultPopupPreviewLauncher)
        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<TextValuePickerView>(
        "showErrorPopup",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: TextValuePickerView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            view.showSimplePopup(defaultPopupPreviewLauncher)
        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<TextValuePickerView>(
        "showSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: TextValuePickerView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * CloseKeyboardCommand carries no data, and its tag alone identifies it in the queue.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            view.closeKeyboard()
        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand : ViewCommand<TextValuePickerView>(
        "closeKeyboard",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: TextValuePickerView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showToolbarTitle(toolbarTitle: String) {
        val command = ShowToolbarTitleCommand(toolbarTitle)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            view.showToolbarTitle(toolbarTitle)
        viewCommands.afterApply(command)
    }

    /**
     * The title uses AddToEndSingleStrategy, so only the newest title is replayed after a view
     * reattaches.
     */
    inner class ShowToolbarTitleCommand(val toolbarTitle: String) : ViewCommand<TextValuePickerView>(
        "showToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: TextValuePickerView) {
            mvpView.showToolbarTitle(toolbarTitle)
        }
    }

    override fun showSelectTextValues(list: TextValueAdapterItem) {
        val command = ShowSelectTextValuesCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            view.showSelectTextValues(list)
        viewCommands.afterApply(command)
    }

    /**
     * The selected item is queued under its own tag, apart from the full list, so a newly attached
     * view receives both the latest list and the latest selection, in the order of their latest
     * calls.
     */
    inner class ShowSelectTextValuesCommand(val list: TextValueAdapterItem) : ViewCommand<TextValuePickerView>(
        "showSelectTextValues",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: TextValuePickerView) {
            mvpView.showSelectTextValues(list)
        }
    }

    override fun showTextValues(list: List<TextValueAdapterItem>) {
        val command = ShowTextValuesCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            view.showTextValues(list)
        viewCommands.afterApply(command)
    }

    /**
     * Each new showTextValues call replaces the queued one, so a view attaching later gets only
     * the newest list.
     */
    inner class ShowTextValuesCommand(val list: List<TextValueAdapterItem>) : ViewCommand<TextValuePickerView>(
        "showTextValues",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: TextValuePickerView) {
            mvpView.showTextValues(list)
        }
    }

}
