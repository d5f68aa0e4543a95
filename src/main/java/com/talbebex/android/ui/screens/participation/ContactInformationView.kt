/*
 * Declares the screen calls a presenter can make on the contact information view, in addition to
 * those from BaseView and ProgressView.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * By default methods use AddToEndSingleStrategy, so the latest provider, location and save-button
 * state are restored on attach.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ContactInformationView : BaseView, ProgressView {

    fun showProvider(providerProfileDataModel: ProviderProfileDataModel)

    fun showProviderLocation(location: LocationDataModel)

    /**
     * This overrides the default so the date picker is not reopened when a view attaches again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDatePiker(filterDate: Long, request: Int)

    fun updateSaveButtonState(isEnabled: Boolean)
}
