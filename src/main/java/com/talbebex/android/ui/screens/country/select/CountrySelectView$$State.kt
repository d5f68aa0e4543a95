/*
 * Keeps the country selection screen's presenter-to-view calls so they can be replayed to views
 * that attach later. Each view method builds a command holding its arguments and registers it with
 * viewCommands. If any views are attached, it calls them all directly and then reports that the
 * command was applied. The two strategies decide replay: AddToEndSingleStrategy keeps only the
 * latest command with the same name, while OneExecutionStateStrategy drops a command once it has
 * been delivered.
 */
package com.talbebex.android.ui.screens.country.select

import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every method below follows the order beforeApply, check for views, call each view, then
 * afterApply.
 */
class `CountrySelectView$$State` : MvpViewState<CountrySelectView>(), CountrySelectView {

    override fun showCountries(countries: List<CountryDataModel>) {
        val command = ShowCountriesCommand(countries)
        // Registering first means the call is never lost when no view is attached. Under
        // AddToEndSingleStrategy, a new showCountries replaces any earlier one: if three lists
        // arrive while detached, only the third is shown on attach.
        viewCommands.beforeApply(command)
        // With no view, afterApply is skipped. The queued command's apply runs when a view
        // attaches.
        if (hasNotView()) return
        for (v in views) {
            v.showCountries(countries)
        }
        // For AddToEndSingleStrategy the command stays queued after this, so a view that attaches
        // later still receives the current list.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list so apply can deliver the same data to a view that attaches after the original
     * call.
     */
    inner class ShowCountriesCommand(val countries: List<CountryDataModel>) :
        ViewCommand<CountrySelectView>("showCountries", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CountrySelectView) {
            mvpView.showCountries(countries)
        }
    }

    override fun closeWithSuccess(country: CountryDataModel) {
        val command = CloseWithSuccessCommand(country)
        viewCommands.beforeApply(command)
        // A closeWithSuccess issued while detached stays queued and runs once on the next attach.
        if (hasNotView()) return
        for (v in views) {
            v.closeWithSuccess(country)
        }
        // Under OneExecutionStateStrategy this removes the command, so a recreated view is not
        // closed again with the same country.
        viewCommands.afterApply(command)
    }

    inner class CloseWithSuccessCommand(val country: CountryDataModel) :
        ViewCommand<CountrySelectView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CountrySelectView) {
            mvpView.closeWithSuccess(country)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.closeKeyboard()
        }
        // Dropped after delivery, so the keyboard is not closed again on reattach.
        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand :
        ViewCommand<CountrySelectView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CountrySelectView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showSimplePopup(defaultPopupPreviewLauncher)
        }
        // Once delivered, the popup command is removed, so rotating or reattaching does not show
        // the popup a second time.
        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<CountrySelectView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CountrySelectView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showErrorPopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<CountrySelectView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CountrySelectView) {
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
        // All six arguments are copied into the command, so a queued replay shows the identical
        // dialog with the same requestCode.
        val command = ShowConfirmationPopupCommand(
            title, message, positive, negative,
            requestCode, actionColorOnNegative
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showConfirmationPopup(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative
            )
        }
        // Removed after this point, so each confirmation dialog is shown at most once per call.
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
        ViewCommand<CountrySelectView>(
            "showConfirmationPopup", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CountrySelectView) {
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

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showToast(message)
        }
        // A toast issued while no view is attached is shown once on the next attach and then
        // discarded.
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<CountrySelectView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CountrySelectView) {
            mvpView.showToast(message)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an Array<out String>, which the command stores as is.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            // The spread operator turns the array back into separate vararg arguments. Passing the
            // array without it would not match the vararg String parameter.
            v.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: Array<out String>
    ) :
        ViewCommand<CountrySelectView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CountrySelectView) {
            // The same spread is needed on replay.
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showWebViewSimplePopup(url)
        }
        // The URL popup is one-shot like the other popups and is removed after delivery.
        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<CountrySelectView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CountrySelectView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    override fun showProgress(show: Boolean) {
        // Under AddToEndSingleStrategy, only the newest progress state survives.
        // showProgress(true) followed by showProgress(false) while detached replays just false, so
        // an attaching view does not briefly show a spinner.
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<CountrySelectView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CountrySelectView) {
            mvpView.showProgress(show)
        }
    }
}
