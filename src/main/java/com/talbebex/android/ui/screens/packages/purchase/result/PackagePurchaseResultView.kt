/*
 * Declares what the purchase result screen can display: the package, the purchase, the provider
 * and the user, plus a success close. The interface-level `AddToEndSingleStrategy` makes Moxy keep
 * the latest value of each show call for replay. `closeWithSuccess` overrides this with
 * `OneExecutionStateStrategy`, so closing happens only once.
 */
package com.talbebex.android.ui.screens.packages.purchase.result

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PackagePurchaseResultView : BaseView {

    fun showPackage(packageDataModel: PackageDataModel)

    fun showPackagePurchase(packagePurchaseDataModel: PackagePurchaseDataModel)

    fun showProvider(providerDataModel: ProviderProfileDataModel)

    fun showUser(userDataModel: UserProfileDataModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess()
}
