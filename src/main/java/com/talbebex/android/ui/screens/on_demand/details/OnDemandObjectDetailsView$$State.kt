/*
 * Records every call made on the details view as a Moxy command, so that a view attached later, or
 * reattached after being recreated, can be brought back to the current screen state. Each override
 * builds a command holding its arguments and passes it to viewCommands.beforeApply so its strategy
 * can reshape the queue. It then forwards the call to every attached view and finally calls
 * afterApply. AddToEndSingleStrategy commands keep only the latest call per tag, while
 * OneExecutionStateStrategy commands are removed once delivered, so navigation, popups, toasts and
 * keyboard closing are not repeated on reattach.
 */
package com.talbebex.android.ui.screens.on_demand.details

import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectStatusDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.on_demand.purchase.OnDemandObjectPurchaseLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter can call it like any view; the base class
 * owns the attached views and the command queue that all these overrides share.
 */
class `OnDemandObjectDetailsView$$State` : MvpViewState<OnDemandObjectDetailsView>(), OnDemandObjectDetailsView {
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        // beforeApply has to run before the hasNotView check because it is what queues the
        // command; a call made while no view is attached is still replayed later through apply.
        // For example, showProgress(true) followed by showProgress(false) leaves only the false
        // command queued, so a newly attached view starts with progress hidden.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so any cleanup the strategy does after delivery only
        // happens once a view has really received the call.
        if (hasNotView()) return
        views.forEach { it.showProgress(show) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string is the key the strategy matches on when it replaces earlier commands; each
     * method in this class uses its own name, so commands never replace those of another method.
     */
    inner class ShowProgressCommand internal constructor(val show: Boolean) : ViewCommand<OnDemandObjectDetailsView>("showProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Used on replay: a newly attached view receives the same method call with the stored
         * arguments.
         */
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showProgress(show)
        }
    }

    override fun showOnDemandObject(
        onDemandObject: OnDemandObjectDataModel,
        onDemandObjectStatus: OnDemandObjectStatusDataModel
    ) {
        // Object and status are stored in one command, so a replay always shows the pair from the
        // latest call; a later call replaces both at once.
        val command = ShowOnDemandObjectCommand(
            onDemandObject,
            onDemandObjectStatus)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOnDemandObject(onDemandObject, onDemandObjectStatus) }
        viewCommands.afterApply(command)
    }

    inner class ShowOnDemandObjectCommand internal constructor(
        val onDemandObject: OnDemandObjectDataModel,
        val onDemandObjectStatus: OnDemandObjectStatusDataModel
    ) : ViewCommand<OnDemandObjectDetailsView>("showOnDemandObject", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showOnDemandObject(onDemandObject, onDemandObjectStatus)
        }
    }

    override fun showOnDemandObjectPurchase(
        onDemandObjectPurchaseDataModel: OnDemandObjectPurchaseDataModel?,
        providerProfile: ProviderProfileDataModel
    ) {
        // The purchase model may be null and is stored as null, so a replayed view gets exactly
        // the same null and has to handle it just like a live call.
        val command = ShowOnDemandObjectPurchaseCommand(
            onDemandObjectPurchaseDataModel,
            providerProfile
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOnDemandObjectPurchase(onDemandObjectPurchaseDataModel, providerProfile) }
        viewCommands.afterApply(command)
    }

    inner class ShowOnDemandObjectPurchaseCommand internal constructor(
        val onDemandObjectPurchaseDataModel: OnDemandObjectPurchaseDataModel?,
        val providerProfile: ProviderProfileDataModel) : ViewCommand<OnDemandObjectDetailsView>("showOnDemandObjectPurchase", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showOnDemandObjectPurchase(onDemandObjectPurchaseDataModel, providerProfile)
        }
    }

    override fun showPurchaseButton(visible: Boolean) {
        val command = ShowPurchaseButtonCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPurchaseButton(visible) }
        viewCommands.afterApply(command)
    }

    inner class ShowPurchaseButtonCommand internal constructor(val visible: Boolean) : ViewCommand<OnDemandObjectDetailsView>("showPurchaseButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showPurchaseButton(visible)
        }
    }

    override fun showHostProfile(hostProfile: UserProfileDataModel?, clickable: Boolean) {
        // Only the most recent host profile, including a null one, survives in the queue, together
        // with the clickable flag it was sent with.
        val command = ShowHostProfileCommand(
            hostProfile,
            clickable
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showHostProfile(hostProfile, clickable) }
        viewCommands.afterApply(command)
    }

    inner class ShowHostProfileCommand internal constructor(val hostProfile: UserProfileDataModel?, val clickable: Boolean) : ViewCommand<OnDemandObjectDetailsView>("showHostProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showHostProfile(hostProfile, clickable)
        }
    }

    override fun showHostProfileDetails(launcher: UserProfilePreviewLauncher) {
        val command = ShowHostProfileDetailsCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showHostProfileDetails(launcher) }
        viewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy, a launcher queued while no view is attached is delivered
     * once to the next attached view and then removed, so coming back to the screen does not open
     * the profile preview again.
     */
    inner class ShowHostProfileDetailsCommand internal constructor(val launcher: UserProfilePreviewLauncher) : ViewCommand<OnDemandObjectDetailsView>("showHostProfileDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showHostProfileDetails(launcher)
        }
    }

    override fun showPurchaseScreen(launcher: OnDemandObjectPurchaseLauncher) {
        val command = ShowPurchaseScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPurchaseScreen(launcher) }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-time delivery as the host preview, so the purchase screen is launched at most once
     * per call.
     */
    inner class ShowPurchaseScreenCommand internal constructor(val launcher: OnDemandObjectPurchaseLauncher) : ViewCommand<OnDemandObjectDetailsView>("showPurchaseScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showPurchaseScreen(launcher)
        }
    }

    override fun showGetResourceScreen(launcher: OnDemandObjectDetailsLauncher) {
        val command = ShowGetResourceScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showGetResourceScreen(launcher) }
        viewCommands.afterApply(command)
    }

    inner class ShowGetResourceScreenCommand internal constructor(val launcher: OnDemandObjectDetailsLauncher) : ViewCommand<OnDemandObjectDetailsView>("showGetResourceScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showGetResourceScreen(launcher)
        }
    }

    override fun closeKeyboard() {
        // The command carries no arguments; its tag alone identifies it in the queue.
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand internal constructor() : ViewCommand<OnDemandObjectDetailsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<OnDemandObjectDetailsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<OnDemandObjectDetailsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        // All six arguments are captured so a deferred delivery shows the same texts and returns
        // the same requestCode; the popup is not shown again after it has been delivered once.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }
        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand internal constructor(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<OnDemandObjectDetailsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand internal constructor(val message: String) : ViewCommand<OnDemandObjectDetailsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showToast(message)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an Array<out String> and is kept in that form; both the live call
        // and apply spread it back with * so views receive the same permission list.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPermissionsPopup(request, *permissions) }
        viewCommands.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand internal constructor(val request: Int, val permissions: Array<out String>) : ViewCommand<OnDemandObjectDetailsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        // The url is held until a view is attached, then delivered once like the other popups.
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showWebViewSimplePopup(url) }
        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand internal constructor(val url: String) : ViewCommand<OnDemandObjectDetailsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectDetailsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
