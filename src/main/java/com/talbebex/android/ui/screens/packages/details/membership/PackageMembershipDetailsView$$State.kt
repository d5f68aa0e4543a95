/*
 * Records and forwards each screen call a presenter makes to the membership-details view, using
 * the Moxy view-state pattern. Each override builds a command object, lets that command's strategy
 * update the shared queue in viewCommands, calls the method directly on every attached view, then
 * lets the strategy update the queue again. Screen content, toggles and progress use
 * AddToEndSingleStrategy, so the latest value of each is kept and replayed to a view that attaches
 * later. Navigation, popups, toasts and closing use OneExecutionStateStrategy, so each request
 * runs once. The inner command classes carry the arguments needed for that replay.
 */
package com.talbebex.android.ui.screens.packages.details.membership

import com.talbebex.android.domain.data_models.PackageMembershipDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.courses.list.PackageCoursesLauncher
import com.talbebex.android.ui.screens.events.calendar.PackageCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.list.PackageOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseLauncher
import com.talbebex.android.ui.screens.packages.purchase.arrears.PackagePurchaseArrearsLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by this exact class name
class `PackageMembershipDetailsView$$State` : MvpViewState<PackageMembershipDetailsView>(), PackageMembershipDetailsView {

    /**
     * Every override below follows this order: create the command, run the strategy's beforeApply,
     * return early if no view is attached, call the view method on each attached view, then run
     * afterApply. The method returns nothing and only relays its argument. Its effect is the
     * changed queue plus the direct calls.
     */
    override fun showPackage(packageDataModel: PackageMembershipDataModel) {
        val command = ShowPackageCommand(packageDataModel)
        // beforeApply must come before the view check. If it came after, a call made while no view
        // is attached would be lost instead of waiting in the queue for the next view.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and skips afterApply, so the command stays
        // in the queue exactly as beforeApply left it.
        if (hasNotView()) {
            return
        }

        // More than one view may be attached, and each one receives the same packageDataModel
        // instance.
        views.forEach {
            it.showPackage(packageDataModel)
        }

        // afterApply runs only after all views were called. For AddToEndSingleStrategy it leaves
        // the queued command in place.
        viewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class passed to ViewCommand decide how this command is queued.
     * With AddToEndSingleStrategy a newer showPackage replaces an older one, so a re-attached view
     * gets only the latest package.
     */
    inner class ShowPackageCommand(val packageDataModel: PackageMembershipDataModel) :
        ViewCommand<PackageMembershipDetailsView>("showPackage", AddToEndSingleStrategy::class.java) {

        /**
         * The view state calls apply when it replays the queue to a newly attached view, so apply
         * must make the same call as the direct path above.
         */
        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showPackage(packageDataModel)
        }
    }

