/*
 * Records every ContactInformationView call as a ViewCommand and passes it on to the attached
 * views, so a presenter can call the view whether or not a screen is attached. Each override
 * follows the same order: build the command, give it to viewCommands.beforeApply so the queue
 * keeps it by its strategy, return early if no view is attached, otherwise call each view, then
 * call afterApply. Commands still in the queue are replayed through their apply method when a view
 * attaches, which is why each inner class stores every argument. The strategy class named in each
 * command's constructor decides whether a call is replayed later.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy finds the view state by the "$$State" class name
class `ContactInformationView$$State`(

    ) : MvpViewState<ContactInformationView>(), ContactInformationView {

    /**
     * AddToEndSingleStrategy keeps only the newest command of this kind. For example,
     * showProgress(true) then showProgress(false) with no view attached leaves only the false
     * command queued, so a view attaching later gets a single call with false.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        // beforeApply has to run before the hasNotView check; otherwise a call made while no view
        // is attached would be dropped instead of queued for the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showProgress(show) }
        // When the early return is taken, afterApply is skipped and the command stays in the queue
        // for the next view.
        viewCommands.afterApply(command)
    }

    /**
     * Stores the flag so the queued command can replay showProgress on a view that attaches later.
     */
    inner class ShowProgressCommand(
        val show: Boolean
    ) : ViewCommand<ContactInformationView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContactInformationView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * One-execution strategy: a popup requested while no view is attached is shown once, on the
     * next attach.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showWebViewSimplePopup(url) }
        // For a OneExecutionStateStrategy command, afterApply takes it out of the queue, so views
        // that attach later do not reopen the popup.
        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(
        val url: String
    ) : ViewCommand<ContactInformationView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactInformationView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as Array<out String>, so the command stores the array, and the spread
        // operator turns it back into varargs both here and in apply.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showPermissionsPopup(request, *permissions) }
        viewCommands.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: Array<out String>
    ) : ViewCommand<ContactInformationView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactInformationView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<ContactInformationView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactInformationView) {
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
        // All six arguments are stored, so a confirmation requested while detached later shows the
        // same texts, colour choice and requestCode.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }
        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<ContactInformationView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactInformationView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        // The command holds a reference to the launcher until it runs and leaves the queue.
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<ContactInformationView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactInformationView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<ContactInformationView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactInformationView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun closeKeyboard() {
        // This command takes no arguments but is still queued while no view is attached, so the
        // keyboard is closed once on the next attach.
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand : ViewCommand<ContactInformationView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactInformationView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * With AddToEndSingleStrategy the command stays queued after it is applied, and each newly
     * attached view gets the latest state. For example, calls with false, true, false leave only
     * the false command.
     */
    override fun updateSaveButtonState(isEnabled: Boolean) {
        val command = UpdateSaveButtonStateCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.updateSaveButtonState(isEnabled) }
        viewCommands.afterApply(command)
    }

    inner class UpdateSaveButtonStateCommand(
        val isEnabled: Boolean
    ) : ViewCommand<ContactInformationView>("updateSaveButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContactInformationView) {
            mvpView.updateSaveButtonState(isEnabled)
        }
    }

    override fun showDatePiker(filterDate: Long, request: Int) {
        // filterDate and request are passed through unchanged, and the picker opens only once
        // because the command is one-execution.
        val command = ShowDatePikerCommand(filterDate, request)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showDatePiker(filterDate, request) }
        viewCommands.afterApply(command)
    }

    inner class ShowDatePikerCommand(
        val filterDate: Long,
        val request: Int
    ) : ViewCommand<ContactInformationView>("showDatePiker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactInformationView) {
            mvpView.showDatePiker(filterDate, request)
        }
    }

    /**
     * Only the most recent location is queued, and it is restored to every view that attaches.
     */
    override fun showProviderLocation(location: LocationDataModel) {
        val command = ShowProviderLocationCommand(location)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showProviderLocation(location) }
        viewCommands.afterApply(command)
    }

    inner class ShowProviderLocationCommand(
        val location: LocationDataModel
    ) : ViewCommand<ContactInformationView>("showProviderLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContactInformationView) {
            mvpView.showProviderLocation(location)
        }
    }

    /**
     * As with the location, the latest provider model stays queued and is replayed to each new
     * view.
     */
    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        val command = ShowProviderCommand(providerProfileDataModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showProvider(providerProfileDataModel) }
        viewCommands.afterApply(command)
    }

    inner class ShowProviderCommand(
        val providerProfileDataModel: ProviderProfileDataModel
    ) : ViewCommand<ContactInformationView>("showProvider", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContactInformationView) {
            mvpView.showProvider(providerProfileDataModel)
        }
    }
}
