/*
 * Declares the screen's Moxy view contract. By default the last call of each kind is replayed,
 * while closeWithSuccess is delivered only once.
 */
package com.talbebex.android.ui.screens.events.external

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProviderExternalUserView : BaseView, ProgressView {
    fun showUsers(list: List<ProviderExternalUserAdapterItem>)

    /**
     * One-execution here keeps a finished screen from closing again when its view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess(userProfileId: Long)
}
