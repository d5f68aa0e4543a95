/*
 * Each time a view attaches, subscribes to three data streams and turns each emission into a
 * visibility flag on the view state. Privacy settings are shown while the removal flag is off, pro
 * settings while the current user has trainer providers, and cancel account while its flag is on.
 */
package com.talbebex.android.ui.screens.settings

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import moxy.InjectViewState

@InjectViewState
class SettingsMenuPresenter : BasePresenter<SettingsMenuView>() {

    override fun attachView(view: SettingsMenuView) {
        super.attachView(view)

        dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_PRIVACY_SETTINGS)
            .doOnNext {
                // The flag is inverted, so enabling it hides privacy settings.
                viewState.showPrivacySettings(!it)
            }
            .bindAttachedSubscribe()

        dataManager.observeTrainerProviders(dataManager.currentLoginUserId)
            .doOnNext { adminProviders ->
                viewState.showProSettings(adminProviders.isNotEmpty())
            }
            .bindAttachedSubscribe()

        dataManager.observeFeatureFlagEnabled(FeatureFlag.UI_CANCEL_CONSUMER_ACCOUNT)
            .doOnNext { cancelCustomerAccount ->
                viewState.showCancelAccount(cancelCustomerAccount)
            }
            .bindAttachedSubscribe()
    }
}
