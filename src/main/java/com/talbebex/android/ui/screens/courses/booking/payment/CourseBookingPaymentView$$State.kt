/*
 * Records every call the presenter makes on the payment booking screen as a command object and
 * passes it on to each attached view, so a view that attaches later can be brought up to date from
 * the stored queue. Each override follows the same sequence: wrap the arguments in a command, let
 * viewCommands apply the command's strategy to the queue, return early if no view is attached,
 * call the same method on every view, then run the strategy's after-step. The inner command
 * classes hold the arguments and replay them through apply. Their strategy decides whether a
 * command stays as current state or runs only once.
 */
package com.talbebex.android.ui.screens.courses.booking.payment

import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state class by this generated name
class `CourseBookingPaymentView$$State`: MvpViewState<CourseBookingPaymentView>(), CourseBookingPaymentView {
   /**
    * Under AddToEndSingleStrategy, beforeApply drops an earlier ShowCourseCommand from the queue
    * and appends this one, so a reattaching view sees only the latest course and status.
    */
   override fun showCourse(course: CourseDataModel, courseStatus: CourseStatusDataModel) {
      val command = ShowCourseCommand(course, courseStatus)
      // beforeApply runs before the view check so the command is queued even with no view
      // attached; without it, an update made while detached would be lost on attach.
      viewCommands.beforeApply(command)

      // Returning here skips afterApply, so the queued command waits and is applied when a view
      // attaches.
      if (hasNotView()) {
         return
      }

      for (view in views) {
         view.showCourse(course, courseStatus)
      }

      // For AddToEndSingleStrategy the after-step leaves the queue unchanged, so this command
      // stays available for replay.
      viewCommands.afterApply(command)
   }
   /**
    * Replaces any earlier payment method list in the queue, so replay shows only the most recent
    * set.
    */
   override fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>) {
      val command = ShowPaymentMethodsCommand(paymentMethods)
      viewCommands.beforeApply(command)

      if (hasNotView()) {
         return
      }

      for (view in views) {
         view.showPaymentMethods(paymentMethods)
      }

      viewCommands.afterApply(command)
   }

   /**
    * Separate from the book button's commands, so each control keeps its own latest value in the
    * queue.
    */
   override fun enableAddCardButton(enable: Boolean) {
      val command = EnableAddCardButtonCommand(enable)
      viewCommands.beforeApply(command)

      if (hasNotView()) {
         return
      }

      for (view in views) {
         view.enableAddCardButton(enable)
      }

      viewCommands.afterApply(command)
   }

   /**
    * A null argument is queued like any other value and replaces an earlier
    * ApplyDiscountCodeCommand, so null becomes the state that is replayed.
    */
   override fun applyDiscountCode(discountCodeValid: DiscountCodeValidDataModel?) {
      val command = ApplyDiscountCodeCommand(discountCodeValid)
      viewCommands.beforeApply(command)

      if (hasNotView()) {
         return
      }

      for (view in views) {
         view.applyDiscountCode(discountCodeValid)
      }

      viewCommands.afterApply(command)
   }

   /**
    * As with the discount code, a null message replaces any earlier message and is what a
    * reattaching view receives.
    */
   override fun showDiscountCodeErrorMessage(message: String?) {
      val command = ShowDiscountCodeErrorMessageCommand(message)
      viewCommands.beforeApply(command)

      if (hasNotView()) {
         return
      }

      for (view in views) {
         view.showDiscountCodeErrorMessage(message)
      }

      viewCommands.afterApply(command)
   }

   /**
    * Calling this with false and then true leaves only the true command queued, so a reattaching
    * view gets an enabled button.
    */
   override fun updateBookButtonState(enabled: Boolean) {
      val command = UpdateBookButtonStateCommand(enabled)
      viewCommands.beforeApply(command)

      if (hasNotView()) {
         return
      }

      for (view in views) {
         view.updateBookButtonState(enabled)
      }

      viewCommands.afterApply(command)
   }

   /**
    * Kept apart from the enabled state, so changing the text never removes the queued enabled or
    * disabled command.
    */
   override fun updateBookButtonText(text: String) {
      val command = UpdateBookButtonTextCommand(text)
      viewCommands.beforeApply(command)

      if (hasNotView()) {
         return
      }

      for (view in views) {
         view.updateBookButtonText(text)
      }

      viewCommands.afterApply(command)
   }

   override fun updateBookingTerms(text: String) {
      val command = UpdateBookingTermsCommand(text)
      viewCommands.beforeApply(command)

      if (hasNotView()) {
         return
      }

      for (view in views) {
         view.updateBookingTerms(text)
      }

      viewCommands.afterApply(command)
   }

   /**
    * The two visibility commands are separate kinds, so each visibility survives in the queue
    * independently.
    */
   override fun updateReceiptEmailAddressVisibility(visible: Boolean) {
      val command = UpdateReceiptEmailAddressVisibilityCommand(visible)
      viewCommands.beforeApply(command)

      if (hasNotView()) {
         return
      }

      for (view in views) {
         view.updateReceiptEmailAddressVisibility(visible)
      }

      viewCommands.afterApply(command)
   }

   override fun updateDiscountCodeRedeemVisibility(visible: Boolean) {
      val command = UpdateDiscountCodeRedeemVisibilityCommand(visible)
      viewCommands.beforeApply(command)

      if (hasNotView()) {
         return
      }

      for (view in views) {
         view.updateDiscountCodeRedeemVisibility(visible)
      }

      viewCommands.afterApply(command)
   }

   /**
    * OneExecutionStateStrategy queues the command until a view receives it, then afterApply
    * removes it, so a reattaching view does not scroll again.
    */
   override fun scrollToPaymentMethodPosition(pos: Int) {
      val command = ScrollToPaymentMethodPositionCommand(pos)
      viewCommands.beforeApply(command)

      if (hasNotView()) {
         return
      }

      for (view in views) {
         view.scrollToPaymentMethodPosition(pos)
      }

      viewCommands.afterApply(command)
   }

   /**
    * Runs once per call; if no view is attached it waits in the queue and is removed after it is
    * delivered, so the card screen is not reopened on reattach.
    */
   override fun showCreatePaymentCardScreen() {
      val command = ShowCreatePaymentCardScreenCommand()
      viewCommands.beforeApply(command)

      if (hasNotView()) {
         return
      }

      for (view in views) {
         view.showCreatePaymentCardScreen()
      }

      viewCommands.afterApply(command)
   }

   /**
    * Removed from the queue once delivered; if it stayed, a view that reattaches would receive the
    * booking call again on replay.
    */
   override fun makeBooking(paymentParams: PaymentParamsDataModel) {
      val command = MakeBookingCommand(paymentParams)
      viewCommands.beforeApply(command)

      if (hasNotView()) {
         return
      }

      for (view in views) {
         view.makeBooking(paymentParams)
      }

      viewCommands.afterApply(command)
   }

   /**
    * One-shot, so a view that attaches later closes the keyboard at most once for this call.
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

   /**
    * One-shot like the other popups, so a popup is shown once and not again when a view
    * reattaches.
    */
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
    * All six arguments, including requestCode, are kept in the command so a delayed delivery shows
    * the same dialog.
    */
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
    * The vararg arrives as an array, which the command stores and spreads back with * both here
    * and in ShowPermissionsPopupCommand.apply.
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

   /**
    * AddToEndSingleStrategy keeps the last value: showProgress(true) and then showProgress(false)
    * leaves only false queued, so a reattaching view hides the progress.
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
    * The string is the command's tag and the class is the strategy viewCommands applies to it;
    * apply is what replay calls on a newly attached view.
    */
   inner class ShowProgressCommand(val show: Boolean) : ViewCommand<CourseBookingPaymentView>(
      "showProgress", AddToEndSingleStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.showProgress(show)
      }
   }

   inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<CourseBookingPaymentView>(
      "showWebViewSimplePopup", OneExecutionStateStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.showWebViewSimplePopup(url)
      }
   }

   /**
    * Holds the vararg as Array<out String>, since a Kotlin vararg parameter reaches the function
    * as an array.
    */
   inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<CourseBookingPaymentView>(
      "showPermissionsPopup", OneExecutionStateStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.showPermissionsPopup(request, *permissions)
      }
   }

   inner class ShowToastCommand(val message: String) : ViewCommand<CourseBookingPaymentView>(
      "showToast", OneExecutionStateStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.showToast(message)
      }
   }

   /**
    * Stores every argument as a property, so apply can repeat the exact call.
    */
   inner class ShowConfirmationPopupCommand(
      val title: String,
      val message: String,
      val positive: String,
      val negative: String,
      val requestCode: Int,
      val actionColorOnNegative: Boolean
   ) : ViewCommand<CourseBookingPaymentView>(
      "showConfirmationPopup", OneExecutionStateStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
      }
   }

   inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CourseBookingPaymentView>(
      "showErrorPopup", OneExecutionStateStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.showErrorPopup(defaultPopupPreviewLauncher)
      }
   }

   inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CourseBookingPaymentView>(
      "showSimplePopup", OneExecutionStateStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.showSimplePopup(defaultPopupPreviewLauncher)
      }
   }

   /**
    * Has no arguments, yet each call still creates a new instance that the strategy queues and
    * then removes.
    */
   inner class CloseKeyboardCommand : ViewCommand<CourseBookingPaymentView>(
      "closeKeyboard", OneExecutionStateStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.closeKeyboard()
      }
   }

   /**
    * The payment parameters go into the command as they were passed, and apply hands them to the
    * view unchanged.
    */
   inner class MakeBookingCommand(val paymentParams: PaymentParamsDataModel) : ViewCommand<CourseBookingPaymentView>(
      "makeBooking", OneExecutionStateStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.makeBooking(paymentParams)
      }
   }

   inner class ShowCreatePaymentCardScreenCommand : ViewCommand<CourseBookingPaymentView>(
      "showCreatePaymentCardScreen", OneExecutionStateStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.showCreatePaymentCardScreen()
      }
   }

   inner class ScrollToPaymentMethodPositionCommand(val pos: Int) : ViewCommand<CourseBookingPaymentView>(
      "scrollToPaymentMethodPosition", OneExecutionStateStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.scrollToPaymentMethodPosition(pos)
      }
   }

   /**
    * Tagged with its method name and AddToEndSingleStrategy, like the other state commands from
    * here down to ShowCourseCommand.
    */
   inner class UpdateDiscountCodeRedeemVisibilityCommand(val visible: Boolean) : ViewCommand<CourseBookingPaymentView>(
      "updateDiscountCodeRedeemVisibility", AddToEndSingleStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.updateDiscountCodeRedeemVisibility(visible)
      }
   }

   inner class UpdateReceiptEmailAddressVisibilityCommand(val visible: Boolean) : ViewCommand<CourseBookingPaymentView>(
      "updateReceiptEmailAddressVisibility", AddToEndSingleStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.updateReceiptEmailAddressVisibility(visible)
      }
   }

   inner class UpdateBookingTermsCommand(val text: String) : ViewCommand<CourseBookingPaymentView>(
      "updateBookingTerms", AddToEndSingleStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.updateBookingTerms(text)
      }
   }

   inner class UpdateBookButtonTextCommand(val text: String) : ViewCommand<CourseBookingPaymentView>(
      "updateBookButtonText", AddToEndSingleStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.updateBookButtonText(text)
      }
   }

   inner class UpdateBookButtonStateCommand(val enabled: Boolean) : ViewCommand<CourseBookingPaymentView>(
      "updateBookButtonState", AddToEndSingleStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.updateBookButtonState(enabled)
      }
   }

   inner class ShowDiscountCodeErrorMessageCommand(val message: String?) : ViewCommand<CourseBookingPaymentView>(
      "showDiscountCodeErrorMessage", AddToEndSingleStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.showDiscountCodeErrorMessage(message)
      }
   }

   /**
    * The property is nullable, so a replay can pass null back to the view.
    */
   inner class ApplyDiscountCodeCommand(val discountCodeValid: DiscountCodeValidDataModel?) : ViewCommand<CourseBookingPaymentView>(
      "applyDiscountCode", AddToEndSingleStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.applyDiscountCode(discountCodeValid)
      }
   }

   inner class EnableAddCardButtonCommand(val enable: Boolean) : ViewCommand<CourseBookingPaymentView>(
      "enableAddCardButton", AddToEndSingleStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.enableAddCardButton(enable)
      }
   }

   inner class ShowPaymentMethodsCommand(val paymentMethods: List<PaymentMethodDataModel>) : ViewCommand<CourseBookingPaymentView>(
      "showPaymentMethods", AddToEndSingleStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.showPaymentMethods(paymentMethods)
      }
   }

   /**
    * Stores course and status together, so replay always restores them as the pair passed in a
    * single call.
    */
   inner class ShowCourseCommand(val course: CourseDataModel, val courseStatus: CourseStatusDataModel) : ViewCommand<CourseBookingPaymentView>(
      "showCourse", AddToEndSingleStrategy::class.java
   ) {
      override fun apply(mvpView: CourseBookingPaymentView) {
         mvpView.showCourse(course, courseStatus)
      }
   }
}
