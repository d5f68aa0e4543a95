/*
 * Declares what the participation information screen can be told to do. Calls default to replaying
 * only their latest value to a reattached view, while the date picker and navigation calls run
 * once.
 */
package com.talbebex.android.ui.screens.participation.consent.information

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This annotation applies to every method below without its own annotation: provider, required
 * fields, location and button state.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ParticipationInformationView : BaseView {
    /**
     * One-shot, so the picker is not reopened after the screen is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDatePiker(filterDate: Long, request: Int)

    fun showProvider(providerProfileDataModel: ProviderProfileDataModel)

    fun showRequiredFields(requiredFields: List<String>)

    fun showProviderLocation(location: LocationDataModel)

    fun updateNextButtonState(isEnabled: Boolean)

    /**
     * One-shot, so moving to the next screen happens only once per call.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showNextScreen(updateCustomerRecordRequest: UpdateCustomerRecordRequest)
}
