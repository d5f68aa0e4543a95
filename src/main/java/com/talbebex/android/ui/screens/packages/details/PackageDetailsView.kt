/*
 * Declares the calls a presenter can make on the package details screen, adding these calls to the
 * ones inherited from the base and progress views. Moxy reads the strategy annotations to decide
 * which calls are kept and replayed to a reattached view and which run only once.
 */
package com.talbebex.android.ui.screens.packages.details

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.calendar.PackageCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.list.PackageOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The interface-level default makes every method without its own annotation keep only its latest
 * call for replay. For example, the last showBuyButton values are restored after the view is
 * recreated.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PackageDetailsView : BaseView, ProgressView {

    fun showPackage(packageDataModel: PackageDataModel)

    fun showPurchaseRemaining(packageProvider: ProviderProfileDataModel,
                              packageDataModel: PackageDataModel,
                              purchasePackageDataModel: PurchasePackageDataModel?)

    fun showProvider(packageProvider: ProviderProfileDataModel)

    fun showOwner(ownerProfile: UserProfileDataModel?)

    fun showFetchedProgress(show: Boolean)

    fun showBuyButton(show: Boolean, text: String)

    fun showAutoRenew(show: Boolean)

    fun showAutoRenewChecked(isEnable: Boolean)

    fun showAvailableSessions(show: Boolean)

    fun showAvailableOnDemandObjects(show: Boolean)

    /**
     * Navigation calls are switched to one-shot, so a recreated view does not repeat the
     * navigation or the close. A call made while no view is attached still runs once on the next
     * attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBookingScreen(packagePurchasePreviewLauncher: PackagePurchaseLauncher, request: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAvailableSessionsScreen(launcher: PackageCalendarEventsPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAvailableOnDemandObjectsScreen(launcher: PackageOnDemandObjectsLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closePackagesScreenWithSuccess()
}
