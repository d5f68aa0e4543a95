/*
 * Loads countries into the picker and saves the chosen one to the user profile. On creation it
 * shows progress, listens to observeCountries and starts requestCountries; each emitted list hides
 * progress and is shown, while a failed request only hides progress.
 */
package com.talbebex.android.ui.screens.country

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.domain.models.user.UpdateUserProfileModel
import moxy.InjectViewState

@InjectViewState
class CountryPickerPresenter : BasePresenter<CountryPickerView>() {

    init {
        viewState.showProgress(true)
        dataManager.observeCountries()
                .doOnNext {
                    viewState.showProgress(false)
                    viewState.showCountries(it)
                }
                .bindSubscribe()
        // On error of the request only the progress is hidden
        dataManager.requestCountries()
                .doOnError { viewState.showProgress(false) }
                .bindSubscribe()
    }

    fun onCountrySelected(country: CountryDataModel) {
        // The check runs before progress is shown, so when checkInternetConnections() returns
        // false the screen stays as it was and no update is sent.
        if (!checkInternetConnections())
            return
        viewState.showProgress(true)
        // Only countryCode is set on the update model; completion closes the screen, while an
        // error just hides progress.
        dataManager.updateUserProfileInformation(UpdateUserProfileModel(countryCode = country.countryCode))
                .doOnComplete { viewState.closeWithSuccess() }
                .doOnError { viewState.showProgress(false) }
                .bindSubscribe()
    }
}
