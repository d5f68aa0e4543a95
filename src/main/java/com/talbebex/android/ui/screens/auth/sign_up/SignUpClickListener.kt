package com.talbebex.android.ui.screens.auth.sign_up

import android.view.View

/**
 * The sign-up button's listener: the button is enabled only once every field is valid, so it
 * hands the form to the presenter as it stands.
 */
class SignUpClickListener(private val fragment: SignUpFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            closeKeyboard()
            signUpPresenter.onSignUp(
                    firstName.text.toString(),
                    lastName.text.toString(),
                    email.text.toString(),
                    password.text.toString()
            )
        }
    }
}
