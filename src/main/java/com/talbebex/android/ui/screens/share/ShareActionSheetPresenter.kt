/*
 * Drives the share action sheet. Each time a view attaches, it watches a feature flag through
 * dataManager and sends the inverted flag value to the view as the Talbebex option's visibility.
 * Moxy routes each update through the generated view state.
 */
package com.talbebex.android.ui.screens.share

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import moxy.InjectViewState

@InjectViewState
class ShareActionSheetPresenter(
    val providerLauncher: ShareProviderPreviewLauncher?,
    val eventLauncher: ShareEventPreviewLauncher?
) : BasePresenter<ShareActionSheetView>() {

    override fun attachView(view: ShareActionSheetView) {
        super.attachView(view)

        // The option is hidden while the privacy flag is enabled
        dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_CONSUMER_SHARE_TALBEBEX)
            .doOnNext { show -> viewState.showTalbebexOption(!show) }
            .bindAttachedSubscribe()

    }
}
