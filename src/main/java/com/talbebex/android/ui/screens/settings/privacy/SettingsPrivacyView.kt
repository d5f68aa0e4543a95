/*
 * Declares the privacy screen's view commands. By default Moxy keeps the latest of each and
 * replays it when a view reattaches. Opening the about screen and closing run once, so they are
 * not repeated.
 */
package com.talbebex.android.ui.screens.settings.privacy

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SettingsPrivacyView : ProgressView, BaseView {

  fun showSettings(settings: List<SettingsPrivacyAdapterItem>)

  fun setSettingsValue(privacyKey: String, visibility: Int)

  fun setExcludeFromSearchValue(value: Boolean)

  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showAboutPrivacyScreen()

  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun closeWithSuccess()

}
