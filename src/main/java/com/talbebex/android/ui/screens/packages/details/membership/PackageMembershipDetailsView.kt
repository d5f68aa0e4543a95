/*
 * Declares the operations a presenter can drive on the package membership details screen, and uses
 * Moxy annotations to set how each call is kept for views that attach later. Content and
 * visibility methods take the interface-wide AddToEndSingleStrategy. Screen launches and closing
 * are annotated as one-time. The matching view-state class mirrors these choices in its command
 * classes.
 */
package com.talbebex.android.ui.screens.packages.details.membership

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.PackageMembershipDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.courses.list.PackageCoursesLauncher
import com.talbebex.android.ui.screens.events.calendar.PackageCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.list.PackageOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseLauncher
import com.talbebex.android.ui.screens.packages.purchase.arrears.PackagePurchaseArrearsLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This applies to every method without its own annotation, so showPackage through showArrearsAlert
 * keep only their latest call for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PackageMembershipDetailsView : BaseView, ProgressView {

    fun showPackage(packageDataModel: PackageMembershipDataModel)
    fun showPackagePurchase(
        packagePurchaseDataModel: PackageMembershipPurchaseDataModel?,
        userProfileDataModel: UserProfileDataModel?
    )

    fun showPackagePurchaseSummary(show: Boolean)
    fun showPackagePurchaseBillingHistory(show: Boolean)
    fun showProvider(packageProvider: ProviderProfileDataModel)
    fun showBuyButton(show: Boolean)
    fun showAvailableSessions(show: Boolean)
    fun showAvailableCourses(show: Boolean)
    fun showAvailableOnDemandObjects(show: Boolean)
    fun showPayArrearsButton(show: Boolean)
    fun showPayArrearsButtonText(text: String)
    fun showArrearsAlert(text: String?)

    /**
     * Opening another screen must not repeat when a view is recreated, so each launcher method
     * below overrides the default with one-time execution.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPackageTermsScreen(launcher: PackageDetailsPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPurchaseSummaryScreen(launcher: PackageDetailsPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPurchaseBillingHistoryScreen(launcher: PackageDetailsPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAvailableSessionsScreen(launcher: PackageCalendarEventsPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAvailableCoursesScreen(launcher: PackageCoursesLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAvailableOnDemandObjectsScreen(launcher: PackageOnDemandObjectsLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPurchaseScreen(launcher: PackagePurchaseLauncher, request: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPayArrearsScreen(launcher: PackagePurchaseArrearsLauncher, request: Int)

    /**
     * Closing is also one-time, so a recreated view is not closed again by a replayed command.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess()
}
