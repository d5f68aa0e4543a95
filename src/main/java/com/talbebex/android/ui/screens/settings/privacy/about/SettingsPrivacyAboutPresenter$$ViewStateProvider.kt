/*
 * Gives Moxy a new SettingsPrivacyAboutView$$State each time getViewState is called.
 */
package com.talbebex.android.ui.screens.settings.privacy.about

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsPrivacyAboutPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> = `SettingsPrivacyAboutView$$State`()

}
