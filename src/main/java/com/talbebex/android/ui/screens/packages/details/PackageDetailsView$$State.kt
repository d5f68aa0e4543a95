/*
 * Records every call on the package details view as a Moxy command and forwards it to each
 * attached view, so a view that attaches later, or again after being recreated, can be brought up
 * to date. Each method builds a command, passes it to viewCommands.beforeApply so the command's
 * strategy can queue it, and returns early when no view is attached. Otherwise it calls the same
 * method on every attached view and finishes with afterApply. State-like calls use
 * AddToEndSingleStrategy, so only the newest command of each class stays queued. Navigation and
 * popup calls use OneExecutionStateStrategy, which holds them only until they have run once. Each
 * inner command class keeps the call's arguments and replays them on one view through apply.
 */
package com.talbebex.android.ui.screens.packages.details

import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.calendar.PackageCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.list.PackageOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The class doubles as the view it stands in for: presenters call it like a PackageDetailsView,
 * and it keeps the queue that Moxy replays when a real view attaches.
 */
class `PackageDetailsView$$State` : MvpViewState<PackageDetailsView>(), PackageDetailsView {

    /**
     * beforeApply runs before the view check, so the call is recorded even with no view attached.
     * With AddToEndSingleStrategy, calling showPackage with package A and then package B before
     * any view attaches leaves only the B command in the queue.
     */
    override fun showPackage(packageDataModel: PackageDataModel) {
        val command = ShowPackageCommand(packageDataModel)
        viewCommands.beforeApply(command)

        // This early return also skips afterApply. A one-execution command therefore stays queued
        // and runs when the next view attaches, and is removed only after that run.
        if (hasNotView()) {
            return
        }

        // More than one view can be attached, and each one gets the same arguments. The command
        // object itself is not applied here; it is only kept for later replay.
        for (view in views) {
            view.showPackage(packageDataModel)
        }

        // afterApply lets the strategy clean up once the call has run on the views. AddToEndSingle
        // commands stay queued as state, while one-execution commands are removed at this point.
        viewCommands.afterApply(command)
    }

    /**
     * The nullable purchase model is stored in the command as it was passed, so null is replayed
     * as null. A newer call replaces all three stored arguments at once.
     */
    override fun showPurchaseRemaining(packageProvider: ProviderProfileDataModel, packageDataModel: PackageDataModel, purchasePackageDataModel: PurchasePackageDataModel?) {
        val command = ShowPurchaseRemainingCommand(packageProvider, packageDataModel, purchasePackageDataModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPurchaseRemaining(packageProvider, packageDataModel, purchasePackageDataModel)
        }

        viewCommands.afterApply(command)
    }

