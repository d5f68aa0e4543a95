/*
 * Stands between the presenter and any attached CountryPickerView. Each call wraps its arguments
 * in a command, records it in viewCommands, forwards it to every attached view and then marks it
 * applied. Because commands are kept according to their strategy, a view that attaches later is
 * replayed the recorded state, such as the latest progress flag and country list. The command
 * classes pair each view method with its strategy: AddToEndSingleStrategy for progress and
 * countries, and OneExecutionStateStrategy for popups, toasts, closing the keyboard and closing
 * the screen.
 */
package com.talbebex.android.ui.screens.country

import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CountryPickerView$$State` : MvpViewState<CountryPickerView>(), CountryPickerView {

    /**
     * Pattern shared by every method here: beforeApply lets the command's strategy update the
     * stored queue even when no view is attached, so the call is not lost. With views present,
     * each view gets the call directly, and afterApply lets the strategy react, for example by
     * dropping a one-time command.
     */
    override fun showCountries(countries: List<CountryDataModel>) {
        val command = ShowCountriesCommand(countries)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-time command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) return
        for (view in views) {
            view.showCountries(countries)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Reached from the presenter once the profile update completes.
     */
    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.closeWithSuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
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

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
        viewCommands.afterApply(command)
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

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as Array<out String> and is stored unchanged; it is spread back with
        // * when forwarded to the views.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: showProgress(true) then showProgress(false) with no view attached leaves only the
     * false command queued, since AddToEndSingleStrategy keeps just the latest command of this
     * type.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string passed to ViewCommand is the command's tag, and the strategy class decides how
     * the command is queued and when it is removed.
     */
    inner class ShowProgressCommand(val show: Boolean)
        : ViewCommand<CountryPickerView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CountryPickerView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * Kept only until it has reached a view once, so a view that attaches afterwards does not open
     * the popup again.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String)
        : ViewCommand<CountryPickerView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CountryPickerView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Keeps the permissions array so the same request can be replayed to a view that attaches
     * later.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>)
        : ViewCommand<CountryPickerView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CountryPickerView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String)
        : ViewCommand<CountryPickerView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CountryPickerView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String,
                                             val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean)
        : ViewCommand<CountryPickerView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CountryPickerView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<CountryPickerView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CountryPickerView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<CountryPickerView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CountryPickerView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<CountryPickerView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CountryPickerView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * A one-time command: if the profile update finishes while no view is attached, the close
     * waits in the queue and runs when a view attaches.
     */
    inner class CloseWithSuccessCommand : ViewCommand<CountryPickerView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CountryPickerView) {
            mvpView.closeWithSuccess()
        }
    }

    /**
     * Under AddToEndSingleStrategy a new list replaces any earlier queued one, so a view that
     * attaches later gets only the most recent list.
     */
    inner class ShowCountriesCommand(val countries: List<CountryDataModel>) :
        ViewCommand<CountryPickerView>("showCountries", AddToEndSingleStrategy::class. java) {
        override fun apply(mvpView: CountryPickerView) {
            mvpView.showCountries (countries)
        }
    }

}
