/*
 * Declares the screen's own commands on top of BaseView. The default AddToEndSingleStrategy
 * replays the latest terms text, status, button state and title on reattach, while showNextScreen
 * runs only once.
 */
package com.talbebex.android.ui.screens.packages.purchase.terms

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseStatusDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PackagePurchaseTermsView : BaseView {

    fun showTermsText(text: String?)

    fun showMembershipPurchaseStatus(packagePurchaseStatus: PackageMembershipPurchaseStatusDataModel)

    fun enableNextButton(enabled: Boolean)

    fun showTitle(title: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNextScreen(termsAgreed: Boolean)
}
