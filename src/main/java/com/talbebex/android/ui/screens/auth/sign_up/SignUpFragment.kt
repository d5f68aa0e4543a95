/*
 * Runs a sign-up form screen with five text fields, a terms checkbox and a consent line that holds
 * links. Text watchers mark each field as activated when its text breaks the field's rule, then
 * recompute whether the sign-up button is enabled. The focus listener repaints a field in the
 * error colour when the user leaves it with bad input. The presenter handles submission,
 * navigation and link actions and calls back through the view methods. The view lookups are lazy
 * and need the fragment's view, so they are first touched in onViewCreated.
 */
package com.talbebex.android.ui.screens.auth.sign_up

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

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
import com.talbebex.android.ui.wigets.CircularCheckBox
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import com.talbebex.android.prod.R as ProdR

/**
 * Acts as its own focus listener for all five EditTexts, which is why onFocusChange can cast its
 * argument without a check.
 */
class SignUpFragment : BaseMvpFragment<SignUpPresenter>(), SignUpView, View.OnFocusChangeListener {

    override val providePresenter: SignUpPresenter? get() = signUpPresenter
    @Inject @InjectPresenter lateinit var signUpPresenter: SignUpPresenter

    override val layoutId = R.layout.sign_up_fragment
    /**
     * Returns true to report the back press as handled, after hiding the keyboard and popping this
     * fragment off the back stack.
     */
    override fun handleActivityBackPressed() = true.also { closeKeyboard(); fragmentManager?.popBackStack() }

    @ProvidePresenter
    override fun providePresenter() = SignUpPresenter().also { signUpPresenter = it }

