/*
 * Declares the display calls this screen adds on top of BaseView.
 */
package com.talbebex.android.ui.screens.courses.booking.cancellation

import com.talbebex.android.base.mvp.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each method keeps only its last call, which Moxy replays to a reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CourseCancellationPolicyView : BaseView {

    fun showTitle(title: String)
    fun showViewSelector(visible: Boolean)

    fun showCancellationPolicyText(text: String)

    fun showTermsText(text: String)
}
