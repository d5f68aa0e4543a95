/*
 * Contract the purchase-result screen implements for its presenter, on top of the shared BaseView
 * calls. Methods without their own annotation inherit AddToEndSingle from the interface, so after
 * reattaching the view gets the latest object, purchase and promotion again; legal info and
 * closing are one-shot.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.result

import android.content.Intent

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OnDemandObjectPurchaseResultView : BaseView {

    fun showOnDemandObject(
        onDemandObjectDataModel: OnDemandObjectDataModel
    )

    fun showOnDemandObjectPurchase(
        onDemandObjectPurchaseDataModel: OnDemandObjectPurchaseDataModel
    )

    fun showSponsoredPromotionView(
        sponsoredPromotionViewData: SponsoredPromotionViewDataModel
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPromotionLegalInfo(legalInfo: String)

    /**
     * Annotated with the same strategy as the interface default, so the annotation does not change
     * behaviour.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun goToPromotionUrl(intent: Intent)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess()

}