    override fun showProvider(packageProvider: ProviderProfileDataModel) {
        val command = ShowProviderCommand(packageProvider)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProvider(packageProvider)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null owner is recorded like any other value. It still replaces an earlier showOwner
     * command, so a reattached view is told there is no owner rather than getting the previous
     * one.
     */
    override fun showOwner(ownerProfile: UserProfileDataModel?) {
        val command = ShowOwnerCommand(ownerProfile)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOwner(ownerProfile)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This has its own command class, separate from showProgress. The two flags are queued
     * independently and neither one replaces the other.
     */
    override fun showFetchedProgress(show: Boolean) {
        val command = ShowFetchedProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFetchedProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The flag and the label travel in one command. Calling with (true, "Buy") and then (false,
     * "Buy") leaves only the hidden state queued.
     */
    override fun showBuyButton(show: Boolean, text: String) {
        val command = ShowBuyButtonCommand(show, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBuyButton(show, text)
        }

        viewCommands.afterApply(command)
    }

    override fun showAutoRenew(show: Boolean) {
        val command = ShowAutoRenewCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAutoRenew(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showAutoRenewChecked(isEnable: Boolean) {
        val command = ShowAutoRenewCheckedCommand(isEnable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAutoRenewChecked(isEnable)
        }

        viewCommands.afterApply(command)
    }

    override fun showAvailableSessions(show: Boolean) {
        val command = ShowAvailableSessionsCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAvailableSessions(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showAvailableOnDemandObjects(show: Boolean) {
        val command = ShowAvailableOnDemandObjectsCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAvailableOnDemandObjects(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is a one-shot call: if no view is attached, the command waits and opens the booking
     * screen once on the next attach. Because afterApply removes it after that run, recreating the
     * view does not open the screen again.
     */
    override fun showBookingScreen(packagePurchasePreviewLauncher: PackagePurchaseLauncher, request: Int) {
        val command = ShowBookingScreenCommand(packagePurchasePreviewLauncher, request)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBookingScreen(packagePurchasePreviewLauncher, request)
        }

        viewCommands.afterApply(command)
    }

    override fun showAvailableSessionsScreen(launcher: PackageCalendarEventsPreviewLauncher) {
        val command = ShowAvailableSessionsScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAvailableSessionsScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    override fun showAvailableOnDemandObjectsScreen(launcher: PackageOnDemandObjectsLauncher) {
        val command = ShowAvailableOnDemandObjectsScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAvailableOnDemandObjectsScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also a one-shot call. Once a view has run it, the close is not replayed on any view that
     * attaches later.
     */
    override fun closePackagesScreenWithSuccess() {
        val command = ClosePackagesScreenWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closePackagesScreenWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string and the strategy class are handed to ViewCommand. The strategy decides how
     * this command is kept in the queue, and apply replays the stored model on one view.
     */
    inner class ShowPackageCommand(val packageDataModel: PackageDataModel) : ViewCommand<PackageDetailsView>("showPackage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showPackage(packageDataModel)
        }
    }

    inner class ShowPurchaseRemainingCommand(val packageProvider: ProviderProfileDataModel,
                                             val packageDataModel: PackageDataModel,
                                             val purchasePackageDataModel: PurchasePackageDataModel?) : ViewCommand<PackageDetailsView>("showPurchaseRemaining", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showPurchaseRemaining(packageProvider, packageDataModel, purchasePackageDataModel)
        }
    }

    inner class ShowProviderCommand(val packageProvider: ProviderProfileDataModel) : ViewCommand<PackageDetailsView>("showProvider", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showProvider(packageProvider)
        }
    }

    inner class ShowOwnerCommand(val ownerProfile: UserProfileDataModel?) : ViewCommand<PackageDetailsView>("showOwner", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showOwner(ownerProfile)
        }
    }

    /**
     * The boolean is captured when the call is made, so replay restores the last flag that was
     * sent rather than re-reading any current value.
     */
    inner class ShowFetchedProgressCommand(val show: Boolean) : ViewCommand<PackageDetailsView>("showFetchedProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showFetchedProgress(show)
        }
    }

    inner class ShowBuyButtonCommand(val show: Boolean, val text: String) : ViewCommand<PackageDetailsView>("showBuyButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showBuyButton(show, text)
        }
    }

    inner class ShowAutoRenewCommand(val show: Boolean) : ViewCommand<PackageDetailsView>("showAutoRenew", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showAutoRenew(show)
        }
    }

    inner class ShowAutoRenewCheckedCommand(val isEnable: Boolean) : ViewCommand<PackageDetailsView>("showAutoRenewChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showAutoRenewChecked(isEnable)
        }
    }

    inner class ShowAvailableSessionsCommand(val show: Boolean) : ViewCommand<PackageDetailsView>("showAvailableSessions", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showAvailableSessions(show)
        }
    }

    inner class ShowAvailableOnDemandObjectsCommand(val show: Boolean) : ViewCommand<PackageDetailsView>("showAvailableOnDemandObjects", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showAvailableOnDemandObjects(show)
        }
    }

    /**
     * This uses OneExecutionStateStrategy, matching the annotation on the interface method. The
     * launcher and request code are kept only until the command has run once.
     */
    inner class ShowBookingScreenCommand(val packagePurchasePreviewLauncher: PackagePurchaseLauncher,
                                         val request: Int) : ViewCommand<PackageDetailsView>("showBookingScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showBookingScreen(packagePurchasePreviewLauncher, request)
        }
    }

    inner class ShowAvailableSessionsScreenCommand(val launcher: PackageCalendarEventsPreviewLauncher) : ViewCommand<PackageDetailsView>("showAvailableSessionsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showAvailableSessionsScreen(launcher)
        }
    }

    inner class ShowAvailableOnDemandObjectsScreenCommand(val launcher: PackageOnDemandObjectsLauncher) : ViewCommand<PackageDetailsView>("showAvailableOnDemandObjectsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showAvailableOnDemandObjectsScreen(launcher)
        }
    }

    /**
     * This takes no arguments. Its queue entry only marks that the close is still pending for a
     * view that has not yet run it.
     */
    inner class ClosePackagesScreenWithSuccessCommand : ViewCommand<PackageDetailsView>("closePackagesScreenWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.closePackagesScreenWithSuccess()
        }
    }

    /**
     * closeKeyboard and the methods that follow it, apart from those in PackageDetailsView, come
     * from the interfaces it extends. Their commands here all use OneExecutionStateStrategy.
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

    /**
     * All six arguments are captured in one command. If the popup is requested while no view is
     * attached, it is shown once, with the same request code, when a view attaches.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }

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

    /**
     * The vararg arrives here as an array and is stored in the command that way. It is spread back
     * with the star operator when forwarded, so an empty permission list is passed on as an empty
     * vararg.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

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

    inner class CloseKeyboardCommand : ViewCommand<PackageDetailsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<PackageDetailsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<PackageDetailsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<PackageDetailsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<PackageDetailsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * permissions is kept as Array<out String> so apply can spread it back into the vararg
     * parameter of showPermissionsPopup.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<PackageDetailsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<PackageDetailsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * The general progress flag from the inherited interfaces. It is queued with
     * AddToEndSingleStrategy, so a reattached view gets only the latest value.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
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
     * This command keeps state, unlike the inherited popup and keyboard commands. A view that
     * attaches while work is running is shown the progress flag again.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<PackageDetailsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackageDetailsView) {
            mvpView.showProgress(show)
        }
    }
}
