/*
 * Supplies Moxy with a new SettingsProView$$State each time SettingsProPresenter asks for its view
 * state.
 */
package com.talbebex.android.ui.screens.settings.pro

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsProPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `SettingsProView$$State`()
	}
}
