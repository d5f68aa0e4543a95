/*
 * Defines what the country selection presenter can ask its view to do. The country list is kept
 * for replay to new views, while closing with a chosen country runs only once. Popup, toast and
 * progress calls come from the base interfaces.
 */
package com.talbebex.android.ui.screens.country.select

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.CountryDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CountrySelectView : BaseView, ProgressView {
    fun showCountries(countries: List<CountryDataModel>)
    /**
     * Overrides the interface default so the close happens once, not on every reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess(country: CountryDataModel)
}
