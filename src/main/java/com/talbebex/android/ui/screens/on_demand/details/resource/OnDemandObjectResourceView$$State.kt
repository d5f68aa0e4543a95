/*
 * Mirrors every OnDemandObjectResourceView call into Moxy commands, so a presenter can talk to
 * zero, one or several attached views and have calls replayed later. Each method wraps its
 * arguments in a matching ViewCommand and hands it to viewCommands for queueing. It then forwards
 * the call to every attached view, and the command's strategy decides whether the command stays
 * queued. The purchase status command uses AddToEndSingleStrategy, so only its latest value is
 * kept and replayed to a view that attaches. Every other command uses OneExecutionStateStrategy
 * and is delivered once.
 */
package com.talbebex.android.ui.screens.on_demand.details.resource

import android.content.Intent
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseStatusDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter calls it as if it were the view; the views
 * set and the viewCommands queue come from MvpViewState.
 */
class `OnDemandObjectResourceView$$State` : MvpViewState<OnDemandObjectResourceView>(), OnDemandObjectResourceView {

    /**
     * Example: status calls A then B made while no view is attached leave only B queued, because
     * AddToEndSingle removes earlier commands with the same tag before adding the new one.
     */
    override fun showOnDemandObjectPurchaseStatus(onDemandObjectPurchaseStatusDataModel: OnDemandObjectPurchaseStatusDataModel) {
        val command = ShowOnDemandObjectPurchaseStatusCommand(onDemandObjectPurchaseStatusDataModel)
        // Queueing comes before the attachment check, so a call made while no view is attached is
        // still kept and applied when one attaches.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped, so a OneExecution command stays queued
        // until the first attach applies it and then removes it.
        if (hasNotView()) return
        views.forEach { it.showOnDemandObjectPurchaseStatus(onDemandObjectPurchaseStatusDataModel) }
        // afterApply lets the strategy act after delivery: OneExecution drops the command here,
        // while AddToEndSingle keeps it for replay.
        viewCommands.afterApply(command)
    }

    override fun openObjectUrl(intent: Intent) {
        val command = OpenObjectUrlCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openObjectUrl(intent) }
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
        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    /**
     * All six arguments are captured in the command, so a delayed delivery shows the same popup
     * with the same requestCode and colour flag.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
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
        // Inside the method the vararg is an array, which the command stores as is; both the
        // direct forward and the command's apply spread it back with * to call the vararg method.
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
     * The tag string identifies this command to its strategy, and AddToEndSingle removes queued
     * commands carrying the same tag, so it must not match another command's tag.
     */
    inner class ShowOnDemandObjectPurchaseStatusCommand(val onDemandObjectPurchaseStatusDataModel: OnDemandObjectPurchaseStatusDataModel)
        : ViewCommand<OnDemandObjectResourceView>("showOnDemandObjectPurchaseStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectResourceView) {
            mvpView.showOnDemandObjectPurchaseStatus(onDemandObjectPurchaseStatusDataModel)
        }
    }

    /**
     * Under OneExecution the intent is removed once applied, so it is not passed again to a view
     * that reattaches.
     */
    inner class OpenObjectUrlCommand(val intent: Intent)
        : ViewCommand<OnDemandObjectResourceView>("openObjectUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectResourceView) {
            mvpView.openObjectUrl(intent)
        }
    }

    /**
     * Carries no data; a keyboard close requested while no view is attached runs once on the next
     * attach.
     */
    inner class CloseKeyboardCommand()
        : ViewCommand<OnDemandObjectResourceView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectResourceView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Simple, error and web-view popups all use OneExecution, so a popup already shown is not
     * shown again when a view reattaches.
     */
    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<OnDemandObjectResourceView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectResourceView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<OnDemandObjectResourceView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectResourceView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean)
        : ViewCommand<OnDemandObjectResourceView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectResourceView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String)
        : ViewCommand<OnDemandObjectResourceView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectResourceView) {
            mvpView.showToast(message)
        }
    }

    /**
     * permissions is typed Array<out String> to match the vararg parameter's array type.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>)
        : ViewCommand<OnDemandObjectResourceView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectResourceView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowWebViewSimplePopupCommand(val url: String)
        : ViewCommand<OnDemandObjectResourceView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnDemandObjectResourceView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

}
