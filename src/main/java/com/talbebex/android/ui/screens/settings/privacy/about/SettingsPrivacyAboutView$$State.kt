/*
 * Stands between the presenter and the attached views. Each view method wraps its arguments in a
 * command and passes it to viewCommands so the strategy can record it. It then calls the method on
 * every attached view, and afterwards lets the strategy act again through afterApply. Commands
 * still held in viewCommands are the ones Moxy replays on a view that attaches later. The popup,
 * toast, keyboard and permission commands use OneExecutionStateStrategy, and only showProgress
 * uses AddToEndSingleStrategy.
 */
package com.talbebex.android.ui.screens.settings.privacy.about

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SettingsPrivacyAboutView$$State` : MvpViewState<SettingsPrivacyAboutView>(), SettingsPrivacyAboutView {



    /**
     * Each command keeps the call's arguments so the call can be repeated on a view later; apply
     * only forwards them.
     */
    inner class CloseKeyboardCommand : ViewCommand<SettingsPrivacyAboutView>("closeKeyboard",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPrivacyAboutView) = mvpView.closeKeyboard()
    }

    /**
     * With OneExecutionStateStrategy, beforeApply appends the command and afterApply removes it.
     * Example: called with no view attached, the command stays queued and runs once when a view
     * attaches; called with a view attached, it runs at once and is then dropped.
     */
    override fun closeKeyboard(): Unit = CloseKeyboardCommand()
        .also { viewCommands.beforeApply(it) }
        .also {
            // This return leaves closeKeyboard itself, because the lambda of also is inline, so
            // afterApply is skipped and the command stays in viewCommands.
            if (hasNotView()) return
            views.forEach { view ->
                view.closeKeyboard()
            }
        }
        .run { viewCommands.afterApply(this) }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher : DefaultPopupPreviewLauncher) : ViewCommand<SettingsPrivacyAboutView>("showSimplePopup",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPrivacyAboutView) = mvpView.showSimplePopup(defaultPopupPreviewLauncher)
    }

    /**
     * Same pattern as closeKeyboard: record the command, deliver it to each attached view, then
     * drop it once a view has received it.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): Unit = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        .also { viewCommands.beforeApply(it) }
        .also {
            if (hasNotView()) return
            views.forEach { view ->
                view.showSimplePopup(defaultPopupPreviewLauncher)
            }
        }
        .run { viewCommands.afterApply(this) }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher : DefaultPopupPreviewLauncher) : ViewCommand<SettingsPrivacyAboutView>("showErrorPopup",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPrivacyAboutView) = mvpView.showErrorPopup(defaultPopupPreviewLauncher)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): Unit = ShowErrorPopupCommand(
        defaultPopupPreviewLauncher)
        .also { viewCommands.beforeApply(it) }
        .also {
            if (hasNotView()) return
            views.forEach { view ->
                view.showErrorPopup(defaultPopupPreviewLauncher)
            }
        }
        .run { viewCommands.afterApply(this) }

    /**
     * All six arguments are kept so a view attaching later gets the same confirmation popup,
     * requestCode included.
     */
    inner class ShowConfirmationPopupCommand(val title : String,
                                             val message : String,
                                             val positive : String,
                                             val negative : String,
                                             val requestCode : Int,
                                             val actionColorOnNegative: Boolean) : ViewCommand<SettingsPrivacyAboutView>("showConfirmationPopup",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SettingsPrivacyAboutView) = mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)

    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean): Unit = ShowConfirmationPopupCommand(
        title, message, positive, negative, requestCode, actionColorOnNegative)
        .also { viewCommands.beforeApply(it) }
        .also {
            if (hasNotView()) return
            views.forEach { view ->
                view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
            }
        }
        .run { viewCommands.afterApply(this) }

    inner class ShowToastCommand(val message : String) : ViewCommand<SettingsPrivacyAboutView>("showToast",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPrivacyAboutView) = mvpView.showToast(message)
    }

    override fun showToast(message: String): Unit = ShowToastCommand(message)
        .also { viewCommands.beforeApply(it) }
        .also {
            if (hasNotView()) return
            views.forEach { view ->
                view.showToast(message)
            }
        }
        .run { viewCommands.afterApply(this) }

    /**
     * permissions is stored as the vararg array itself, and apply spreads it back into varargs
     * with *.
     */
    inner class ShowPermissionsPopupCommand(val request : Int,
                                            val permissions : Array<out String>) : ViewCommand<SettingsPrivacyAboutView>("showPermissionsPopup",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPrivacyAboutView) = mvpView.showPermissionsPopup(request, *permissions)
    }

    /**
     * Example: showPermissionsPopup(1, "a", "b") stores an array of both names and calls each view
     * with request 1 and the same two names.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String): Unit = ShowPermissionsPopupCommand(
        request, permissions)
        .also { viewCommands.beforeApply(it) }
        .also {
            if (hasNotView()) return
            views.forEach { view ->
                view.showPermissionsPopup(request, *permissions)
            }
        }
        .run { viewCommands.afterApply(this) }

    inner class ShowWebViewSimplePopupCommand(val url : String) : ViewCommand<SettingsPrivacyAboutView>("showWebViewSimplePopup",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPrivacyAboutView) = mvpView.showWebViewSimplePopup(url)
    }

    override fun showWebViewSimplePopup(url: String): Unit = ShowWebViewSimplePopupCommand(url)
        .also { viewCommands.beforeApply(it) }
        .also {
            if (hasNotView()) return
            views.forEach { view ->
                view.showWebViewSimplePopup(url)
            }
        }
        .run { viewCommands.afterApply(this) }


    /**
     * AddToEndSingleStrategy removes any earlier command of this class before appending, and
     * leaves the new one in place after delivery. Example: showProgress(true) followed by
     * showProgress(false) leaves only the false command, so a view attaching later hides the
     * indicator instead of replaying both calls.
     */
    inner class ShowProgressCommand(val show : Boolean) : ViewCommand<SettingsPrivacyAboutView>("showProgress",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SettingsPrivacyAboutView) = mvpView.showProgress(show)

    }

    override fun showProgress(show: Boolean): Unit = ShowProgressCommand(show)
        .also { viewCommands.beforeApply(it) }
        .also {
            // Even without a view the command stays recorded, so only the latest progress state is
            // applied when a view attaches.
            if (hasNotView()) return
            views.forEach { view ->
                view.showProgress(show)
            }
        }.run { viewCommands.afterApply(this) }

}
