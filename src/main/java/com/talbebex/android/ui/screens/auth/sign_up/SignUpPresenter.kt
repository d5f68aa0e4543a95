/*
 * Handles the sign-up screen's actions: it starts the sign-up request with progress shown, and
 * turns the terms, privacy and business links into popups whose text and addresses come from
 * string resources. Every output in this class goes through viewState rather than to a view
 * directly.
 */
package com.talbebex.android.ui.screens.auth.sign_up

import com.talbebex.android.R
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.InjectViewState

@InjectViewState
class SignUpPresenter : BasePresenter<SignUpView>() {

    fun onSignUp(firstName: String, lastName: String, email: String, password: String) {
        viewState.showProgress(true)
        val disposable = dataManager.signUp(firstName, lastName, email, password)
                .doOnComplete {
                    // Progress is hidden only in doOnError; on completion the view gets
                    // showSignUpSteps and then closeWithSuccess, in that order.
                    viewState.showSignUpSteps()
                    viewState.closeWithSuccess()
                }
                .doOnError { viewState.showProgress(false) }
        bindSubscribe(disposable)
    }

    fun onViewTermsAndConditions() {
        viewState.showWebViewSimplePopup(application.getString(R.string.terms_and_conditions_uri))
    }

    fun onViewPrivacyPolicy() {
        viewState.showWebViewSimplePopup(application.getString(R.string.policy_uri))
    }

    fun onCrateBusiness() {
        viewState.showSimplePopup(DefaultPopupPreviewLauncher(
                application.getString(R.string.string_sign_up_business_popup_title),
                application.getString(R.string.string_sign_up_business_popup_body),
                application.getString(R.string.ok)
        ))
    }

}
