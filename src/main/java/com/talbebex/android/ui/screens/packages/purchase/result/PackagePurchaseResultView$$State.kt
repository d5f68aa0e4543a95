/*
 * Records and forwards every call on `PackagePurchaseResultView` for Moxy. Each override wraps its
 * arguments in a `ViewCommand`, hands it to `viewCommands`, then calls the method on each attached
 * view. Commands still held by `viewCommands` are replayed onto a view when it attaches, so the
 * presenter may call `viewState` while no view is present. Screen data commands use
 * `AddToEndSingleStrategy`. Closing, keyboard, popup and toast commands use
 * `OneExecutionStateStrategy`.
 */
package com.talbebex.android.ui.screens.packages.purchase.result

import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PackagePurchaseResultView$$State` : MvpViewState<PackagePurchaseResultView>(),
    PackagePurchaseResultView {

    /**
     * Under `AddToEndSingleStrategy` the queue keeps only the newest command of this class. After
     * three package updates, a reattaching view receives only the last package.
     */
    class ShowPackageCommand(
        val packageDataModel: PackageDataModel
    ) : ViewCommand<PackagePurchaseResultView>("showPackage", AddToEndSingleStrategy::class.java) {
        /**
         * `apply` is what replay calls: it runs the view method with the stored argument.
         */
        override fun apply(mvpView: PackagePurchaseResultView) = mvpView.showPackage(packageDataModel)
    }

    /**
     * Re-sent on every purchase emission; only the latest purchase is kept for replay.
     */
    class ShowPackagePurchaseCommand(
        val packagePurchaseDataModel: PackagePurchaseDataModel
    ) : ViewCommand<PackagePurchaseResultView>("showPackagePurchase", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseResultView) = mvpView.showPackagePurchase(packagePurchaseDataModel)
    }

    class ShowProviderCommand(
        val providerDataModel: ProviderProfileDataModel
    ) : ViewCommand<PackagePurchaseResultView>("showProvider", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseResultView) = mvpView.showProvider(providerDataModel)
    }

    /**
     * Sent once per user profile emission, with the newest user replacing the older one in the
     * queue.
     */
    class ShowUserCommand(
        val userDataModel: UserProfileDataModel
    ) : ViewCommand<PackagePurchaseResultView>("showUser", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseResultView) = mvpView.showUser(userDataModel)
    }

    /**
     * `OneExecutionStateStrategy` keeps this command only until it has run on a view. A view
     * recreated after closing does not close again.
     */
    class CloseWithSuccessCommand
        : ViewCommand<PackagePurchaseResultView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseResultView) = mvpView.closeWithSuccess()
    }

    /**
     * Every override follows the same order. `beforeApply` queues the command first, so it is kept
     * for replay even when no view is attached. `afterApply` runs only after delivery, letting the
     * strategy drop one-shot commands.
     */
    override fun showPackage(packageDataModel: PackageDataModel) {
        val command = ShowPackageCommand(packageDataModel)
        viewCommands.beforeApply(command)
        // Returning here skips `afterApply`, so a one-shot command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) return

        // `views` can hold more than one attached view, and each of them gets the call directly.
        views.forEach {
            it.showPackage(packageDataModel = packageDataModel)
        }

        viewCommands.afterApply(command)
    }

    override fun showPackagePurchase(packagePurchaseDataModel: PackagePurchaseDataModel) {
        val command = ShowPackagePurchaseCommand(packagePurchaseDataModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showPackagePurchase(packagePurchaseDataModel = packagePurchaseDataModel)
        }

        viewCommands.afterApply(command)
    }

    override fun showProvider(providerDataModel: ProviderProfileDataModel) {
        val command = ShowProviderCommand(providerDataModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showProvider(providerDataModel = providerDataModel)
        }

        viewCommands.afterApply(command)
    }

    override fun showUser(userDataModel: UserProfileDataModel) {
        val command = ShowUserCommand(userDataModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showUser(userDataModel = userDataModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Reached from the presenter's `onDoneClick`. If no view is attached, the close waits in the
     * queue and runs once on the next attach.
     */
    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.closeWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * `closeKeyboard` and the popup, toast and web view commands below implement methods that
     * `PackagePurchaseResultView` gets from `BaseView`. All of them are one-shot.
     */
    class CloseKeyboardCommand
        : ViewCommand<PackagePurchaseResultView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseResultView) = mvpView.closeKeyboard()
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

    class ShowSimplePopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<PackagePurchaseResultView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseResultView) = mvpView.showSimplePopup(defaultPopupPreviewLauncher)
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

    class ShowErrorPopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<PackagePurchaseResultView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseResultView) = mvpView.showErrorPopup(defaultPopupPreviewLauncher)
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

    /**
     * Stores every argument so that a delayed delivery shows the same dialog with the same
     * `requestCode`.
     */
    class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<PackagePurchaseResultView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseResultView) = mvpView.showConfirmationPopup(
            title = title,
            message = message,
            positive = positive,
            negative = negative,
            requestCode = requestCode,
            actionColorOnNegative = actionColorOnNegative
        )
    }

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }

    class ShowToastCommand(
        val message: String
    ) : ViewCommand<PackagePurchaseResultView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseResultView) = mvpView.showToast(message)
    }

    /**
     * A toast requested while the screen is detached is shown once on the next attach and then
     * dropped.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * `permissions` is held as an array and spread back into the vararg in `apply`. A request with
     * two permission names therefore arrives at the view as two separate arguments again.
     */
    class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: Array<out String>
    ) : ViewCommand<PackagePurchaseResultView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseResultView) = mvpView.showPermissionsPopup(request, *permissions)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    class ShowWebViewSimplePopupCommand(
        val url: String
    ) : ViewCommand<PackagePurchaseResultView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseResultView) = mvpView.showWebViewSimplePopup(url)
    }

    /**
     * As with the other one-shot commands, the url is delivered to the views present and then
     * removed from the queue.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }
}
