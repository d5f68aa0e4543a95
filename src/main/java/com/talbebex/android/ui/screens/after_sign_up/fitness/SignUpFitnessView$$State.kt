/*
 * Records each call a presenter makes on a SignUpFitnessView and forwards it to the attached
 * views, so that a view which attaches later, for example after being recreated, can be brought up
 * to date. Each override wraps its arguments in a command object and lets viewCommands queue it
 * according to the command's strategy. It then calls every attached view and finally lets the
 * queue react to the delivery. Commands marked AddToEndSingleStrategy act as lasting screen state,
 * while commands marked OneExecutionStateStrategy are one-shot events that are dropped once
 * delivered.
 */
package com.talbebex.android.ui.screens.after_sign_up.fitness

import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter calls this object as if it were the view; MvpViewState supplies the command queue
 * (viewCommands) and the set of attached views (views) that every override reads.
 */
class `SignUpFitnessView$$State` : MvpViewState<SignUpFitnessView>(), SignUpFitnessView {

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        // beforeApply runs before the view check so the command is queued even when nothing is
        // attached; under AddToEndSingleStrategy it drops the earlier progress command, so calling
        // true and then false while detached leaves only false to replay.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here and afterApply is skipped, so the queued
        // command waits and is applied when a view attaches.
        if (hasNotView()) return
        views.forEach { it.showProgress(show) }
        // afterApply lets the strategy trim the queue after delivery; for this strategy the
        // command stays, so a re-attached view gets the same progress state again.
        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showWebViewSimplePopup(url) }
        viewCommands.afterApply(command)
    }

    /**
     * The vararg array is kept in the command and spread again for each view, so every attached
     * view and any later replay receive the same request code and permission list.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPermissionsPopup(request, *permissions) }
        viewCommands.afterApply(command)
    }

    /**
     * A toast sent while detached is queued and shown once on the next attach;
     * OneExecutionStateStrategy then removes it in afterApply, so a second attach does not show it
     * again.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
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
        val command =
            ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }
        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(command)
    }

    /**
     * countryCode may be null and is passed to the views unchanged.
     */
    override fun showCountrySelectScreen(request: Int, countryCode: String?) {
        val command = ShowCountrySelectScreenCommand(request, countryCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCountrySelectScreen(request, countryCode) }
        viewCommands.afterApply(command)
    }

    override fun showCountryPicker(request: Int) {
        val command = ShowCountryPickerCommand(request)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCountryPicker(request) }
        viewCommands.afterApply(command)
    }

    override fun showNextScreen() {
        val command = ShowNextScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNextScreen() }
        viewCommands.afterApply(command)
    }

    override fun showSearchQuery(searchQuery: String) {
        val command = ShowSearchQueryCommand(searchQuery)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSearchQuery(searchQuery) }
        viewCommands.afterApply(command)
    }

    /**
     * A null country is queued like any other value, so under AddToEndSingleStrategy it replaces a
     * previously shown country in the replayed state.
     */
    override fun showCountry(countryDataModel: CountryDataModel?) {
        val command = ShowCountryCommand(countryDataModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCountry(countryDataModel) }
        viewCommands.afterApply(command)
    }

    override fun showSearchProgress(show: Boolean) {
        val command = ShowSearchProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSearchProgress(show) }
        viewCommands.afterApply(command)
    }

    /**
     * Each call replaces the earlier gym list in the queue; for example, lists A and then B sent
     * while detached deliver only B when the view attaches.
     */
    override fun showGyms(items: List<SignUpFitnessProviderAdapterItem>) {
        val command = ShowGymsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showGyms(items) }
        viewCommands.afterApply(command)
    }

    /**
     * Because this command is kept as state, the last enable value is applied again on every
     * attach.
     */
    override fun requestFocusToSearch(enable: Boolean) {
        val command = RequestFocusToSearchCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.requestFocusToSearch(enable) }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner class holds one call's arguments; the first ViewCommand argument is its tag and
     * the second names the strategy class that viewCommands consults when queuing the command and
     * after applying it, and apply replays the call on a given view during state restore.
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<SignUpFitnessView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.showProgress(show)
        }

    }

    /**
     * OneExecutionStateStrategy marks this command as an event: it is delivered once and then
     * taken out of the queue, so a re-attached view does not open the popup again.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<SignUpFitnessView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<SignUpFitnessView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<SignUpFitnessView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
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
    ) :
        ViewCommand<SignUpFitnessView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<SignUpFitnessView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<SignUpFitnessView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Carries no arguments, so every instance replays the same call; like the others it still
     * waits in the queue when no view is attached.
     */
    inner class CloseKeyboardCommand :
        ViewCommand<SignUpFitnessView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowCountrySelectScreenCommand(val request: Int, val countryCode: String?) :
        ViewCommand<SignUpFitnessView>("showCountrySelectScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.showCountrySelectScreen(request, countryCode)
        }
    }

    inner class ShowCountryPickerCommand(val request: Int) :
        ViewCommand<SignUpFitnessView>("showCountryPicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.showCountryPicker(request)
        }
    }

    /**
     * Keeping navigation one-shot stops a view that re-attaches after moving on from being sent to
     * the next screen a second time.
     */
    inner class ShowNextScreenCommand :
        ViewCommand<SignUpFitnessView>("showNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.showNextScreen()
        }
    }

    /**
     * This is the class-level AddToEndSingleStrategy default that SignUpFitnessView applies to
     * showSearchQuery, so the last query typed is restored on attach.
     */
    inner class ShowSearchQueryCommand(val searchQuery: String) :
        ViewCommand<SignUpFitnessView>("showSearchQuery", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.showSearchQuery(searchQuery)
        }
    }

    inner class ShowCountryCommand(val countryDataModel: CountryDataModel?) :
        ViewCommand<SignUpFitnessView>("showCountry", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.showCountry(countryDataModel)
        }
    }

    inner class ShowSearchProgressCommand(val show: Boolean) :
        ViewCommand<SignUpFitnessView>("showSearchProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.showSearchProgress(show)
        }
    }

    /**
     * The list is stored as given and handed to the view on replay; only the latest list survives
     * in the queue.
     */
    inner class ShowGymsCommand(val items: List<SignUpFitnessProviderAdapterItem>) :
        ViewCommand<SignUpFitnessView>("showGyms", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.showGyms(items)
        }
    }

    /**
     * Search focus is state, so the latest enable value survives re-attaching.
     */
    inner class RequestFocusToSearchCommand(val enable: Boolean) :
        ViewCommand<SignUpFitnessView>("requestFocusToSearch", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SignUpFitnessView) {
            mvpView.requestFocusToSearch(enable)
        }
    }

}
