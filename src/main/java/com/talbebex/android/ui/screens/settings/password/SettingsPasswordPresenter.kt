/*
 * Drives the password-change screen: on an update tap it checks connectivity, shows progress, asks
 * dataManager to update the password and closes the screen on success.
 */
package com.talbebex.android.ui.screens.settings.password

import com.talbebex.android.R
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.exceptions.UserNotAuthorizedException
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.InjectViewState

@InjectViewState
class SettingsPasswordPresenter : BasePresenter<SettingsPasswordView>() {

    fun onUpdateClicked(newPassword: String, oldPassword: String) {
        if (!checkInternetConnections()) return

        // Progress is turned on before the request starts, and doFinally turns it off after either
        // completion or error, so the indicator does not stay on once the request ends.
        viewState.showProgress(true)
        dataManager.updatePassword(newPassword, oldPassword)
                .doFinally { viewState.showProgress(false) }
                .doOnComplete { viewState.closeWithSuccess() }
                .doOnError {
                    // Only UserNotAuthorizedException has a branch here, and it shows a popup with
                    // just a title and an OK button; other errors produce no message from this
                    // handler.
                    when (it) {
                        is UserNotAuthorizedException -> viewState.showSimplePopup(
                                DefaultPopupPreviewLauncher(
                                        title = application.getString(R.string.change_password_failed),
                                        message = "",
                                        positive = application.getString(R.string.ok)
                                )
                        )
                    }
                }
                .also { bindSubscribe(it) }
    }
}
