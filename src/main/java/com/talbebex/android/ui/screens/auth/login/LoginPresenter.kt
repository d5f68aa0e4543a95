package com.talbebex.android.ui.screens.auth.login

import com.talbebex.android.R
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import io.reactivex.Single
import moxy.InjectViewState

@InjectViewState
class LoginPresenter : BasePresenter<LoginView>() {

    fun onLogin(email: String, password: String) {
        // Progress is turned off only on error; on success the screen closes.
        viewState.showProgress(true)
        dataManager.signIn(email, password)
                // Deferred: the signed-in user's id is known only once signIn has completed.
                .andThen(Single.defer { dataManager.observeUserProfile(dataManager.currentLoginUserId).firstOptional() })
                .doOnSuccess { profile ->
                    // An account without a country has not been through the after-sign-up steps.
                    if (profile.ifNull?.countryCode.isNullOrBlank()) {
                        viewState.showSignUpSteps()
                    }
                    viewState.closeWithSuccess()
                }
                .doOnError { viewState.showProgress(false) }
                .bindSubscribe()
    }

    fun onResetPasswordClicked(email: String) {
        viewState.showProgress(true)
        dataManager.resetPassword(email)
                .doOnComplete {
                    viewState.showSimplePopup(DefaultPopupPreviewLauncher(
                            application.getString(R.string.login_reset_password_title),
                            application.getString(R.string.login_reset_password_body),
                            application.getString(R.string.ok)
                    ))
                }
                .doFinally { viewState.showProgress(false) }
                .bindSubscribe()
    }
}
