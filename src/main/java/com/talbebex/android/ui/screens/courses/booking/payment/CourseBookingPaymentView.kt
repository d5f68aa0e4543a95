/*
 * Declares the calls the payment booking presenter makes on its screen, on top of those inherited
 * from BaseView and ProgressView, and how Moxy keeps each one in view state.
 */
package com.talbebex.android.ui.screens.courses.booking.payment

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each method here without its own annotation uses AddToEndSingleStrategy: only its latest call is
 * kept and replayed to a view that attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CourseBookingPaymentView: BaseView, ProgressView {
   fun showCourse(course: CourseDataModel, courseStatus: CourseStatusDataModel)
   fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>)
   fun enableAddCardButton(enable: Boolean)
   /**
    * null is a valid argument and, under the default strategy, becomes the state that is replayed.
    */
   fun applyDiscountCode(discountCodeValid: DiscountCodeValidDataModel?)
   fun showDiscountCodeErrorMessage(message: String?)
   fun updateBookButtonState(enabled: Boolean)
   fun updateBookButtonText(text: String)
   fun updateBookingTerms(text: String)
   fun updateReceiptEmailAddressVisibility(visible: Boolean)
   fun updateDiscountCodeRedeemVisibility(visible: Boolean)

   /**
    * OneExecutionStateStrategy overrides the default for these three methods: each call is
    * delivered once and then dropped, as the state class does.
    */
   @StateStrategyType(OneExecutionStateStrategy::class)
   fun scrollToPaymentMethodPosition(pos: Int)

   @StateStrategyType(OneExecutionStateStrategy::class)
   fun showCreatePaymentCardScreen()

   @StateStrategyType(OneExecutionStateStrategy::class)
   fun makeBooking(paymentParams: PaymentParamsDataModel)
}
