/*
 * Records each InterestsView call as a Moxy command so the screen's state survives when the view
 * detaches and reattaches. Each override builds a command and lets viewCommands apply its strategy
 * through beforeApply. It then forwards the call to every attached view and calls afterApply. With
 * no view attached it returns right after beforeApply, leaving the command queued for replay once
 * a view attaches. The inner command classes hold the call's arguments and replay them through
 * apply. AddToEndSingleStrategy keeps only the latest command of a kind in the queue, while
 * OneExecutionStateStrategy commands are dropped once afterApply runs.
 */
package com.talbebex.android.ui.screens.after_sign_up.interests

import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `InterestsView$$State` : MvpViewState<InterestsView>(),
    InterestsView {

    /**
     * Queued under AddToEndSingleStrategy, so a new list replaces any earlier queued showInterests
     * and a reattaching view receives only the newest list.
     */
    override fun showInterests(list: List<InterestDataModel>) {
        val command = ShowInterestsCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showInterests(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The name "showInterests" and the strategy class passed here decide how viewCommands stores
     * the command; apply replays the stored list on a view that attaches later.
     */
    inner class ShowInterestsCommand(val list: List<InterestDataModel>) :
        ViewCommand<InterestsView>(
            "showInterests",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: InterestsView) {
            mvpView.showInterests(list)
        }
    }

    /**
     * Under OneExecutionStateStrategy, a call made while no view is attached waits in the queue
     * and runs on the next attach. Once it runs, afterApply removes it, so navigation is not
     * repeated on later reattaches.
     */
    override fun showNextScreen() {
        val command = ShowNextScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showNextScreen()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNextScreenCommand :
        ViewCommand<InterestsView>(
            "showNextScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InterestsView) {
            mvpView.showNextScreen()
        }
    }

    /**
     * A one-shot command like showNextScreen: a reattaching view never gets an old close request
     * again once it has been applied.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand :
        ViewCommand<InterestsView>(
            "closeKeyboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InterestsView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * The launcher object is kept in the command, so a delayed replay shows the popup with the
     * same launcher instance.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<InterestsView>(
            "showSimplePopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InterestsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showErrorPopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<InterestsView>(
            "showErrorPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InterestsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * All six arguments are captured in the command, so a delayed replay shows the same dialog
     * with the same requestCode and colouring flag.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) :
        ViewCommand<InterestsView>(
            "showConfirmationPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InterestsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<InterestsView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InterestsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The vararg arrives as an array, so it is held in the command and spread again with * here
     * and in apply, because Kotlin only passes an array to a vararg parameter through a spread.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: kotlin.Array<out String>
    ) :
        ViewCommand<InterestsView>(
            "showPermissionsPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InterestsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * One-shot like the other popups: the url is kept only until the command has been applied
     * once.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<InterestsView>(
            "showWebViewSimplePopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InterestsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Under AddToEndSingleStrategy only the latest flag stays queued, so after showProgress(true)
     * then showProgress(false) a reattaching view receives just false.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<InterestsView>(
            "showProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: InterestsView) {
            mvpView.showProgress(show)
        }
    }
}
