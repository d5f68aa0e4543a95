/*
 * Adds the billing history screen's own view call to BaseView. The type-level
 * AddToEndSingleStrategy makes Moxy keep only the latest records list for replay.
 */
package com.talbebex.android.ui.screens.packages.details.membership.billing_history

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.PackageMembershipPaymentRecordDataModel

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PackageMembershipBillingHistoryView : BaseView {

    fun showPaymentRecords(items: List<PackageMembershipPaymentRecordDataModel>)
}
