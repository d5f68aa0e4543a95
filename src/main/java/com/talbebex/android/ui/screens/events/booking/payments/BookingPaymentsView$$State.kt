/*
 * Records the presenter's calls to the booking payments screen as commands and forwards them to
 * every attached view, so a view that attaches later, such as a recreated screen, can replay them.
 * Each interface method builds a command object and lets viewCommands update its stored queue
 * through beforeApply. It then calls the same method on each view in views and lets afterApply
 * finish. Commands that use AddToEndSingleStrategy stay in the queue as the latest screen state.
 * OneExecutionStateStrategy commands run once and then leave the queue. The inner command classes
 * hold the call arguments, so apply can repeat the call on a view that attaches later.
 */
package com.talbebex.android.ui.screens.events.booking.payments

import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.packages.list.EventPackagesPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import java.util.HashMap

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the view the presenter talks to. It implements BookingPaymentsView itself, and its
 * MvpViewState base owns the views set and the viewCommands queue that every method below reads
 * and updates. The strategy class passed to each command's constructor decides how that command is
 * stored. For the methods declared in BookingPaymentsView, each strategy here matches the one the
 * interface declares for that method.
 */
class `BookingPaymentsView$$State`: MvpViewState<BookingPaymentsView>(), BookingPaymentsView {

    // region ======================================== showPaymentMethods ========================================

