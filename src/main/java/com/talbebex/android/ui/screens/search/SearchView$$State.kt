/*
 * Records each SearchView call as a Moxy command and forwards it to every attached view, so a view
 * that attaches later can be brought back to the same state. Each method follows one fixed order:
 * build the command, pass it to viewCommands.beforeApply so its strategy updates the shared queue,
 * return early if no view is attached, call the same method on every view in views, then pass the
 * command to afterApply. Commands for lasting screen state use AddToEndSingleStrategy and keep
 * only the latest command of each kind. Navigation, popup, toast, keyboard and permission commands
 * use OneExecutionStateStrategy, so they reach a view once and then leave the queue. Each inner
 * command class stores the call's arguments and replays them in apply.
 */
package com.talbebex.android.ui.screens.search

import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy looks this class up by name, so it must stay "SearchView$$State".
class `SearchView$$State` : MvpViewState<SearchView>(), SearchView {

    /**
     * The call is queued before any view is touched, so it is never lost when no view is attached;
     * a view that attaches later receives it through ShowResultCommand.apply.
     */
    override fun showResult(list: List<SearchAdapterItem>) {
        val command = ShowResultCommand(list)
        // The strategy edits the shared queue here, before any view sees the call; under
        // AddToEndSingleStrategy an earlier showResult command is dropped, so the queue holds only
        // the newest list.
        viewCommands.beforeApply(command)
        // With no attached view the method stops after queuing, so afterApply is skipped and the
        // command waits for the next view to attach.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call directly here; the queue is not replayed to them.
        for (view in views) {
            view.showResult(list)
        }
        // afterApply lets the strategy act once delivery is done; one-execution commands leave the
        // queue at this point, while add-to-end-single commands stay for views that attach later.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the same list object that was passed to showResult, and apply hands it unchanged to a
     * view that attaches afterwards.
     */
    inner class ShowResultCommand (
            @JvmField val list: List<SearchAdapterItem>
    ) : ViewCommand<SearchView>("showResult", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showResult(list)
        }
    }


