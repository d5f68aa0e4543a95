/*
 * Records every RewardPointsView call as a Moxy ViewCommand, so calls made while no view is
 * attached are replayed later. Each override builds a command and passes it to
 * viewCommands.beforeApply so the command's strategy stores it. It returns early if no view is
 * attached. Otherwise it forwards the call to every attached view and calls afterApply so the
 * strategy can keep or drop the command. Profile and points commands use AddToEndSingleStrategy;
 * all the others use OneExecutionStateStrategy.
 */
package com.talbebex.android.ui.screens.rewards.points

import com.talbebex.android.domain.data_models.RewardPointDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `RewardPointsView$$State` : MvpViewState<RewardPointsView>(), RewardPointsView {

    override fun showUserProfile(user: UserProfileDataModel) {
        val command = ShowUserProfileCommand(user)
        // Recording comes before the view check so a call made while detached is not lost; the
        // queued command is replayed when a view attaches.
        viewCommands.beforeApply(command)
        // Returning here skips both the forwarding and afterApply, which leaves the command queued
        // for that later replay.
        if (hasNotView()) return
        views.forEach { it.showUserProfile(user) }
        // afterApply lets the strategy prune the queue after delivery. An AddToEndSingleStrategy
        // command stays queued, so the newest profile can be reapplied to a re-created view.
        viewCommands.afterApply(command)
    }

    override fun showRewardPoints(rewardPoints: MutableList<RewardPointDataModel>) {
        // Example: if list A and then list B arrive while detached, AddToEndSingleStrategy keeps
        // only the B command, so an attaching view gets a single showRewardPoints(B) call.
        val command = ShowRewardPointsCommand(rewardPoints)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showRewardPoints(rewardPoints) }
        viewCommands.afterApply(command)
    }

    override fun showLearnMoreAboutPointsScreen() {
        // Because this command runs once, a learn-more request made while detached opens the
        // screen on the next attach and is not repeated after that.
        val command = ShowLearnMoreAboutPointsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLearnMoreAboutPointsScreen() }
        // For a OneExecutionStateStrategy command this removes it from the queue, so the
        // navigation is not replayed when a view attaches again.
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher)}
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
        // All six arguments are captured in the command, so a deferred replay shows the same popup
        // with the same request code.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as Array<out String>. It is stored as is and spread back with * both
        // here and in the command's apply.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPermissionsPopup(request, *permissions) }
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
     * Each nested command carries the call's arguments, a tag naming the method and its strategy
     * class; apply repeats the call on a view that attaches later.
     */
    class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<RewardPointsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardPointsView) = mvpView.showWebViewSimplePopup(url)
    }

    class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<RewardPointsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardPointsView) = mvpView.showPermissionsPopup(request, *permissions)
    }

    class ShowToastCommand(val message: String) :
        ViewCommand<RewardPointsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardPointsView) = mvpView.showToast(message)
    }

    class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<RewardPointsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardPointsView) =
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
    }

    class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<RewardPointsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardPointsView) = mvpView.showErrorPopup(defaultPopupPreviewLauncher)
    }

    class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<RewardPointsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardPointsView) = mvpView.showSimplePopup(defaultPopupPreviewLauncher)
    }

    class CloseKeyboardCommand : ViewCommand<RewardPointsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardPointsView) = mvpView.closeKeyboard()
    }

    class ShowLearnMoreAboutPointsScreenCommand :
        ViewCommand<RewardPointsView>("showLearnMoreAboutPointsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardPointsView) {
            mvpView.showLearnMoreAboutPointsScreen()
        }
    }

    /**
     * The command holds the list reference it was given, so a replay passes that same list object
     * to the view.
     */
    class ShowRewardPointsCommand(val rewardPoints: MutableList<RewardPointDataModel>) :
        ViewCommand<RewardPointsView>("showRewardPoints", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RewardPointsView) {
            mvpView.showRewardPoints(rewardPoints)
        }
    }

    /**
     * A later showUserProfile replaces this command in the queue rather than adding to it, so a
     * replay shows only the newest profile.
     */
    class ShowUserProfileCommand(val user: UserProfileDataModel) :
        ViewCommand<RewardPointsView>("showUserProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RewardPointsView) {
            mvpView.showUserProfile(user)
        }
    }
}
