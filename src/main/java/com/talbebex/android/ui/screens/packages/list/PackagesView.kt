/*
 * Declares what the packages list screen can be told, on top of BaseView. The interface-level
 * strategy covers the list and both spinners, and the two one-shot methods override it so that
 * navigation and closing are never replayed.
 */
package com.talbebex.android.ui.screens.packages.list

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PackagesView : BaseView {
    fun showPackages(list: List<PackagesAdapterItem>)
    fun showFetchingProgress(show: Boolean)
    fun showUpdatingProgress(show: Boolean)
    /**
     * request is either null or REQUEST_BOOKING.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPackageDetails(packageDetailsPreviewLauncher: PackageDetailsPreviewLauncher, request: Int?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess()
}
