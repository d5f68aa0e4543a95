/*
 * Supplies Moxy with a new SettingsPrivacyView$$State to hold the presenter's queued view
 * commands.
 */
package com.talbebex.android.ui.screens.settings.privacy

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsPrivacyPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> =
      `SettingsPrivacyView$$State`()
}
