/*
 * Drives the privacy settings screen. At creation it streams stored privacy settings to the view
 * as adapter items sorted by display order, requests a refresh, and follows the current user's
 * profile for the exclude-from-search flag. User edits are shown at once and sent to the data
 * layer. With no connection, or when the request errors, the view is reset to the last known
 * value.
 */
package com.talbebex.android.ui.screens.settings.privacy

import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.settings.SettingsPrivacyModel
import com.talbebex.android.domain.models.user.UpdateUserProfileModel
import moxy.InjectViewState

@InjectViewState
class SettingsPrivacyPresenter : BasePresenter<SettingsPrivacyView>() {

  /**
   * Latest profile from observeUserProfile. Its excludeFromSearch is the rollback value, and false
   * is used until a profile arrives.
   */
  var userProfile: UserProfileDataModel? = null
  var settings: SettingsPrivacyModel? = null

  init {
    bindSubscribe(
        dataManager.observePrivacySettings()
            .map { data ->
              data.map {
                SettingsPrivacyAdapterItem(
                    description = it.description,
                    displayOrder = it.displayOrder,
                    privacyKey = it.privacyKey,
                    title = it.title,
                    visibility = it.visibility
                )
              }.sortedBy { it.displayOrder }
            }
            .doOnNext { viewState.showSettings(it) }
    )

    bindSubscribe(dataManager.requestUserPrivacySettings())

    bindSubscribe(
        dataManager.observeUserProfile(dataManager.currentLoginUserId).doIfPresent {
          userProfile = it
          viewState.setExcludeFromSearchValue(it.excludeFromSearch)
        }
    )
  }

  /**
   * Optimistic update: an item with visibility 1 changed to 2 shows 2 at once and returns to 1 if
   * the request errors. When offline it is set straight back to 1.
   */
  fun onUpdateScopes(settingsPrivacyAdapterItem: SettingsPrivacyAdapterItem, newValue: Int) {
    if (!checkInternetConnections()) {
      viewState.setSettingsValue(settingsPrivacyAdapterItem.privacyKey, settingsPrivacyAdapterItem.visibility)
      return
    }

    viewState.setSettingsValue(settingsPrivacyAdapterItem.privacyKey, newValue)
    bindSubscribe(
        dataManager
            .updateUserPrivacySetting(settingsPrivacyAdapterItem.privacyKey, newValue)
            .doOnError { viewState.setSettingsValue(settingsPrivacyAdapterItem.privacyKey, settingsPrivacyAdapterItem.visibility) }
    )
  }

  fun onAboutClick() {
    viewState.showAboutPrivacyScreen()
  }

  fun excludeFromSearch(value: Boolean) {
    if (!checkInternetConnections()) {
      viewState.setExcludeFromSearchValue(userProfile?.excludeFromSearch ?: false)
      return
    }

    viewState.setExcludeFromSearchValue(value)
    bindSubscribe(dataManager
                      .updateUserProfileInformation(
                          UpdateUserProfileModel(excludeFromSearch = value))
                      .doOnError {
                        viewState.setExcludeFromSearchValue(
                            userProfile?.excludeFromSearch ?: false)
                      })
  }
}
