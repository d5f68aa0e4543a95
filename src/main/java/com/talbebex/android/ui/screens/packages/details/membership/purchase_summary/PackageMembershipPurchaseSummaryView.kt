/*
 * Declares what the purchase summary screen can be told to show: nullable texts for dates and
 * usage caps, plus a list of billing periods, each kept for replay to a reattached view.
 */
package com.talbebex.android.ui.screens.packages.details.membership.purchase_summary

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.PackageMembershipBillingPeriodDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Applies to every method declared here, and the state class uses the same strategy for these
 * eight commands.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PackageMembershipPurchaseSummaryView : BaseView {

    fun showPurchaseDate(text: String?)
    fun showPurchaseExpiryDate(text: String?)
    fun showNextInstallmentDate(text: String?)
    fun showFinalInstallmentDate(text: String?)
    fun showSessionsCap(text: String?)
    fun showCoursesCap(text: String?)
    fun showOnDemandCap(text: String?)
    fun showBillingPeriods(items: List<PackageMembershipBillingPeriodDataModel>)
}
