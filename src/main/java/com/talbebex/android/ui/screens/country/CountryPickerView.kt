/*
 * Declares the country picker's view contract on top of BaseView and ProgressView: by default each
 * method keeps only its latest call for replay, while closeWithSuccess is delivered once.
 */
package com.talbebex.android.ui.screens.country

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.CountryDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CountryPickerView : BaseView, ProgressView {

    fun showCountries(countries: List<CountryDataModel>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun closeWithSuccess()
}
