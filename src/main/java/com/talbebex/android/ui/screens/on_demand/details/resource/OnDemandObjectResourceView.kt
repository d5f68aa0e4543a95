/*
 * Declares this screen's view commands for Moxy. The interface-level AddToEndSingle makes the
 * purchase status replay its latest value, while openObjectUrl overrides it with OneExecution so
 * an intent fires only once.
 */
package com.talbebex.android.ui.screens.on_demand.details.resource

import android.content.Intent
import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseStatusDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OnDemandObjectResourceView : BaseView {

    fun showOnDemandObjectPurchaseStatus(onDemandObjectPurchaseStatusDataModel: OnDemandObjectPurchaseStatusDataModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openObjectUrl(intent: Intent)

}
