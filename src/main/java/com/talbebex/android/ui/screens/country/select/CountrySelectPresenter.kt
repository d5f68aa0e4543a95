/*
 * On creation, shows progress, subscribes to the country stream and then requests countries. Every
 * emitted list hides progress and is shown. A chosen country is passed straight to the view, which
 * closes the screen.
 */
package com.talbebex.android.ui.screens.country.select

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.CountryDataModel
import moxy.InjectViewState

@InjectViewState
class CountrySelectPresenter(val launcher: CountrySelectLauncher) : BasePresenter<CountrySelectView>() {

    var countryCode: String? = null

    init {
        viewState.showProgress(true)
        bindSubscribe(dataManager.observeCountries().doOnNext {
            viewState.showProgress(false)
            viewState.showCountries(it)
        })
        // The stream observer is bound before the request is issued.
        bindSubscribe(dataManager.requestCountries())
    }

    fun onCountrySelected(country: CountryDataModel) {
        viewState.closeWithSuccess(country)
    }

}