    inner class ShowPaymentMethodsCommand(val paymentMethods: List<PaymentMethodDataModel>, val featureFlag: HashMap<String, Boolean>): ViewCommand<BookingPaymentsView>(
        "showPaymentMethods", AddToEndSingleStrategy::class.java) {
        /**
         * Repeats the call with the arguments captured when the command was created. MvpViewState
         * uses apply when it restores queued commands onto a view that attaches after the original
         * call.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showPaymentMethods(paymentMethods, featureFlag)
        }
    }

    override fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>, featureFlag: HashMap<String, Boolean>) {
        // The command is built before the view check, so the call is recorded even when no view is
        // attached.
        val command = ShowPaymentMethodsCommand(paymentMethods, featureFlag)
        // beforeApply runs the strategy on the stored queue. Under AddToEndSingleStrategy an
        // earlier command of the same class is removed and this one is appended. For example,
        // calling this with list A and then list B while no view is attached leaves only the B
        // command to replay.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here. The command is already queued, and
        // afterApply is skipped because nothing was delivered.
        if (hasNotView()) {
            return
        }

        // Delivers the call directly rather than through command.apply. Both paths reach the same
        // view method with the same arguments, and every attached view receives it.
        views.forEach { it.showPaymentMethods(paymentMethods, featureFlag) }

        // afterApply lets the strategy act once delivery is done. For this strategy the command
        // stays in the queue as part of the screen state.
        viewCommands.afterApply(command)
    }

    // endregion ======================================== showPaymentMethods ========================================

    // region ======================================== showPaymentMethodsProgress ========================================

    inner class ShowPaymentMethodsProgressCommand(val show: Boolean): ViewCommand<BookingPaymentsView>(
        "showPaymentMethodsProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Holds the progress flag for the payment method list. A reattached view gets the value
         * that was set last, not every toggle in between.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showPaymentMethodsProgress(show)
        }
    }

    override fun showPaymentMethodsProgress(show: Boolean) {
        val command = ShowPaymentMethodsProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showPaymentMethodsProgress(show) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showPaymentMethodsProgress ========================================

    // region ======================================== showPaymentMethods ========================================

    inner class ShowPaymentMethods1Command(val show: Boolean): ViewCommand<BookingPaymentsView>(
        "showPaymentMethods", AddToEndSingleStrategy::class.java) {
        /**
         * Uses the same tag, "showPaymentMethods", as ShowPaymentMethodsCommand but is a separate
         * class. The strategy compares command classes, so the Boolean overload and the list
         * overload are each kept once and do not replace each other.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showPaymentMethods(show)
        }
    }

    /**
     * Follows the same queue-then-deliver order as the list overload above. Only the command class
     * differs.
     */
    override fun showPaymentMethods(show: Boolean) {
        val command = ShowPaymentMethods1Command(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showPaymentMethods(show) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showPaymentMethods ========================================

    // region ======================================== showEvent ========================================

    inner class ShowEventCommand(val event: EventDataModel): ViewCommand<BookingPaymentsView>(
        "showEvent", AddToEndSingleStrategy::class.java) {
        /**
         * Keeps the event passed in. A later showEvent call replaces this command in the queue, so
         * a reattached view sees only the most recent EventDataModel.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showEvent(event)
        }
    }

    override fun showEvent(event: EventDataModel) {
        val command = ShowEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showEvent(event) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showEvent ========================================

    // region ======================================== showBuyNewPackages ========================================

    inner class ShowBuyNewPackagesCommand(val canBuyPackages: Boolean): ViewCommand<BookingPaymentsView>(
        "showBuyNewPackages", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the last canBuyPackages value only. For example, true and then false before a
         * view attaches restores false.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showBuyNewPackages(canBuyPackages)
        }
    }

    override fun showBuyNewPackages(canBuyPackages: Boolean) {
        val command = ShowBuyNewPackagesCommand(canBuyPackages)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showBuyNewPackages(canBuyPackages) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showBuyNewPackages ========================================

    // region ======================================== showProvider ========================================

    inner class ShowProviderCommand(val providerDataModel: ProviderProfileDataModel): ViewCommand<BookingPaymentsView>(
        "showProvider", AddToEndSingleStrategy::class.java) {
        /**
         * Holds the provider profile given to the last showProvider call, and apply hands that
         * same object to the view.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showProvider(providerDataModel)
        }
    }

    override fun showProvider(providerDataModel: ProviderProfileDataModel) {
        val command = ShowProviderCommand(providerDataModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProvider(providerDataModel) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showProvider ========================================

    // region ======================================== enableAddCardButton ========================================

    inner class EnableAddCardButtonCommand(val enable: Boolean): ViewCommand<BookingPaymentsView>(
        "enableAddCardButton", AddToEndSingleStrategy::class.java) {
        /**
         * Example: enableAddCardButton(false) followed by enableAddCardButton(true) while no view
         * is attached queues only true. The restored button is enabled.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.enableAddCardButton(enable)
        }
    }

    override fun enableAddCardButton(enable: Boolean) {
        val command = EnableAddCardButtonCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.enableAddCardButton(enable) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== enableAddCardButton ========================================

    // region ======================================== showCreatePaymentsScreen ========================================

    inner class ShowCreatePaymentsScreenCommand : ViewCommand<BookingPaymentsView>(
        "showCreatePaymentsScreen", OneExecutionStateStrategy::class.java) {
        /**
         * Takes no arguments, so the command only triggers the view's navigation call.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showCreatePaymentsScreen()
        }
    }

    override fun showCreatePaymentsScreen() {
        val command = ShowCreatePaymentsScreenCommand()
        // Under OneExecutionStateStrategy, beforeApply appends the command. If no view is
        // attached, the return below leaves it queued, so the screen opens once when a view next
        // attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showCreatePaymentsScreen() }

        // afterApply removes this one-shot command from the queue. A view that attaches later
        // therefore does not open the create payments screen a second time.
        viewCommands.afterApply(command)
    }

    // endregion ======================================== showCreatePaymentsScreen ========================================

    // region ======================================== showEventPackagesScreen ========================================

    inner class ShowEventPackagesScreenCommand(val packagesPreviewLauncher: EventPackagesPreviewLauncher) : ViewCommand<BookingPaymentsView>(
        "showEventPackagesScreen", OneExecutionStateStrategy::class.java,) {
        /**
         * Holds the launcher passed to showEventPackagesScreen and gives it to the view when the
         * command runs.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showEventPackagesScreen(packagesPreviewLauncher)
        }
    }

    override fun showEventPackagesScreen(packagesPreviewLauncher: EventPackagesPreviewLauncher) {
        val command = ShowEventPackagesScreenCommand(packagesPreviewLauncher)
        // Queued as a one-shot command. If it is delivered now, afterApply removes it. If no view
        // is attached, it waits and runs once on the next attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showEventPackagesScreen(packagesPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showEventPackagesScreen ========================================

    // region ======================================== scrollToPaymentMethodPosition ========================================

    inner class ScrollToPaymentMethodPositionCommand(val pos: Int): ViewCommand<BookingPaymentsView>(
        "scrollToPaymentMethodPosition", OneExecutionStateStrategy::class.java) {
        /**
         * pos is passed through without any range check, so the view receives exactly the index
         * the presenter gave.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.scrollToPaymentMethodPosition(pos)
        }
    }

    /**
     * Being one-shot, a scroll requested while detached runs once when a view attaches and is then
     * dropped. It is not repeated on later attaches.
     */
    override fun scrollToPaymentMethodPosition(pos: Int) {
        val command = ScrollToPaymentMethodPositionCommand(pos)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.scrollToPaymentMethodPosition(pos) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== scrollToPaymentMethodPosition ========================================

    // region ======================================== makeBooking ========================================

    inner class MakeBookingCommand(val paymentParams: PaymentParamsDataModel): ViewCommand<BookingPaymentsView>(
        "makeBooking", OneExecutionStateStrategy::class.java) {
        /**
         * Carries the payment parameters for a booking request to the view.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.makeBooking(paymentParams)
        }
    }

    override fun makeBooking(paymentParams: PaymentParamsDataModel) {
        val command = MakeBookingCommand(paymentParams)
        // Every view attached at call time receives the request. Afterwards afterApply removes the
        // command, so a recreated view does not start the same booking again from the queue.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.makeBooking(paymentParams) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== makeBooking ========================================

    // region ======================================== applyDiscountCode ========================================

    inner class ApplyDiscountCodeCommand(val discountCodeValid: DiscountCodeValidDataModel?): ViewCommand<BookingPaymentsView>(
        "applyDiscountCode", AddToEndSingleStrategy::class.java) {
        /**
         * discountCodeValid may be null, and null is stored and replayed like any other value.
         * Because a later call replaces the stored one, a null sent after a valid code leaves only
         * the null to replay.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.applyDiscountCode(discountCodeValid)
        }
    }

    override fun applyDiscountCode(discountCodeValid: DiscountCodeValidDataModel?) {
        val command = ApplyDiscountCodeCommand(discountCodeValid)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.applyDiscountCode(discountCodeValid) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== applyDiscountCode ========================================

    // region ======================================== showDiscountCodeErrorMessage ========================================

    inner class ShowDiscountCodeErrorMessageCommand(val message: String?): ViewCommand<BookingPaymentsView>(
        "showDiscountCodeErrorMessage", AddToEndSingleStrategy::class.java) {
        /**
         * message may be null. As with the other AddToEndSingleStrategy commands, only the message
         * from the last call is replayed on reattach.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showDiscountCodeErrorMessage(message)
        }
    }

    override fun showDiscountCodeErrorMessage(message: String?) {
        val command = ShowDiscountCodeErrorMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showDiscountCodeErrorMessage(message) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showDiscountCodeErrorMessage ========================================

    // region ======================================== updateDiscountCodeRedeemVisibility ========================================

    inner class UpdateDiscountCodeRedeemVisibilityCommand(val show: Boolean, val visible: Boolean): ViewCommand<BookingPaymentsView>(
        "updateDiscountCodeRedeemVisibility", AddToEndSingleStrategy::class.java) {
        /**
         * Carries two flags, show and visible, and passes them to the view in that order. Only the
         * last pair is kept.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.updateDiscountCodeRedeemVisibility(show, visible)
        }
    }

    override fun updateDiscountCodeRedeemVisibility(show: Boolean, visible: Boolean) {
        val command = UpdateDiscountCodeRedeemVisibilityCommand(show, visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateDiscountCodeRedeemVisibility(show, visible) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== updateDiscountCodeRedeemVisibility ========================================

    // region ======================================== updateReceiptEmailAddressVisibility ========================================

    inner class UpdateReceiptEmailAddressVisibilityCommand(val visible: Boolean): ViewCommand<BookingPaymentsView>(
        "updateReceiptEmailAddressVisibility", AddToEndSingleStrategy::class.java) {
        /**
         * Only the most recent visibility value for the receipt email field survives in the queue.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.updateReceiptEmailAddressVisibility(visible)
        }
    }

    override fun updateReceiptEmailAddressVisibility(visible: Boolean) {
        val command = UpdateReceiptEmailAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateReceiptEmailAddressVisibility(visible) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== updateReceiptEmailAddressVisibility ========================================

    // region ======================================== updateTicketPriceVisibility ========================================

    inner class UpdateTicketPriceVisibilityCommand(val show: Boolean, val visible: Boolean): ViewCommand<BookingPaymentsView>(
        "updateTicketPriceVisibility", AddToEndSingleStrategy::class.java) {
        /**
         * Like updateDiscountCodeRedeemVisibility, this takes the show and visible pair. Each new
         * call replaces the stored one.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.updateTicketPriceVisibility(show, visible)
        }
    }

    override fun updateTicketPriceVisibility(show: Boolean, visible: Boolean) {
        val command = UpdateTicketPriceVisibilityCommand(show, visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateTicketPriceVisibility(show, visible) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== updateTicketPriceVisibility ========================================

    // region ======================================== updateBookButtonState ========================================

    inner class UpdateBookButtonStateCommand(val enabled: Boolean): ViewCommand<BookingPaymentsView>(
        "updateBookButtonState", AddToEndSingleStrategy::class.java) {
        /**
         * Example: updateBookButtonState(true) and then updateBookButtonState(false) while
         * detached restores a disabled button when the view attaches.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.updateBookButtonState(enabled)
        }
    }

    override fun updateBookButtonState(enabled: Boolean) {
        val command = UpdateBookButtonStateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateBookButtonState(enabled) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== updateBookButtonState ========================================

    // region ======================================== updateBookButtonText ========================================

    inner class UpdateBookButtonTextCommand(val text: String): ViewCommand<BookingPaymentsView>(
        "updateBookButtonText", AddToEndSingleStrategy::class.java) {
        /**
         * text is passed to the view unchanged. The last value set is the one replayed.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.updateBookButtonText(text)
        }
    }

    override fun updateBookButtonText(text: String) {
        val command = UpdateBookButtonTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateBookButtonText(text) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== updateBookButtonText ========================================

    // region ======================================== updateBookingCost ========================================

    inner class UpdateBookingCostCommand(val cost: String): ViewCommand<BookingPaymentsView>(
        "updateBookingCost", AddToEndSingleStrategy::class.java) {
        /**
         * cost is a String and is forwarded as given, with no formatting at this layer.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.updateBookingCost(cost)
        }
    }

    override fun updateBookingCost(cost: String) {
        val command = UpdateBookingCostCommand(cost)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateBookingCost(cost) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== updateBookingCost ========================================

    // region ======================================== closeKeyboard ========================================

    inner class CloseKeyboardCommand: ViewCommand<BookingPaymentsView>(
        "closeKeyboard", OneExecutionStateStrategy::class.java) {
        /**
         * closeKeyboard is not declared in BookingPaymentsView, so it comes from BaseView or
         * ProgressView.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        // One-shot: a request made while no view is attached closes the keyboard once on the next
        // attach and is then removed.
        val command = CloseKeyboardCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.closeKeyboard() }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== closeKeyboard ========================================

    // region ======================================== showSimplePopup ========================================

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<BookingPaymentsView>(
        "showSimplePopup", OneExecutionStateStrategy::class.java) {
        /**
         * Holds the popup launcher. The one-shot strategy keeps a popup from reappearing each time
         * the view is recreated.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showSimplePopup ========================================

    // region ======================================== showErrorPopup ========================================

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<BookingPaymentsView>(
        "showErrorPopup", OneExecutionStateStrategy::class.java) {
        /**
         * This is a separate command class from ShowSimplePopupCommand, although both carry a
         * DefaultPopupPreviewLauncher. A queued simple popup and a queued error popup are
         * therefore both delivered.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showErrorPopup ========================================

    // region ======================================== showConfirmationPopup ========================================

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean): ViewCommand<BookingPaymentsView>(
        "showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        /**
         * Captures all six arguments. requestCode and actionColorOnNegative are passed to the view
         * unchanged.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        // A confirmation requested while detached waits in the queue and is shown once when a view
        // attaches.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showConfirmationPopup ========================================

    // region ======================================== showToast ========================================

    inner class ShowToastCommand(val message: String): ViewCommand<BookingPaymentsView>(
        "showToast", OneExecutionStateStrategy::class.java) {
        /**
         * A toast is one-shot, so a message is shown once and never replayed on later attaches.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showToast(message) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showToast ========================================

    // region ======================================== showPermissionsPopup ========================================

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>): ViewCommand<BookingPaymentsView>(
        "showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        /**
         * permissions is stored as an array and spread back into the vararg with *. The spread
         * copies the array, so each delivery gets its own copy.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // Inside the method the vararg parameter is already an Array<out String>, so it can be
        // stored in the command directly.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showPermissionsPopup(request, *permissions) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showPermissionsPopup ========================================

    // region ======================================== showWebViewSimplePopup ========================================

    inner class ShowWebViewSimplePopupCommand(val url: String): ViewCommand<BookingPaymentsView>(
        "showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        /**
         * url is forwarded unchanged to the view's web popup call.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showWebViewSimplePopup(url) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showWebViewSimplePopup ========================================

    // region ======================================== showProgress ========================================

    inner class ShowProgressCommand(val show: Boolean): ViewCommand<BookingPaymentsView>(
        "showProgress", AddToEndSingleStrategy::class.java) {
        /**
         * showProgress is not declared in BookingPaymentsView. Unlike the popup and keyboard
         * calls, it uses AddToEndSingleStrategy, so the progress state is kept.
         */
        override fun apply(mvpView: BookingPaymentsView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * Example: showProgress(true) and then showProgress(false) while detached replays only false,
     * so a reattached view shows no spinner.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgress(show) }

        viewCommands.afterApply(command)
    }

    // endregion ======================================== showProgress ========================================
}
