/*
 * Records every call made to the purchase summary view as a Moxy command and forwards it to each
 * attached view, so a view that attaches later is brought up to date. Each override builds a
 * command, lets its strategy update the shared viewCommands queue, and stops there if no view is
 * attached. Otherwise it calls the same method on every view, then lets the strategy finish. The
 * eight screen-content methods use AddToEndSingleStrategy, so only the newest call of each kind
 * stays queued. Keyboard, popup, toast, permission and web page calls use
 * OneExecutionStateStrategy and are dropped once delivered.
 */
package com.talbebex.android.ui.screens.packages.details.membership.purchase_summary

import com.talbebex.android.domain.data_models.PackageMembershipBillingPeriodDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by the "$$State" suffix of the view's name
class `PackageMembershipPurchaseSummaryView$$State` : MvpViewState<PackageMembershipPurchaseSummaryView>(), PackageMembershipPurchaseSummaryView {

    /**
     * Stores the purchase date text for replay as well as showing it now, and passes null through
     * unchanged for the view to handle. For example, calling this with "A" and then "B" while no
     * view is attached leaves only the "B" command queued, so a view that attaches afterwards
     * receives "B" once.
     */
    override fun showPurchaseDate(text: String?) {
        val command: ShowPurchaseDateCommand = ShowPurchaseDateCommand(text)

        // Runs before the attach check so the command enters the queue even when there is no view;
        // here AddToEndSingleStrategy drops any earlier ShowPurchaseDateCommand and appends this
        // one.
        viewCommands.beforeApply(command)

        // With no view attached, delivery waits for the next attach, when Moxy replays the queue;
        // afterApply is skipped because nothing was applied.
        if (hasNotView()) return

        // Calls each attached view directly rather than through command.apply, with the same
        // argument the command holds.
        views.forEach { view ->
            view.showPurchaseDate(text)
        }

        // Lets the strategy act after delivery; AddToEndSingleStrategy keeps the command queued,
        // whereas the one-shot commands below are removed at this point.
        viewCommands.afterApply(command)
    }

    /**
     * Same flow as showPurchaseDate but with its own command class, so the expiry date and the
     * purchase date each keep their newest value independently.
     */
    override fun showPurchaseExpiryDate(text: String?) {
        val command: ShowPurchaseExpiryDateCommand = ShowPurchaseExpiryDateCommand(text)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showPurchaseExpiryDate(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same queue-then-deliver flow; only the newest next installment text survives while no view
     * is attached.
     */
    override fun showNextInstallmentDate(text: String?) {
        val command: ShowNextInstallmentDateCommand = ShowNextInstallmentDateCommand(text)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNextInstallmentDate(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same flow for the final installment text; a null argument is queued and delivered as null.
     */
    override fun showFinalInstallmentDate(text: String?) {
        val command: ShowFinalInstallmentDateCommand = ShowFinalInstallmentDateCommand(text)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showFinalInstallmentDate(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same flow for the sessions cap text, which replaces only an earlier sessions cap command.
     */
    override fun showSessionsCap(text: String?) {
        val command: ShowSessionsCapCommand = ShowSessionsCapCommand(text)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSessionsCap(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same flow for the courses cap text.
     */
    override fun showCoursesCap(text: String?) {
        val command: ShowCoursesCapCommand = ShowCoursesCapCommand(text)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCoursesCap(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same flow for the on-demand cap text.
     */
    override fun showOnDemandCap(text: String?) {
        val command: ShowOnDemandCapCommand = ShowOnDemandCapCommand(text)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOnDemandCap(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queues the billing period list by reference and forwards it; a later call replaces the whole
     * queued list, and an empty list is queued and delivered like any other.
     */
    override fun showBillingPeriods(items: List<PackageMembershipBillingPeriodDataModel>) {
        val command: ShowBillingPeriodsCommand = ShowBillingPeriodsCommand(items)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showBillingPeriods(items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses a one-shot command: if no view is attached it waits in the queue, runs on the next
     * attach, and is removed by afterApply once it has reached a view.
     */
    override fun closeKeyboard() {
        val command: CloseKeyboardCommand = CloseKeyboardCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also one-shot; two calls made while no view is attached both stay queued and both show on
     * attach, since this strategy drops no earlier command.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command: ShowSimplePopupCommand = ShowSimplePopupCommand(defaultPopupPreviewLauncher)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot flow for the error popup launcher.
     */
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command: ShowErrorPopupCommand = ShowErrorPopupCommand(defaultPopupPreviewLauncher)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All six arguments are captured in the command so the popup can be rebuilt unchanged on a
     * later attach.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command: ShowConfirmationPopupCommand = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot flow as the popups, written compactly.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The vararg arrives as an array, is stored in the command, and is spread again with * so each
     * view gets the permissions as separate arguments.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPermissionsPopup(request, *permissions) }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot delivery of the web page popup URL.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showWebViewSimplePopup(url) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays the call on a view when Moxy reapplies the queue; the string is the command's tag,
     * and the class selects the strategy used in beforeApply and afterApply.
     */
    inner class ShowPurchaseDateCommand(val text: String?) : ViewCommand<PackageMembershipPurchaseSummaryView>("showPurchaseDate", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showPurchaseDate(text)
        }
    }

    inner class ShowPurchaseExpiryDateCommand(val text: String?) : ViewCommand<PackageMembershipPurchaseSummaryView>("showPurchaseExpiryDate", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showPurchaseExpiryDate(text)
        }
    }

    inner class ShowNextInstallmentDateCommand(val text: String?) : ViewCommand<PackageMembershipPurchaseSummaryView>("showNextInstallmentDate", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showNextInstallmentDate(text)
        }
    }

    inner class ShowFinalInstallmentDateCommand(val text: String?) : ViewCommand<PackageMembershipPurchaseSummaryView>("showFinalInstallmentDate", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showFinalInstallmentDate(text)
        }
    }

    inner class ShowSessionsCapCommand(val text: String?) : ViewCommand<PackageMembershipPurchaseSummaryView>("showSessionsCap", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showSessionsCap(text)
        }
    }

    inner class ShowCoursesCapCommand(val text: String?) : ViewCommand<PackageMembershipPurchaseSummaryView>("showCoursesCap", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showCoursesCap(text)
        }
    }

    inner class ShowOnDemandCapCommand(val text: String?) : ViewCommand<PackageMembershipPurchaseSummaryView>("showOnDemandCap", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showOnDemandCap(text)
        }
    }

    inner class ShowBillingPeriodsCommand(val items: List<PackageMembershipBillingPeriodDataModel>) : ViewCommand<PackageMembershipPurchaseSummaryView>("showBillingPeriods", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showBillingPeriods(items)
        }
    }

    /**
     * One-shot command with no arguments, since closing the keyboard needs no state.
     */
    inner class CloseKeyboardCommand : ViewCommand<PackageMembershipPurchaseSummaryView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<PackageMembershipPurchaseSummaryView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<PackageMembershipPurchaseSummaryView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowConfirmationPopupCommand(
            val title: String,
            val message: String,
            val positive: String,
            val negative: String,
            val requestCode: Int,
            val actionColorOnNegative: Boolean,
    ) : ViewCommand<PackageMembershipPurchaseSummaryView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<PackageMembershipPurchaseSummaryView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Array<out String> matches the vararg type, and apply spreads it back so a replay calls
     * showPermissionsPopup with the same request and permissions.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<PackageMembershipPurchaseSummaryView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * Holds only the URL, so a replay reopens the popup with that URL.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<PackageMembershipPurchaseSummaryView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipPurchaseSummaryView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
