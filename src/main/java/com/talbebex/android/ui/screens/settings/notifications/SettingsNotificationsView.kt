/*
 * Declares the calls a presenter makes on the notifications-settings screen; by default each call
 * is queued with AddToEndSingleStrategy so only its latest arguments are replayed, while
 * closeWithSuccess is delivered just once.
 */
package com.talbebex.android.ui.screens.settings.notifications

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SettingsNotificationsView : BaseView, ProgressView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess()

    fun showSimpleSettings(items: List<SettingsNotificationAdapterItem>)

    fun showProSettings(filter: List<SettingsNotificationAdapterItem>)
}
