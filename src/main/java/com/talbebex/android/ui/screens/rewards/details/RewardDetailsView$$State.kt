/*
 * Records each call the presenter makes on RewardDetailsView as a Moxy command and forwards it to
 * the attached views. Every method builds a command and passes it to beforeApply, so the tag's
 * strategy can keep or replace earlier entries. It then stops if no view is attached, otherwise
 * calls the same method on each view, and finally lets afterApply drop one-shot commands. Commands
 * still queued are replayed to a view that attaches later.
 */
package com.talbebex.android.ui.screens.rewards.details

import com.talbebex.android.domain.data_models.PartnerRewardDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements RewardDetailsView itself, so the presenter's viewState calls land here rather than on
 * a fragment; the views collection may hold none, one or several views.
 */
class `RewardDetailsView$$State` : MvpViewState<RewardDetailsView>(), RewardDetailsView {

    /**
     * The showRewardDetails tag uses AddToEndSingleStrategy, so a newer reward model removes the
     * queued older one, and a reattaching view receives only the latest model rather than every
     * emission.
     */
    class ShowRewardDetailsCommand(val partnerRewardDataModel: PartnerRewardDataModel) : ViewCommand<RewardDetailsView>("showRewardDetails", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RewardDetailsView) {
            mvpView.showRewardDetails(partnerRewardDataModel)
        }
    }

    override fun showRewardDetails(partnerRewardDataModel: PartnerRewardDataModel) {
        val command = ShowRewardDetailsCommand(partnerRewardDataModel)
        // beforeApply runs before the view check, so the command is queued even while no view is
        // attached; a reward emitted during recreation is still shown once the new view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showRewardDetails(partnerRewardDataModel)
        }
        // For AddToEndSingle tags, afterApply leaves the command queued for replay; for one-shot
        // tags it removes the command.
        viewCommands.afterApply(command)
    }

    /**
     * Captures the reward and the profile together, so a replay shows the same pair the presenter
     * combined rather than an old profile next to a new reward.
     */
    class ShowClaimInfoCommand(val partnerRewardDataModel: PartnerRewardDataModel, val currentUserProfile: UserProfileDataModel) : ViewCommand<RewardDetailsView>("showClaimInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RewardDetailsView) {
            mvpView.showClaimInfo(partnerRewardDataModel, currentUserProfile)
        }
    }

    override fun showClaimInfo(partnerRewardDataModel: PartnerRewardDataModel, currentUserProfile: UserProfileDataModel) {
        val command = ShowClaimInfoCommand(partnerRewardDataModel, currentUserProfile)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showClaimInfo(partnerRewardDataModel, currentUserProfile)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showTitle is called from the presenter's init block, which can run before any view is
     * attached, so the queued copy of this command is what puts the title on screen at first
     * attach.
     */
    class ShowTitleCommand(val title: String) : ViewCommand<RewardDetailsView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RewardDetailsView) {
            mvpView.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, the link opens for the views attached now, or for the first
     * view to attach, and is then removed, so reattaching after a return from the browser does not
     * reopen the page.
     */
    class ShowInBrowserCommand(val redemptionUrl: String) : ViewCommand<RewardDetailsView>("showInBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardDetailsView) {
            mvpView.showInBrowser(redemptionUrl)
        }
    }

    override fun showInBrowser(redemptionUrl: String) {
        val command = ShowInBrowserCommand(redemptionUrl)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showInBrowser(redemptionUrl)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no payload, so only its tag and strategy matter and a new instance is made per call.
     */
    class ShowInviteScreenCommand : ViewCommand<RewardDetailsView>("showInviteScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardDetailsView) {
            mvpView.showInviteScreen()
        }
    }

    override fun showInviteScreen() {
        val command = ShowInviteScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showInviteScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Inherited through BaseView or ProgressView rather than declared in RewardDetailsView, yet
     * handled the same way, because this class must implement every inherited view method.
     */
    class CloseKeyboardCommand : ViewCommand<RewardDetailsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardDetailsView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The popup launcher is held by reference until the command runs; a popup requested while no
     * view is attached is shown on the next attach and then dropped.
     */
    class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<RewardDetailsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardDetailsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<RewardDetailsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardDetailsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The six fields mirror the method parameters in the same order, and apply passes them back in
     * that order, so a new parameter means changing this class, apply and the override together.
     */
    class ShowConfirmationPopupCommand(
            val title: String,
            val message: String,
            val positive: String,
            val negative: String,
            val requestCode: Int,
            val actionColorOnNegative: Boolean
    ) : ViewCommand<RewardDetailsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RewardDetailsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
        viewCommands.afterApply(command)
    }

    class ShowToastCommand(val message: String) : ViewCommand<RewardDetailsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardDetailsView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * permissions is stored as an array; the spread operator re-expands it both when the command
     * is built and when it is applied, so the view receives the same strings, and an empty list
     * passes through as an empty array.
     */
    class ShowPermissionsPopupCommand(val request: Int, vararg val permissions: String) : ViewCommand<RewardDetailsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardDetailsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, *permissions)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

    class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<RewardDetailsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RewardDetailsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showProgress keeps only its latest value, so after the claim request's doFinally sends
     * false, a reattaching view is told false rather than a stale true.
     */
    class ShowProgressCommand(val show: Boolean) : ViewCommand<RewardDetailsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RewardDetailsView) {
            mvpView.showProgress(show)
        }
    }

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }
}
