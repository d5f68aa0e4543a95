/*
 * Moxy view state for the purchase-result screen: the presenter calls these methods instead of the
 * view. Each method wraps its arguments in a command, lets the command's strategy update the
 * queue, forwards the call to every attached view, then runs the strategy's after-step. When no
 * view is attached it returns right after queuing, so the queue is what a view is given on attach.
 * AddToEndSingle commands keep only the latest of their type in the queue, while OneExecution
 * commands are dropped once applied.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.result

import android.content.Intent

import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnDemandObjectPurchaseResultView$$State`
    : MvpViewState<OnDemandObjectPurchaseResultView>(),
    OnDemandObjectPurchaseResultView {

    override fun showOnDemandObject(
        onDemandObjectDataModel: OnDemandObjectDataModel
    ) {
        // Built before the view check so the call is not lost while the screen is detached;
        // apply() replays it on attach.
        val command = ShowOnDemandObjectCommand(onDemandObjectDataModel)

        // AddToEndSingle drops any queued ShowOnDemandObjectCommand and appends this one; two
        // calls while detached leave one command, so an attaching view gets only the second model.
        viewCommands.beforeApply(command)

        // With no view the command stays queued and afterApply is skipped, which for
        // AddToEndSingle changes nothing.
        if (hasNotView()) {
            return
        }

        // views holds every attached view, so more than one can receive the same call.
        views.forEach { view ->
            view.showOnDemandObject(onDemandObjectDataModel)
        }

        // For AddToEndSingle afterApply leaves the command queued, so a view attaching later still
        // gets the object.
        viewCommands.afterApply(command)
    }

    // Replay form of showOnDemandObject; the tag matches the method name and the strategy matches
    // the interface default.
    inner class ShowOnDemandObjectCommand(
        val onDemandObjectDataModel: OnDemandObjectDataModel
    ) : ViewCommand<OnDemandObjectPurchaseResultView>("showOnDemandObject", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: OnDemandObjectPurchaseResultView) {
            mvpView.showOnDemandObject(onDemandObjectDataModel)
        }

    }


    override fun showOnDemandObjectPurchase(
        onDemandObjectPurchaseDataModel: OnDemandObjectPurchaseDataModel
    ) {
        // Same flow as showOnDemandObject; the purchase keeps its own slot because the strategy
        // compares command types, so it never replaces the object command.
        val command = ShowOnDemandObjectPurchaseCommand(onDemandObjectPurchaseDataModel)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showOnDemandObjectPurchase(onDemandObjectPurchaseDataModel)
        }

        viewCommands.afterApply(command)
    }

    // Holds the purchase model so it can be reapplied to a view that attaches after the call.
    inner class ShowOnDemandObjectPurchaseCommand(
        val onDemandObjectPurchaseDataModel: OnDemandObjectPurchaseDataModel
    ) : ViewCommand<OnDemandObjectPurchaseResultView>("showOnDemandObjectPurchase", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: OnDemandObjectPurchaseResultView) {
            mvpView.showOnDemandObjectPurchase(onDemandObjectPurchaseDataModel)
        }

    }


    override fun showSponsoredPromotionView(
        sponsoredPromotionViewData: SponsoredPromotionViewDataModel
    ) {
        // Each promotion update from the presenter replaces the queued one, so a reattached view
        // shows only the newest promotion.
        val command = ShowSponsoredPromotionViewCommand(sponsoredPromotionViewData)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSponsoredPromotionView(sponsoredPromotionViewData)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSponsoredPromotionViewCommand(
        val sponsoredPromotionViewData: SponsoredPromotionViewDataModel
    ) : ViewCommand<OnDemandObjectPurchaseResultView>("showSponsoredPromotionView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: OnDemandObjectPurchaseResultView) {
            mvpView.showSponsoredPromotionView(sponsoredPromotionViewData)
        }

    }


    // One-shot: queued while detached, shown once, then removed by afterApply so a later attach
    // does not show it again.
    override fun showPromotionLegalInfo(legalInfo: String) {
        val command = ShowPromotionLegalInfoCommand(legalInfo)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showPromotionLegalInfo(legalInfo)
        }

        viewCommands.afterApply(command)
    }

    // OneExecutionStateStrategy here mirrors the method-level annotation on the interface,
    // overriding its AddToEndSingle default.
    inner class ShowPromotionLegalInfoCommand(val legalInfo: String)
        : ViewCommand<OnDemandObjectPurchaseResultView>("showPromotionLegalInfo", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OnDemandObjectPurchaseResultView) {
            mvpView.showPromotionLegalInfo(legalInfo)
        }

    }


    // Matches the interface's explicit AddToEndSingle: the latest intent stays queued after it
    // runs and is given to any view that attaches later.
    override fun goToPromotionUrl(intent: Intent) {
        val command = GoToPromotionUrlCommand(intent)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.goToPromotionUrl(intent)
        }

        viewCommands.afterApply(command)
    }

    inner class GoToPromotionUrlCommand(val intent: Intent)
        : ViewCommand<OnDemandObjectPurchaseResultView>("goToPromotionUrl", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: OnDemandObjectPurchaseResultView) {
            mvpView.goToPromotionUrl(intent)
        }

    }


    // Called from onDoneClick, including the promotion click path where it comes just before
    // goToPromotionUrl; queue order follows call order, so a detached screen gets them in the same
    // sequence.
    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.closeWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    // No arguments to capture, so the command only records that the call happened.
    inner class CloseWithSuccessCommand
        : ViewCommand<OnDemandObjectPurchaseResultView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OnDemandObjectPurchaseResultView) {
            mvpView.closeWithSuccess()
        }

    }


    // The methods from here down come from BaseView rather than this screen's interface, and every
    // one uses OneExecution, so none stays queued after being shown.
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand
        : ViewCommand<OnDemandObjectPurchaseResultView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OnDemandObjectPurchaseResultView) {
            mvpView.closeKeyboard()
        }

    }


    // Stores the launcher itself, so a replay while detached shows the popup built from the same
    // object.
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<OnDemandObjectPurchaseResultView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OnDemandObjectPurchaseResultView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }

    }


    // Same one-shot flow as showSimplePopup; the two stay separate commands with their own tags.
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<OnDemandObjectPurchaseResultView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OnDemandObjectPurchaseResultView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }

    }


    // All six arguments are captured so a replay reproduces the same popup, including requestCode
    // for matching the answer.
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean)
        : ViewCommand<OnDemandObjectPurchaseResultView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OnDemandObjectPurchaseResultView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

    }


    // Two toasts sent while detached both stay queued, since OneExecution removes neither, and
    // each is shown once on attach.
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String)
        : ViewCommand<OnDemandObjectPurchaseResultView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OnDemandObjectPurchaseResultView) {
            mvpView.showToast(message)
        }

    }


    // The vararg arrives here as an array; it is stored as is and spread back with * both here and
    // in apply().
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    // Array<out String> is how the vararg parameter is typed inside showPermissionsPopup.
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>)
        : ViewCommand<OnDemandObjectPurchaseResultView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OnDemandObjectPurchaseResultView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }

    }


    // Last BaseView call; only the URL string is kept for replay.
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String)
        : ViewCommand<OnDemandObjectPurchaseResultView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OnDemandObjectPurchaseResultView) {
            mvpView.showWebViewSimplePopup(url)
        }

    }


}
