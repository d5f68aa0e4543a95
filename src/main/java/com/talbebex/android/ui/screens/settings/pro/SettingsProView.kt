/*
 * Adds to BaseView the one command that sets the cancelled-sessions toggle, and methods declared
 * here default to AddToEndSingleStrategy.
 */
package com.talbebex.android.ui.screens.settings.pro

import com.talbebex.android.base.mvp.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SettingsProView : BaseView {

	fun showCancelledSessions(isChecked: Boolean)
}