    /**
     * Both arguments may be null and are passed on and stored unchanged, so a null pair is
     * replayed as null to a later view.
     */
    override fun showPackagePurchase(
        packagePurchaseDataModel: PackageMembershipPurchaseDataModel?,
        userProfileDataModel: UserProfileDataModel?
    ) {
        val command = ShowPackagePurchaseCommand(packagePurchaseDataModel, userProfileDataModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPackagePurchase(packagePurchaseDataModel, userProfileDataModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both values are kept in one command, so a replay restores the purchase and the user profile
     * together and never one without the other.
     */
    inner class ShowPackagePurchaseCommand(
        val packagePurchaseDataModel: PackageMembershipPurchaseDataModel?,
        val userProfileDataModel: UserProfileDataModel?
    ) :
        ViewCommand<PackageMembershipDetailsView>("showPackagePurchase", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showPackagePurchase(packagePurchaseDataModel, userProfileDataModel)
        }
    }

    /**
     * Example: calling showPackagePurchaseSummary(true) and then showPackagePurchaseSummary(false)
     * while no view is attached leaves only the false command queued. The next view therefore
     * starts with the summary hidden.
     */
    override fun showPackagePurchaseSummary(show: Boolean) {
        val command = ShowPackagePurchaseSummaryCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPackagePurchaseSummary(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each toggle has its own command class and tag, so replacing this command never removes the
     * queued value of another toggle such as showPackagePurchaseBillingHistory.
     */
    inner class ShowPackagePurchaseSummaryCommand(val show: Boolean) :
        ViewCommand<PackageMembershipDetailsView>("showPackagePurchaseSummary", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showPackagePurchaseSummary(show)
        }
    }

    /**
     * This follows the same pattern as the summary toggle: the last value passed before a view
     * attaches is the one replayed.
     */
    override fun showPackagePurchaseBillingHistory(show: Boolean) {
        val command = ShowPackagePurchaseBillingHistoryCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPackagePurchaseBillingHistory(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPackagePurchaseBillingHistoryCommand(val show: Boolean) :
        ViewCommand<PackageMembershipDetailsView>(
            "showPackagePurchaseBillingHistory",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showPackagePurchaseBillingHistory(show)
        }
    }

    /**
     * The provider profile is stored in its command and replayed. A view recreated after the
     * provider loaded still shows it without the presenter calling showProvider again.
     */
    override fun showProvider(packageProvider: ProviderProfileDataModel) {
        val command = ShowProviderCommand(packageProvider)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProvider(packageProvider)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProviderCommand(val packageProvider: ProviderProfileDataModel) :
        ViewCommand<PackageMembershipDetailsView>("showProvider", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showProvider(packageProvider)
        }
    }

    /**
     * The buy button's visibility is replayed like the other toggles. Calling this repeatedly
     * keeps one queued command, not one per call.
     */
    override fun showBuyButton(show: Boolean) {
        val command = ShowBuyButtonCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBuyButton(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowBuyButtonCommand(val show: Boolean) :
        ViewCommand<PackageMembershipDetailsView>("showBuyButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showBuyButton(show)
        }
    }

    /**
     * showAvailableSessions, showAvailableCourses and showAvailableOnDemandObjects each keep an
     * independent queued value. Any mix of true and false across the three sections is restored as
     * it was last set.
     */
    override fun showAvailableSessions(show: Boolean) {
        val command = ShowAvailableSessionsCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAvailableSessions(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAvailableSessionsCommand(val show: Boolean) :
        ViewCommand<PackageMembershipDetailsView>("showAvailableSessions", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showAvailableSessions(show)
        }
    }

    override fun showAvailableCourses(show: Boolean) {
        val command = ShowAvailableCoursesCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAvailableCourses(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAvailableCoursesCommand(val show: Boolean) :
        ViewCommand<PackageMembershipDetailsView>("showAvailableCourses", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showAvailableCourses(show)
        }
    }

    override fun showAvailableOnDemandObjects(show: Boolean) {
        val command = ShowAvailableOnDemandObjectsCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAvailableOnDemandObjects(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAvailableOnDemandObjectsCommand(val show: Boolean) :
        ViewCommand<PackageMembershipDetailsView>(
            "showAvailableOnDemandObjects",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showAvailableOnDemandObjects(show)
        }
    }

    /**
     * The arrears button's visibility and its text are separate commands. Changing the text does
     * not replace the visibility value, and changing the visibility does not replace the text.
     */
    override fun showPayArrearsButton(show: Boolean) {
        val command = ShowPayArrearsButtonCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPayArrearsButton(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPayArrearsButtonCommand(val show: Boolean) :
        ViewCommand<PackageMembershipDetailsView>("showPayArrearsButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showPayArrearsButton(show)
        }
    }

    override fun showPayArrearsButtonText(text: String) {
        val command = ShowPayArrearsButtonTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPayArrearsButtonText(text)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPayArrearsButtonTextCommand(val text: String) :
        ViewCommand<PackageMembershipDetailsView>("showPayArrearsButtonText", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showPayArrearsButtonText(text)
        }
    }

    /**
     * text is nullable and is stored as given, so a queued null is replayed as null to the view.
     */
    override fun showArrearsAlert(text: String?) {
        val command = ShowArrearsAlertCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showArrearsAlert(text)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowArrearsAlertCommand(val text: String?) :
        ViewCommand<PackageMembershipDetailsView>("showArrearsAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showArrearsAlert(text)
        }
    }

    /**
     * From here on, most commands use OneExecutionStateStrategy. Its beforeApply adds the command
     * to the queue and its afterApply removes it, so with a view attached the command runs once
     * and leaves nothing queued.
     */
    override fun showPackageTermsScreen(launcher: PackageDetailsPreviewLauncher) {
        val command = ShowPackageTermsScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPackageTermsScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the early return skips afterApply, so the command remains queued. It
     * runs when the next view attaches and is then removed. A later attach does not open the terms
     * screen again.
     */
    inner class ShowPackageTermsScreenCommand(val launcher: PackageDetailsPreviewLauncher) :
        ViewCommand<PackageMembershipDetailsView>("showPackageTermsScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showPackageTermsScreen(launcher)
        }
    }

    /**
     * The summary, billing-history and terms screens take the same launcher type but use separate
     * commands, so each navigation request is queued and run on its own.
     */
    override fun showPurchaseSummaryScreen(launcher: PackageDetailsPreviewLauncher) {
        val command = ShowPurchaseSummaryScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPurchaseSummaryScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPurchaseSummaryScreenCommand(val launcher: PackageDetailsPreviewLauncher) :
        ViewCommand<PackageMembershipDetailsView>("showPurchaseSummaryScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showPurchaseSummaryScreen(launcher)
        }
    }

    override fun showPurchaseBillingHistoryScreen(launcher: PackageDetailsPreviewLauncher) {
        val command = ShowPurchaseBillingHistoryScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPurchaseBillingHistoryScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPurchaseBillingHistoryScreenCommand(val launcher: PackageDetailsPreviewLauncher) :
        ViewCommand<PackageMembershipDetailsView>(
            "showPurchaseBillingHistoryScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showPurchaseBillingHistoryScreen(launcher)
        }
    }

    override fun showAvailableSessionsScreen(launcher: PackageCalendarEventsPreviewLauncher) {
        val command = ShowAvailableSessionsScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAvailableSessionsScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAvailableSessionsScreenCommand(val launcher: PackageCalendarEventsPreviewLauncher) :
        ViewCommand<PackageMembershipDetailsView>("showAvailableSessionsScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showAvailableSessionsScreen(launcher)
        }
    }

    override fun showAvailableCoursesScreen(launcher: PackageCoursesLauncher) {
        val command = ShowAvailableCoursesScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAvailableCoursesScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAvailableCoursesScreenCommand(val launcher: PackageCoursesLauncher) :
        ViewCommand<PackageMembershipDetailsView>("showAvailableCoursesScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showAvailableCoursesScreen(launcher)
        }
    }

    override fun showAvailableOnDemandObjectsScreen(launcher: PackageOnDemandObjectsLauncher) {
        val command = ShowAvailableOnDemandObjectsScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAvailableOnDemandObjectsScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAvailableOnDemandObjectsScreenCommand(val launcher: PackageOnDemandObjectsLauncher) :
        ViewCommand<PackageMembershipDetailsView>(
            "showAvailableOnDemandObjectsScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showAvailableOnDemandObjectsScreen(launcher)
        }
    }

    /**
     * request is forwarded unchanged together with the launcher. Both are kept in the command, so
     * a replay passes the same pair.
     */
    override fun showPurchaseScreen(launcher: PackagePurchaseLauncher, request: Int) {
        val command = ShowPurchaseScreenCommand(launcher, request)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPurchaseScreen(launcher, request)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPurchaseScreenCommand(val launcher: PackagePurchaseLauncher, val request: Int) :
        ViewCommand<PackageMembershipDetailsView>("showPurchaseScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showPurchaseScreen(launcher, request)
        }
    }

    override fun showPayArrearsScreen(launcher: PackagePurchaseArrearsLauncher, request: Int) {
        val command = ShowPayArrearsScreenCommand(launcher, request)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPayArrearsScreen(launcher, request)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPayArrearsScreenCommand(val launcher: PackagePurchaseArrearsLauncher, val request: Int) :
        ViewCommand<PackageMembershipDetailsView>("showPayArrearsScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showPayArrearsScreen(launcher, request)
        }
    }

    /**
     * The method takes no arguments, but a new command instance is still made on every call, so
     * each call is queued separately.
     */
    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: two closeWithSuccess calls made while no view is attached leave two commands in the
     * queue, because this strategy adds each instance. Both run when a view attaches.
     */
    inner class CloseWithSuccessCommand :
        ViewCommand<PackageMembershipDetailsView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.closeWithSuccess()
        }
    }

    /**
     * Like the navigation commands, keyboard closing runs once per call and is not replayed after
     * it has run.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand :
        ViewCommand<PackageMembershipDetailsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<PackageMembershipDetailsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Error popups and simple popups use distinct commands even though both take a
     * DefaultPopupPreviewLauncher. Each queued popup therefore keeps its own method on replay.
     */
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<PackageMembershipDetailsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        // All six arguments are captured in the command. requestCode and actionColorOnNegative are
        // passed through unchanged, so a replayed popup receives exactly the values of the
        // original call.
        val command =
            ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) :
        ViewCommand<PackageMembershipDetailsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    /**
     * A toast requested while no view is attached is queued and shown once when a view attaches,
     * rather than dropped.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<PackageMembershipDetailsView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Inside the method, permissions arrives as Array<out String>. The command stores that array,
     * and the spread operator turns it back into separate vararg arguments for each view.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Array<out String> matches the type Kotlin gives a vararg String parameter, so the caller's
     * array can be stored without conversion.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<PackageMembershipDetailsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * The url string is relayed as given and shown once.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<PackageMembershipDetailsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Unlike the popups, progress uses AddToEndSingleStrategy. After showProgress(true) and then
     * showProgress(false), only false is queued, so a newly attached view does not show a progress
     * indicator left over from finished work.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If this strategy were one-time, a view that attached while loading was under way would miss
     * the true value and show no progress.
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<PackageMembershipDetailsView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackageMembershipDetailsView) {
            mvpView.showProgress(show)
        }
    }
}
