/*
 * Declares the screen's two calls. The annotation makes AddToEndSingleStrategy their default, so a
 * reattached view receives only the latest package and the latest title.
 */
package com.talbebex.android.ui.screens.packages.details.terms

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.PackageDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PackageTermsView : BaseView {

    fun showPackage(packageDataModel: PackageDataModel)

    fun showTitle(title: String)
}
