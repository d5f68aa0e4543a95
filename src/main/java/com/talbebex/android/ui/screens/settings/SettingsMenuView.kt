/*
 * Three visibility switches for settings menu entries; the interface-level strategy makes the view
 * state keep only each method's latest call.
 */
package com.talbebex.android.ui.screens.settings

import com.talbebex.android.base.mvp.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SettingsMenuView : BaseView {
    fun showPrivacySettings(visible: Boolean)
    fun showProSettings(visible: Boolean)
    fun showCancelAccount(visible: Boolean)
}
