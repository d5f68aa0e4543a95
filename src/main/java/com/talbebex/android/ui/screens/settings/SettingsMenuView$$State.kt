/*
 * Moxy view state that turns each SettingsMenuView call into a command, forwards it to every
 * attached view and replays stored commands to views that attach later. Each method builds its
 * command, passes it to viewCommands.beforeApply so the command's strategy can store it, returns
 * early when no view is attached, and otherwise calls each view directly and then afterApply. The
 * three visibility commands use AddToEndSingleStrategy, so only the latest of each kind is kept.
 * The keyboard, popup and toast commands use OneExecutionStateStrategy, so each is kept only until
 * it has been delivered once.
 */
package com.talbebex.android.ui.screens.settings

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `SettingsMenuView$$State` : MvpViewState<SettingsMenuView>(), SettingsMenuView {
    override fun showPrivacySettings(visible: Boolean) {
        val command = ShowPrivacySettingsCommand(visible)
        // Registering the command before delivery lets the strategy drop an older
        // showPrivacySettings command, so a view that attaches later gets only the latest value.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the command stored so that it can be
        // replayed once a view attaches.
        if (hasNotView()) return

        // More than one view can be attached, and each one receives the same value.
        for (view in views) {
            view.showPrivacySettings(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply is used when stored commands are replayed to a newly attached view.
     */
    inner class ShowPrivacySettingsCommand(val visible: Boolean) :
        ViewCommand<SettingsMenuView>("showPrivacySettings", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SettingsMenuView) {
            mvpView.showPrivacySettings(visible)
        }
    }

    /**
     * Same flow as showPrivacySettings; the presenter passes true when the current user has
     * trainer providers.
     */
    override fun showProSettings(visible: Boolean) {
        val command = ShowProSettingsCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProSettings(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProSettingsCommand(val visible: Boolean) :
        ViewCommand<SettingsMenuView>("showProSettings", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SettingsMenuView) {
            mvpView.showProSettings(visible)
        }
    }

    /**
     * Same flow again; visible mirrors the cancel-account feature flag without inversion.
     */
    override fun showCancelAccount(visible: Boolean) {
        val command = ShowCancelAccountCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCancelAccount(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowCancelAccountCommand(val visible: Boolean) :
        ViewCommand<SettingsMenuView>("showCancelAccount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SettingsMenuView) {
            mvpView.showCancelAccount(visible)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        // Under OneExecutionStateStrategy the command is queued here and removed in afterApply, so
        // it stays queued only when no view was present to receive it.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no data; a pending close reaches only the next view that attaches, and only once.
     */
    inner class CloseKeyboardCommand :
        ViewCommand<SettingsMenuView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsMenuView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * The launcher object is held by the command until delivery, so a popup requested while
     * detached is shown on the next attach.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<SettingsMenuView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsMenuView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<SettingsMenuView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsMenuView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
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
        // All six arguments are captured so that a delayed delivery shows the same dialog with the
        // same requestCode.
        val command =
            ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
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
        ViewCommand<SettingsMenuView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsMenuView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<SettingsMenuView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsMenuView) {
            mvpView.showToast(message)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an array and is stored as it is; both delivery paths spread it
        // back with * for the view's vararg parameter.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<SettingsMenuView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsMenuView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * Same one-time delivery as the other popups; the url string is passed through unchanged.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<SettingsMenuView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsMenuView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
