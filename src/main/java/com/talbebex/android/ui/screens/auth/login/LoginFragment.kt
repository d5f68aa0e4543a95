/*
 * Drives the email-and-password login screen. onViewCreated wires the fields, which text watchers
 * and focus changes then check live. Each button tap checks them again before the credentials go
 * to LoginPresenter. Throughout, a field's isActivated flag marks it as in error, mostly paired
 * with the error text colour. The presenter calls back through the LoginView methods to show
 * progress, flag bad fields, finish the activity with RESULT_OK or open the post-sign-up screen.
 */
package com.talbebex.android.ui.screens.auth.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.ext.getColorCompat
import com.talbebex.android.base.ext.openKeyboard
import com.talbebex.android.base.ext.setOnEnterKeyListener
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.EmailValidator
import com.talbebex.android.ui.screens.after_sign_up.AfterSignUpActivity
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class LoginFragment : BaseMvpFragment<LoginPresenter>(), LoginView, View.OnFocusChangeListener {

	/**
	 * Set either directly by providePresenter or by Moxy's binder, which writes back the same
	 * instance.
	 */
	@Inject
	@InjectPresenter
	lateinit var presenter: LoginPresenter

	// null until the presenter has been injected or provided
	override val providePresenter: LoginPresenter?
		get() = if (this::presenter.isInitialized) presenter else null

	override val layoutId: Int = R.layout.login_fragment

	/**
	 * These lookups go through requireView, so reading them before the view exists, or after it is
	 * destroyed, throws.
	 */
	val password by lazy { requireView().findViewById<EditText>(R.id.login_fragment_password) }
	val email by lazy { requireView().findViewById<EditText>(R.id.login_fragment_email) }
	val loginButton by lazy { requireView().findViewById<RobotoButton>(R.id.login_fragment_login_button) }
	val forgotPassword by lazy { requireView().findViewById<RobotoTextView>(R.id.login_fragment_reset_password_link) }
	val vProgress by lazy { requireView().findViewById<ProgressView>(R.id.progress) }
	val vToolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
	val vFocusStub by lazy { requireView().findViewById<View>(R.id.login_fragment_focus_stub) }

	@ProvidePresenter
	override fun providePresenter(): LoginPresenter {
		this.presenter = LoginPresenter()
		return presenter
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		this.setupToolbar(vToolbar, R.string.strings_login_title) { onBackPressed() }
		// Pressing enter in the password field runs the same checks and login path as tapping the
		// button.
		password.setOnEnterKeyListener {
			loginButton.callOnClick()
			true
		}
		password.onFocusChangeListener = this
		email.onFocusChangeListener = this

		loginButton.isEnabled = true
		// The stub must take focus so the click handlers can pull focus off both fields, which
		// fires the blur checks in onFocusChange.
		vFocusStub.isFocusable = true
		vFocusStub.isFocusableInTouchMode = true

		email.requestFocus()

		email.addTextWatcher {
			email.isActivated = !EmailValidator.isValid(it.toString())
		}
		password.addTextWatcher {
			password.isActivated = it.toString().isEmpty()
		}

		email.requestFocus()

		// Posted to the view's queue so the keyboard opens after the focus request above rather
		// than during setup.
		email.post {
			email.openKeyboard()
		}

		loginButton.setOnClickListener {

			val emailText = email.text.toString()
			val passwordText = password.text.toString()

			// Every check runs even after one fails, so both fields get flagged at once; an empty
			// email and an empty password both turn red and isValid ends false.
			var isValid = true

			if (emailText.isEmpty()) {
				email.isActivated = true
				email.setTextColor(requireActivity().getColorCompat(R.color.GCUIError))
				isValid = false
			} else {
				email.isActivated = false
				email.setTextColor(requireActivity().getColorCompat(R.color.GCUIForeGroundDefault))
			}
			// Runs after the emptiness check and can undo its reset: a non-empty but invalid email
			// ends up back in the error state.
			if (!EmailValidator.isValid(emailText)) {
				email.isActivated = true
				email.setTextColor(requireActivity().getColorCompat(R.color.GCUIError))
				isValid = false
			}
			if (passwordText.isEmpty()) {
				password.isActivated = true
				password.setTextColor(requireActivity().getColorCompat(R.color.GCUIError))
				isValid = false
			} else {
				password.setTextColor(requireActivity().getColorCompat(R.color.GCUIForeGroundDefault))
				password.isActivated = false
			}

			// Losing focus here also fires onFocusChange for whichever field held it.
			password.clearFocus()
			email.clearFocus()
			vFocusStub.requestFocus()
			closeKeyboard()

			if (isValid) {
				// view is the root view passed to onViewCreated, not the tapped button. It is
				// disabled and re-enabled 500 ms later.
				view.isEnabled = false
				view.postDelayed({
					view.isEnabled = true
				}, 500)
				presenter.onLogin(emailText, passwordText)
			}
		}

		forgotPassword.setOnClickListener {
			val emailText = email.text.toString()
			var isValid = true

			// Only the email is checked for a reset: empty or invalid marks it in error. The
			// password is put back to the normal state whatever it holds.
			if (emailText.isEmpty()) {
				email.isActivated = true
				email.setTextColor(requireActivity().getColorCompat(R.color.GCUIError))
				isValid = false
			} else if (EmailValidator.isValid(emailText)) {
				email.setTextColor(requireActivity().getColorCompat(R.color.GCUIForeGroundDefault))
				email.isActivated = false
			} else {
				email.isActivated = true
				email.setTextColor(requireActivity().getColorCompat(R.color.GCUIError))
				isValid = false
			}

			password.isActivated = false
			password.setTextColor(requireActivity().getColorCompat(R.color.GCUIForeGroundDefault))

			password.clearFocus()
			email.clearFocus()
			vFocusStub.requestFocus()
			closeKeyboard()
			if (isValid) {
				view.isEnabled = false
				view.postDelayed({
					view.isEnabled = true
				}, 500)
				presenter.onResetPasswordClicked(email.text.toString())
			}
		}
	}

	override fun showProgress(show: Boolean) {
		vProgress.visible(show)
	}

	/**
	 * The result is set before finishing, so the activity that started this one receives
	 * RESULT_OK.
	 */
	override fun closeWithSuccess() {
		requireActivity().setResult(Activity.RESULT_OK)
		requireActivity().finish()
	}

	override fun showSignUpSteps() {
		requireActivity().startNewActivity(AfterSignUpActivity::class)
	}

	override fun onFocusChange(view: View?, hasFocus: Boolean) {
		// The cast holds because this listener is set only on the email and password fields.
		val editText = view as EditText
		if (!hasFocus) {
			if (view.getId() == R.id.login_fragment_email) {
				val emailText = email.text.toString()

				// An empty field is flagged but keeps its current colour, and the method returns
				// early.
				if (emailText.isEmpty()) {
					email.isActivated = true
					return
				}

				if (!EmailValidator.isValid(emailText)) {
					email.setTextColor(requireActivity().getColorCompat(R.color.GCUIError))
					email.isActivated = true
				} else {
					email.setTextColor(requireActivity().getColorCompat(R.color.GCUIForeGroundDefault))
					email.isActivated = false
				}
			} else if (view.getId() == R.id.login_fragment_password) {
				val passwordText = password.text.toString()

				if (passwordText.isEmpty()) {
					password.isActivated = true
					return
				}
				password.isActivated = false
			}
		} else {
			// Gaining focus only restores the normal colour; isActivated stays as the watchers
			// left it.
			editText.setTextColor(requireActivity().getColorCompat(R.color.GCUIForeGroundDefault))
		}
	}

	/**
	 * Only adds error marks and never clears them, so a false flag leaves that field unchanged.
	 */
	override fun highlightFormErrors(showEmail: Boolean, shopPassword: Boolean) {
		if (showEmail) {
			email.isActivated = true
			email.setTextColor(requireActivity().getColorCompat(R.color.GCUIError))
		}
		if (shopPassword) {
			password.isActivated = true
			password.setTextColor(requireActivity().getColorCompat(R.color.GCUIError))
		}
	}

	/**
	 * Pops the top back stack entry, or nothing if fragmentManager is null. Returning true tells
	 * the caller the back press was handled.
	 */
	override fun handleActivityBackPressed(): Boolean {
		closeKeyboard()
		fragmentManager?.popBackStack()
		return true
	}
}
