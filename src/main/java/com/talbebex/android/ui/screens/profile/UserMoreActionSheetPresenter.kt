/*
 * Controls whether the user sheet offers reporting, based on a feature flag.
 */
package com.talbebex.android.ui.screens.profile

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import moxy.InjectViewState

@InjectViewState
class UserMoreActionSheetPresenter : BasePresenter<UserMoreActionSheetView>() {

	override fun attachView(view: UserMoreActionSheetView) {
		super.attachView(view)
		// Report shows only while PRIVACY_REMOVE_BREACH_REPORTS is off; each emitted flag value
		// updates the view.
		val showReport = dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_BREACH_REPORTS)
			.doOnNext { viewState.showReportOption(it.not()) }
		bindAttachedSubscribe(showReport)
	}
}