    /**
     * Each lookup runs once, on first access, and the result is kept for the life of the fragment.
     * Access before the view exists throws, because of view!!.
     */
    val signUp by lazy { view!!.findViewById<RobotoButton>(R.id.sign_up_fragment_button) }
    val firstName by lazy { view!!.findViewById<EditText>(R.id.sign_up_fragment_first_name) }
    val lastName by lazy { view!!.findViewById<EditText>(R.id.sign_up_fragment_last_name) }
    val email by lazy { view!!.findViewById<EditText>(R.id.sign_up_fragment_email) }
    val emailConfirm by lazy { view!!.findViewById<EditText>(R.id.sign_up_fragment_email_confirm) }
    val password by lazy { view!!.findViewById<EditText>(R.id.sign_up_fragment_password) }
    val confirmation by lazy { view!!.findViewById<RobotoTextView>(R.id.sign_up_fragment_confirmation) }
    val agreeToTerms by lazy { view!!.findViewById<CircularCheckBox>(R.id.agree_to_terms) }
    val registerBusiness by lazy { view!!.findViewById<RobotoTextView>(R.id.sign_up_fragment_tv_create_business) }
    val vFocusStub by lazy { view!!.findViewById<View>(R.id.sign_up_fragment_focus_stub) }
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }

    /**
     * The wiring order matters: the button starts disabled and is enabled only by validate(),
     * which every watcher and the checkbox call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.string_sign_up_title) { onBackPressed() }
        email.onFocusChangeListener = this
        password.onFocusChangeListener = this
        emailConfirm.onFocusChangeListener = this
        firstName.onFocusChangeListener = this
        lastName.onFocusChangeListener = this
        confirmation.movementMethod = LinkMovementMethod.getInstance()
        initTextView(confirmation)

        // Moving focus to the stub first takes focus off the password field, so onFocusChange
        // repaints it before the click submits.
        password.setOnEnterKeyListener {
            vFocusStub.requestFocus()
            signUp.callOnClick()
        }

        signUp.isEnabled = false
        // The stub has to be focusable, or requestFocus() on it would do nothing and the password
        // field would keep focus.
        vFocusStub.isFocusable = true
        vFocusStub.isFocusableInTouchMode = true

        firstName.run {
            requestFocus()
            // Posting delays opening the keyboard until the view is attached and the focus request
            // has taken effect.
            post { openKeyboard() }
        }
        registerBusiness.setOnClickListener { signUpPresenter.onCrateBusiness() }

        password.addTextWatcher {
            // Six characters is the minimum, the same rule as passStr.length > 5 in isValid. For
            // example, "abcde" (5 characters) is activated and keeps the button off.
            password.isActivated = it.length < 6
            validate()
        }
        firstName.addTextWatcher {
            firstName.isActivated = firstName.text.toString().isEmpty()
            validate()
        }
        lastName.addTextWatcher {
            lastName.isActivated = lastName.text.toString().isEmpty()
            validate()
        }
        email.addTextWatcher {
            email.isActivated = !EmailValidator.isValid(it.toString())
            // A change to the email can make an already typed confirmation match or stop matching,
            // so the confirmation is checked again here. When it matches, its error colour from
            // onFocusChange is cleared.
            if (emailConfirm.text.isNotEmpty()) {
                emailConfirm.isActivated = !EmailValidator.isValid(emailConfirm.text.toString()) || emailConfirm.text.toString() != it.toString()
                if (!emailConfirm.isActivated)
                    emailConfirm.setTextColor(requireActivity().getColorCompat(R.color.GCUIForeGroundDefault))
            }
            validate()
        }
        emailConfirm.addTextWatcher {
            emailConfirm.isActivated = !EmailValidator.isValid(it.toString()) || it.toString() != email.text.toString()
            validate()
        }
        // The click toggles the checked state by hand before the button state is recomputed.
        agreeToTerms.setOnClickListener {
            agreeToTerms.setIsChecked(!agreeToTerms.isChecked)
            validate()
        }

        signUp.setOnClickListener(SignUpClickListener(this))
    }

    /**
     * The host activity gets RESULT_OK before it finishes, so a caller that launched it for a
     * result sees success.
     */
    override fun closeWithSuccess() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun showSignUpSteps() {
        requireActivity().startNewActivity(AfterSignUpActivity::class)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    /**
     * On losing focus, the field is checked against its own rule and only the first failing rule
     * is applied. On gaining focus, only the text colour is reset and isActivated is left as it
     * was.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val text = view as EditText

        if (!hasFocus) {
            val string = text.text.toString()
            // An empty field is marked as an error whichever field it is.
            if (string.isEmpty()) {
                text.isActivated = true
                text.setTextColor(requireActivity().getColorCompat(R.color.GCUIError))
            } else {
                // The rule checks pick the field by comparing its id with ids from the prod R
                // class. A field that matches none of them and is not empty falls through to the
                // default colour.
                if (text.id == ProdR.id.sign_up_fragment_email && !EmailValidator.isValid(string)) {
                    text.setTextColor(requireActivity().getColorCompat(R.color.GCUIError))
                    text.isActivated = true
                    return
                }

                if (text.id == ProdR.id.sign_up_fragment_email_confirm) {
                    if (!EmailValidator.isValid(string)) {
                        text.setTextColor(requireActivity().getColorCompat(R.color.GCUIError))
                        text.isActivated = true
                        return
                    }

                    if (email.text.toString() != string) {
                        text.setTextColor(requireActivity().getColorCompat(R.color.GCUIError))
                        text.isActivated = true
                        return
                    }
                }

                if (text.id == ProdR.id.sign_up_fragment_password && string.length < 6) {
                    text.setTextColor(requireActivity().getColorCompat(R.color.GCUIError))
                    text.isActivated = true
                    return
                }

                text.setTextColor(requireActivity().getColorCompat(R.color.GCUIForeGroundDefault))
                text.isActivated = false
            }
        } else {
            // The user is editing again, so the normal colour comes back even if the content is
            // still invalid.
            text.setTextColor(requireActivity().getColorCompat(R.color.GCUIForeGroundDefault))
        }
    }

    /**
     * Repeats the per-field rules from the watchers and adds the terms checkbox. The result is
     * true only if every condition holds.
     */
    private fun isValid(): Boolean {
        val firstNameStr = firstName.text.toString()
        val lastNameStr = lastName.text.toString()
        val emailStr = email.text.toString()
        val emailConfirmStr = emailConfirm.text.toString()
        val passStr = password.text.toString()
        return firstNameStr.isNotEmpty() &&
                lastNameStr.isNotEmpty() &&
                EmailValidator.isValid(email.text) &&
                EmailValidator.isValid(emailConfirmStr) && emailConfirmStr == emailStr &&
                passStr.isNotEmpty() && passStr.length > 5 &&
                agreeToTerms.isChecked
    }

    /**
     * This is the only place that enables or disables the sign-up button.
     */
    private fun validate() {
        signUp.isEnabled = isValid()
    }

    /**
     * Builds the consent sentence from the string array and finds the terms and policy parts by
     * exact equality with their own string resources. An array item that matches neither gets no
     * span.
     */
    private fun initTextView(text: TextView) {
        val termsText = getString(R.string.string_sign_up_confirmation_terms)
        val policyText = getString(R.string.string_sign_up_confirmation_policy)
        val strings = resources.getStringArray(R.array.string_sign_up_confirmation)
        val roboto = Typeface.createFromAsset(requireActivity().assets, "fonts/Roboto-Bold.ttf")

        // inner parts are separated by a space, the first and the last are appended as is
        val fullString = strings.foldIndexed("") { index, acc, string ->
            "$acc${if (index != 0 && index != strings.size - 1) " " else ""}$string"
        }

        val str = SpannableString(fullString)

        // Holds the running sum of the array item lengths, without the separating spaces. Each
        // span's range is computed from this sum.
        var previousStrLength = 0
        strings.forEach { string ->
            previousStrLength += string.length
            if (string == termsText) {
                val typefaceSpan = TermsTypefaceSpan(roboto, "", roboto)
                // The terms spans run from the item's summed start offset to one character past
                // its summed end.
                str.setSpan(typefaceSpan,
                        previousStrLength - string.length,
                        previousStrLength + 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                val myClickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        signUpPresenter.onViewTermsAndConditions()
                    }

                    // Keeps the link colour from the default drawing but removes the underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
                str.setSpan(myClickableSpan,
                        previousStrLength - string.length,
                        previousStrLength + 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            } else if (string == policyText) {
                val typefaceSpan = PolicyTypefaceSpan(roboto, "", roboto)
                // The policy spans use the same summed offsets shifted three characters to the
                // right.
                str.setSpan(typefaceSpan,
                        previousStrLength - string.length + 3,
                        previousStrLength + 3,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                val myClickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        signUpPresenter.onViewPrivacyPolicy()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
                str.setSpan(myClickableSpan,
                        previousStrLength - string.length + 3,
                        previousStrLength + 3,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        // Clicks only reach the ClickableSpans because LinkMovementMethod was set on this TextView
        // in onViewCreated.
        text.text = str
    }
}
