/*
 * Combines BaseView and ProgressView without adding methods; the annotation makes
 * AddToEndSingleStrategy the default command strategy.
 */
package com.talbebex.android.ui.screens.settings.privacy.about

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SettingsPrivacyAboutView : BaseView, ProgressView {

}