    /**
     * Same order as showResult: queue first, deliver only if a view is attached, then afterApply.
     */
    override fun showNoResults(show: Boolean) {
        val command = ShowNoResultsCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNoResults(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest flag survives in the queue, so after showNoResults(true) and then
     * showNoResults(false) a newly attached view receives only false.
     */
    inner class ShowNoResultsCommand (
            @JvmField val show: Boolean
    ) : ViewCommand<SearchView>("showNoResults", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showNoResults(show)
        }
    }


    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        // Worked example: showProgress(true) and then showProgress(false) while detached; the
        // second beforeApply removes the first command, so on attach the view gets one call with
        // false and never shows a stale spinner.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays the stored flag as is; the strategy, not this class, decides how many of these stay
     * queued.
     */
    inner class ShowProgressCommand (
            @JvmField val show: Boolean
    ) : ViewCommand<SearchView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showProgress(show)
        }
    }


    /**
     * The focus request is kept as lasting state, so a view that attaches later is also asked to
     * take or drop focus with the latest flag.
     */
    override fun requestFocusToSearch(enable: Boolean) {
        val command = RequestFocusToSearchCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.requestFocusToSearch(enable)
        }
        viewCommands.afterApply(command)
    }

    inner class RequestFocusToSearchCommand (
            @JvmField val enable: Boolean
    ) : ViewCommand<SearchView>("requestFocusToSearch", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.requestFocusToSearch(enable)
        }
    }


    /**
     * The filter list is queued like the result list, and a later call replaces the earlier one in
     * the queue.
     */
    override fun showMainFilters(mainFilters: List<SearchFilterAdapterItem>) {
        val command = ShowMainFiltersCommand(mainFilters)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMainFilters(mainFilters)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMainFiltersCommand (
            @JvmField val mainFilters: List<SearchFilterAdapterItem>
    ) : ViewCommand<SearchView>("showMainFilters", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showMainFilters(mainFilters)
        }
    }


    /**
     * Queued with the add-to-end-single strategy, so a view that attaches later gets the latest
     * hidden flag.
     */
    override fun hidePeopleSearch(hidden: Boolean) {
        val command = HidePeopleSearchCommand(hidden)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hidePeopleSearch(hidden)
        }
        viewCommands.afterApply(command)
    }

    inner class HidePeopleSearchCommand (
            @JvmField val hidden: Boolean
    ) : ViewCommand<SearchView>("hidePeopleSearch", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.hidePeopleSearch(hidden)
        }
    }


    /**
     * The latest remove flag is also replayed to a view that attaches later.
     */
    override fun removeRewards(remove: Boolean) {
        val command = RemoveRewardsCommand(remove)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.removeRewards(remove)
        }
        viewCommands.afterApply(command)
    }

    inner class RemoveRewardsCommand (
            @JvmField val remove: Boolean
    ) : ViewCommand<SearchView>("removeRewards", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.removeRewards(remove)
        }
    }


    /**
     * From here on every command uses OneExecutionStateStrategy: it waits in the queue if no view
     * is attached, is delivered once, and is removed in afterApply.
     */
    override fun showLocationsEnabledScreen(request: Int) {
        val command = ShowLocationsEnabledScreenCommand(request)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLocationsEnabledScreen(request)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries request unchanged to the view; two calls made while detached stay as two commands
     * and both run on attach.
     */
    inner class ShowLocationsEnabledScreenCommand (
            @JvmField val request: Int
    ) : ViewCommand<SearchView>("showLocationsEnabledScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showLocationsEnabledScreen(request)
        }
    }


    /**
     * Opening a screen is a one-time action, so the command is delivered once and never replayed
     * to a view that attaches later.
     */
    override fun showUserScreen(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        val command = ShowUserScreenCommand(userProfilePreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUserScreen(userProfilePreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the launcher object that was passed in and hands it to the view in apply.
     */
    inner class ShowUserScreenCommand (
            @JvmField val userProfilePreviewLauncher: UserProfilePreviewLauncher
    ) : ViewCommand<SearchView>("showUserScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showUserScreen(userProfilePreviewLauncher)
        }
    }


    /**
     * Follows the same one-execution path as showUserScreen, with the launcher passed through
     * unchanged.
     */
    override fun showGymProfileScreen(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) {
        val command = ShowGymProfileScreenCommand(gymProfilePreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showGymProfileScreen(gymProfilePreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowGymProfileScreenCommand (
            @JvmField val gymProfilePreviewLauncher: ProviderProfilePreviewLauncher
    ) : ViewCommand<SearchView>("showGymProfileScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showGymProfileScreen(gymProfilePreviewLauncher)
        }
    }


    /**
     * Same one-execution path; the stored launcher is what the view receives, either now or when
     * it attaches.
     */
    override fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        val command = ShowEventDetailsScreenCommand(eventDetailsPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEventDetailsScreen(eventDetailsPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEventDetailsScreenCommand (
            @JvmField val eventDetailsPreviewLauncher: EventDetailsPreviewLauncher
    ) : ViewCommand<SearchView>("showEventDetailsScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showEventDetailsScreen(eventDetailsPreviewLauncher)
        }
    }


    /**
     * request is passed through unchanged, so the view receives the same value it would get from a
     * direct call.
     */
    override fun showCountryPicker(request: Int) {
        val command = ShowCountryPickerCommand(request)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCountryPicker(request)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCountryPickerCommand (
            @JvmField val request: Int
    ) : ViewCommand<SearchView>("showCountryPicker", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showCountryPicker(request)
        }
    }


    /**
     * A fresh command is built on each call even though it carries no arguments, so every call
     * made while detached is queued and run separately.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has no fields; apply only forwards the call.
     */
    inner class CloseKeyboardCommand : ViewCommand<SearchView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.closeKeyboard()
        }
    }


    /**
     * Popups shown while no view is attached are queued and shown once on attach, then removed in
     * afterApply.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand (
            @JvmField val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<SearchView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }


    /**
     * Same path as showSimplePopup, but calls the view's error variant.
     */
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand (
            @JvmField val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<SearchView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }


    /**
     * All six arguments travel together, so a queued popup appears with the same texts,
     * requestCode and actionColorOnNegative as a direct call.
     */
    override fun showConfirmationPopup(
            title: String,
            message: String,
            positive: String,
            negative: String,
            requestCode: Int,
            actionColorOnNegative: Boolean
    ) {
        // Capturing every argument here is what lets the popup be rebuilt exactly for a view that
        // attaches later.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative,
                requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One field per parameter, in the same order apply passes them back.
     */
    inner class ShowConfirmationPopupCommand (
            @JvmField val title: String,
            @JvmField val message: String,
            @JvmField val positive: String,
            @JvmField val negative: String,
            @JvmField val requestCode: Int,
            @JvmField val actionColorOnNegative: Boolean
    ) : ViewCommand<SearchView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }


    /**
     * A toast requested while detached is shown once when a view attaches and then dropped.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand (
            @JvmField val message: String
    ) : ViewCommand<SearchView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showToast(message)
        }
    }


    /**
     * Inside the method the vararg permissions is an Array<out String>, which is stored in the
     * command as is.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // The spread operator passes the array's elements as separate arguments again,
            // matching the vararg parameter on the view.
            view.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the vararg as an array because a field cannot be declared vararg.
     */
    inner class ShowPermissionsPopupCommand (
            @JvmField val request: Int,
            @JvmField val permissions: Array<out String>
    ) : ViewCommand<SearchView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        /**
         * Spreads the stored array back into the vararg call, so the view receives the same
         * permission strings in the same order.
         */
        override fun apply(mvpView: SearchView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }


    /**
     * The url string is queued and delivered once, like the other popup commands.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays the stored url on the view.
     */
    inner class ShowWebViewSimplePopupCommand (
            @JvmField val url: String
    ) : ViewCommand<SearchView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }


}
