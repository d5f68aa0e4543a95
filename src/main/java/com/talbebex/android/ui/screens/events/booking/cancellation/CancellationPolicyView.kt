/*
 * Declares the screen that shows a business's cancellation policy text alongside base view and
 * progress calls, with AddToEndSingleStrategy as default strategy.
 */
package com.talbebex.android.ui.screens.events.booking.cancellation

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CancellationPolicyView : BaseView, ProgressView {

    fun cancellationText(text: String, businessName: String)
}
