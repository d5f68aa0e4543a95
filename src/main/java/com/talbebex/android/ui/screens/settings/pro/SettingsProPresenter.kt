/*
 * Keeps the cancelled-sessions toggle in step with stored data: each attach reads the stored flag
 * and sends it to the view state, and each toggle click writes the new value back through
 * dataManager.
 */
package com.talbebex.android.ui.screens.settings.pro

import com.talbebex.android.base.mvp.BasePresenter
import moxy.InjectViewState

@InjectViewState
class SettingsProPresenter : BasePresenter<SettingsProView>() {

	override fun attachView(view: SettingsProView?) {
		super.attachView(view)
		bindAttachedSubscribe(dataManager
			.getShowCancelledSessionsForProviderAdmin()
			.toObservable()
			.doOnNext { viewState.showCancelledSessions(it) })
	}

	fun onShowCancelledSessionClicked(isChecked: Boolean) {
		bindSubscribe(dataManager.updateShowCancelledSessionsForProviderAdmin(showCancelledSessions = isChecked))
	}
}
