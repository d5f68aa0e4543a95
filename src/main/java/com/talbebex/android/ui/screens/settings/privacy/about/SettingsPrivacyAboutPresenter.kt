/*
 * Presenter for the privacy about screen; it adds nothing to BasePresenter.
 */
package com.talbebex.android.ui.screens.settings.privacy.about

import com.talbebex.android.base.mvp.BasePresenter
import moxy.InjectViewState

@InjectViewState
class SettingsPrivacyAboutPresenter : BasePresenter<SettingsPrivacyAboutView>() {

}
