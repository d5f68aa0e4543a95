/*
 * Declares the host picker's view contract on top of BaseView and ProgressView. The annotation
 * makes AddToEndSingleStrategy the default strategy for the methods declared here.
 */
package com.talbebex.android.ui.screens.events.create.additionals.host_picker

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.UserProfileDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProviderHostsPickerView : BaseView, ProgressView {

    fun showHosts(hosts: List<UserProfileDataModel>)
    fun selectHost(host: UserProfileDataModel?)
}
