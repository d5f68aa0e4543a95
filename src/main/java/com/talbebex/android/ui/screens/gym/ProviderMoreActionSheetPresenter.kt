package com.talbebex.android.ui.screens.gym

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import moxy.InjectViewState

@InjectViewState
class ProviderMoreActionSheetPresenter : BasePresenter<ProviderMoreActionSheetView>() {

    /**
     * The flag is observed again on every attach, so a newly attached view gets its current value.
     */
    override fun attachView(view: ProviderMoreActionSheetView?) {
        super.attachView(view)

        // The report option is hidden while breach reports are disabled by the feature flag
        bindAttachedSubscribe(
            dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_BREACH_REPORTS)
                .doOnNext { viewState.showReportOption(!it) }
        )
    }
}
