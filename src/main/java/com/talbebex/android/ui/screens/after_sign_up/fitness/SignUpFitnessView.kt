/*
 * Declares what the fitness sign-up screen can be told to do, on top of the shared base and
 * progress calls, and how Moxy keeps each call for views that attach later.
 */
package com.talbebex.android.ui.screens.after_sign_up.fitness

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.CountryDataModel

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation keep only their latest call as state, which is replayed on
 * attach; showGyms, for example, reappears after the view is recreated.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SignUpFitnessView : BaseView, ProgressView {

    fun requestFocusToSearch(enable: Boolean)

    fun showGyms(items: List<SignUpFitnessProviderAdapterItem>)

    fun showSearchProgress(show: Boolean)

    fun showCountry(countryDataModel: CountryDataModel?)

    fun showSearchQuery(searchQuery: String)

    /**
     * Navigation and the pickers override the default so each fires once and is not repeated when
     * the view re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNextScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCountryPicker(request: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCountrySelectScreen(request: Int, countryCode: String?)

}
