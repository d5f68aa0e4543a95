/*
 * Declares what the on-demand object details screen can be told to show, on top of the base and
 * progress view contracts. Moxy reads the strategy annotations to decide, per method, whether a
 * call is kept for replay to a reattached view or delivered only once.
 */
package com.talbebex.android.ui.screens.on_demand.details

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectStatusDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.on_demand.purchase.OnDemandObjectPurchaseLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method declared here without its own annotation inherits AddToEndSingleStrategy, so only
 * its latest call is kept and replayed.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OnDemandObjectDetailsView : BaseView, ProgressView {

    fun showOnDemandObject(onDemandObject: OnDemandObjectDataModel, onDemandObjectStatus: OnDemandObjectStatusDataModel)

    fun showOnDemandObjectPurchase(onDemandObjectPurchaseDataModel: OnDemandObjectPurchaseDataModel?, providerProfile: ProviderProfileDataModel)

    fun showPurchaseButton(visible: Boolean)

    fun showHostProfile(hostProfile: UserProfileDataModel?, clickable: Boolean)

    /**
     * Overrides the default for these launcher calls so that each is delivered once and not
     * replayed, which would otherwise reopen the target screen every time the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showHostProfileDetails(launcher: UserProfilePreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPurchaseScreen(launcher: OnDemandObjectPurchaseLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGetResourceScreen(launcher: OnDemandObjectDetailsLauncher)

}
