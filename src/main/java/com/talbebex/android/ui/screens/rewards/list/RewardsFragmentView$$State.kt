/*
 * Records each call the presenter makes on the rewards list view as a Moxy command object and
 * forwards it to the attached views, so a view that attaches later can be brought back to the same
 * screen state. Each override builds its command and passes it to viewCommands.beforeApply so the
 * command's strategy can update the stored queue. It then returns early if no view is attached;
 * otherwise it calls the same method on every attached view and then calls afterApply. Each inner
 * command class holds the call's arguments and replays them in apply when Moxy restores state to a
 * newly attached view. The strategy class and tag string on each command decide how long it stays
 * queued.
 */
package com.talbebex.android.ui.screens.rewards.list

import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.domain.data_models.PartnerRewardDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.rewards.details.RewardDetailsPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state class by this exact name.
class `RewardsFragmentView$$State` : MvpViewState<RewardsFragmentView>(), RewardsFragmentView {

    /**
     * The early return in this pattern skips afterApply, so with no attached view the command
     * stays queued and is replayed through ShowUserProfileCommand.apply when a view attaches.
     */
    override fun showUserProfile(userProfileDataModel: UserProfileDataModel) {
        val command = ShowUserProfileCommand(userProfileDataModel)
        // beforeApply runs before any view is touched so the queue reflects the call even when no
        // view is present; with AddToEndSingleStrategy an earlier command with the same tag is
        // dropped and this one goes to the end.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // views may hold more than one attached view, and each one receives the same arguments.
        views.forEach {
            it.showUserProfile(userProfileDataModel)
        }

        // For AddToEndSingleStrategy commands afterApply leaves the command queued, which is what
        // lets the latest profile be shown again to a recreated view.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy compares the tag "showUserProfile", so it has to stay distinct from
     * the other commands' tags or one command would replace another in the queue.
     */
    inner class ShowUserProfileCommand(val userProfileDataModel: UserProfileDataModel)
        : ViewCommand<RewardsFragmentView>("showUserProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.showUserProfile(userProfileDataModel)
        }
    }

    /**
     * The countries default comes from the interface; a call that omits it arrives here with an
     * empty list, which is queued like any other value.
     */
    override fun showCountryPicker(show: Boolean, countries: List<CountryDataModel>) {
        val command = ShowCountryPickerCommand(show, countries)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showCountryPicker(show, countries)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because the tag ignores the arguments, showCountryPicker(true, list) followed by
     * showCountryPicker(false) leaves only the hide command queued, so a reattached view does not
     * reopen the picker.
     */
    inner class ShowCountryPickerCommand(val show: Boolean, val countries: List<CountryDataModel>)
        : ViewCommand<RewardsFragmentView>("showCountryPicker", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.showCountryPicker(show, countries)
        }
    }

    override fun showFilters(show: Boolean) {
        val command = ShowFiltersCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showFilters(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFiltersCommand(val show: Boolean)
        : ViewCommand<RewardsFragmentView>("showFilters", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.showFilters(show)
        }
    }

    /**
     * Example: with no view attached, showRewards(listA) then showRewards(listB) leaves only
     * ShowRewardsCommand(listB) queued, and on attach the view receives listB once.
     */
    override fun showRewards(partnerRewards: List<PartnerRewardDataModel>) {
        val command = ShowRewardsCommand(partnerRewards)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRewards(partnerRewards)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowRewardsCommand(val partnerRewards: List<PartnerRewardDataModel>)
        : ViewCommand<RewardsFragmentView>("showRewards", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.showRewards(partnerRewards)
        }
    }

    override fun showNoRewardsMessage(show: Boolean) {
        val command = ShowNoRewardsMessageCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNoRewardsMessage(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoRewardsMessageCommand(val show: Boolean)
        : ViewCommand<RewardsFragmentView>("showNoRewardsMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.showNoRewardsMessage(show)
        }
    }

    override fun showAvailableTab(showAvailable: Boolean) {
        val command = ShowAvailableTabCommand(showAvailable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAvailableTab(showAvailable)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAvailableTabCommand(val showAvailable: Boolean)
        : ViewCommand<RewardsFragmentView>("showAvailableTab", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.showAvailableTab(showAvailable)
        }
    }

    /**
     * With OneExecutionStateStrategy the navigation runs once. afterApply removes the command
     * after an attached view handles it. If no view is attached, the command waits in the queue
     * until the next attach and is removed after that replay.
     */
    override fun showMyRewardPointsScreen() {
        val command = ShowMyRewardPointsScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMyRewardPointsScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag and strategy here match the OneExecutionStateStrategy annotation that
     * RewardsFragmentView puts on showMyRewardPointsScreen.
     */
    inner class ShowMyRewardPointsScreenCommand()
        : ViewCommand<RewardsFragmentView>("showMyRewardPointsScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.showMyRewardPointsScreen()
        }
    }

    override fun showRewardDetails(rewardDetailsPreviewLauncher: RewardDetailsPreviewLauncher) {
        val command = ShowRewardDetailsCommand(rewardDetailsPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRewardDetails(rewardDetailsPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the launcher object itself, so whatever it references stays reachable while the
     * command waits in the queue for a view.
     */
    inner class ShowRewardDetailsCommand(val rewardDetailsPreviewLauncher: RewardDetailsPreviewLauncher)
        : ViewCommand<RewardsFragmentView>("showRewardDetails", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.showRewardDetails(rewardDetailsPreviewLauncher)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand()
        : ViewCommand<RewardsFragmentView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<RewardsFragmentView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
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

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<RewardsFragmentView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * All six arguments are stored in the command, so a confirmation requested while no view is
     * attached still carries its requestCode and labels when replayed.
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

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String,
                                             val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean)
        : ViewCommand<RewardsFragmentView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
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

    inner class ShowToastCommand(val message: String)
        : ViewCommand<RewardsFragmentView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.showToast(message)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an Array<out String>, which the command stores as it is; the
        // spread operator turns it back into separate arguments, both here for each view and later
        // in apply.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>)
        : ViewCommand<RewardsFragmentView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String)
        : ViewCommand<RewardsFragmentView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Progress uses AddToEndSingleStrategy, unlike the popups, so only the latest flag is queued.
     * showProgress(true) then showProgress(false) while detached leaves the view without a spinner
     * when it attaches.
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

    inner class ShowProgressCommand(val show: Boolean)
        : ViewCommand<RewardsFragmentView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RewardsFragmentView) {
            mvpView.showProgress(show)
        }
    }
}
