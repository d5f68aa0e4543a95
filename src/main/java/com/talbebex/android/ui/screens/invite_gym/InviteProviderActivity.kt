/*
 * Collects the details of a provider to invite, checks the fields as the user edits them, and
 * sends them through the injected API helper. Focus listeners and text watchers re-run the
 * per-field checks, which mark a failing field activated and tint its text with the error colour.
 * A second watcher on the name field shows and enables the send button. A tap on send checks the
 * network, runs every check, builds an InviteProviderForm and subscribes to the request on the IO
 * scheduler, observing on the main thread. The pending request is kept in one Disposable, which
 * stops a second send from starting and lets onDestroy cancel it.
 */
package com.talbebex.android.ui.screens.invite_gym

import android.graphics.Color
import android.os.Bundle
import android.util.Patterns
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.talbebex.android.R
import com.talbebex.android.getInjector
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.ext.openKeyboard
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.base.utils.EmailValidator
import com.talbebex.android.base.utils.InternetUtils
import com.talbebex.android.ui.screens.popups.DefaultPopup
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class InviteProviderActivity : BaseActivity() {

    override val layoutId: Int = R.layout.add_provider_form_fragment

    /**
     * These views are looked up lazily on first access, so they must not be read before the layout
     * is inflated.
     */
    val providerNameEditText by lazy { findViewById<EditText>(R.id.search_invite_provider_ed_name) }
    val contactNameEditText by lazy { findViewById<EditText>(R.id.search_invite_provider_ed_contact_name) }
    val branchEditText by lazy { findViewById<EditText>(R.id.search_invite_provider_ed_branch) }
    val locationEditText by lazy { findViewById<EditText>(R.id.search_invite_provider_ed_location) }
    val emailEditText by lazy { findViewById<EditText>(R.id.search_invite_provider_ed_email) }
    val telephoneEditText by lazy { findViewById<EditText>(R.id.search_invite_provider_ed_telephone) }
    val websiteEditText by lazy { findViewById<EditText>(R.id.search_invite_provider_ed_website) }
    val vTitleSend by lazy { findViewById<RobotoButton>(R.id.toolbar_action_right) }
    val vTitleCancel by lazy { findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vTitle by lazy { findViewById<RobotoTextView>(R.id.toolbar_title) }
    val vProgress by lazy { findViewById<ProgressView>(R.id.progress) }

    /**
     * Holds the latest send request. It is null before the first send, and sendForm reads it to
     * skip starting a send while one is still pending.
     */
    private var sending: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_bottom, R.anim.hold)

        // The listeners ignore whether focus was gained or lost, so each check runs in both cases.
        providerNameEditText.setOnFocusChangeListener { _, _ -> checkEditText(providerNameEditText) }
        emailEditText.setOnFocusChangeListener { _, _ -> checkEmailEditText() }
        websiteEditText.setOnFocusChangeListener { _, _ -> checkWebsiteEditText() }
        providerNameEditText.addTextWatcher { checkEditText(providerNameEditText) }
        websiteEditText.addTextWatcher { checkWebsiteEditText() }
        emailEditText.addTextWatcher { checkEmailEditText() }

        vTitle.setFocusable(true)
        vTitle.setFocusableInTouchMode(true)
        vTitle.setText(R.string.search_toolbar_title)

        vTitleCancel.setOnClickListener{ onBackPressed() }

        vTitleSend.setText(R.string.search_invite_module_send)
        // Starts disabled. The watcher below enables and shows it while a name is entered.
        vTitleSend.setEnabled(false)
        vTitleSend.setOnClickListener {
            // With no network, only the popup is shown, and no field is checked or sent.
            if (!InternetUtils.isNetworkAvailable(this)) {
                startNewActivity(DefaultPopup::class, DefaultPopup.args(getString(R.string.connection_problem), "", getString(R.string.ok)))

                return@setOnClickListener
            }
            // Each check highlights its own field; the form is sent only when all of them pass.
            if (isDataCorrect() and checkEmailEditText() and checkWebsiteEditText()) sendForm()
        }

        // This watcher runs alongside the one added above. Deleting the last character of the name
        // hides and disables send again.
        providerNameEditText.addTextWatcher {
            vTitleSend.visible(it.isNotEmpty())
            vTitleSend.isEnabled = it.isNotEmpty()
        }
        providerNameEditText.openKeyboard()
    }

    private fun sendForm() {
        // A request that is set but not yet disposed is still running, so repeated taps return
        // here. A null or disposed request lets a new send start.
        if (sending?.isDisposed == false) return
        // The arguments follow the constructor order: name, branch, location, contact, email,
        // telephone, website. This order is not the order the fields are declared in above.
        val form = InviteProviderForm(
            providerNameEditText.text.toString(), branchEditText.text.toString(), locationEditText.text.toString(),
            contactNameEditText.text.toString(), emailEditText.text.toString(), telephoneEditText.text.toString(),
            websiteEditText.text.toString())
        vProgress.visible(true)
        // The call runs on the IO scheduler, and its result comes back on the main thread, where
        // views may be changed.
        sending = getInjector().apiHelper.inviteProvider(form)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                vProgress.visible(false)
                // Only a successful response closes the screen. An unsuccessful response and an
                // error both end with the same connection popup.
                if (it.isSuccessful) finish() else showSendFailed()
            }, {
                vProgress.visible(false)
                showSendFailed()
            })
    }

    private fun showSendFailed() {
        startNewActivity(DefaultPopup::class, DefaultPopup.args(getString(R.string.connection_problem), "", getString(R.string.ok)))
    }

    override fun onDestroy() {
        // Cancels a pending request so its callbacks do not touch the views of a destroyed
        // activity.
        sending?.dispose()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()

        // Runs after super.finish, so the exit animation mirrors the pull-in set in onCreate.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_bottom)
    }

    /**
     * Only the provider name is required. Email and website are checked separately, and the other
     * fields are not checked at all.
     */
    private fun isDataCorrect(): Boolean = checkEditText(providerNameEditText)

    /**
     * Empty text fails, and the field is activated and tinted with the error colour. Any other
     * text resets the field to black and passes.
     */
    private fun checkEditText(editText: EditText): Boolean {
        if (editText.text.toString().isEmpty()) {
            editText.setActivated(true)
            editText.setTextColor(ContextCompat.getColor(this, R.color.GCUIError))
            return false
        } else {
            editText.setActivated(false)
            editText.setTextColor(Color.BLACK)
            return true
        }
    }

    /**
     * An empty website passes and is reset to black. Non-empty text must fully match
     * Patterns.WEB_URL, or it is marked as an error and fails.
     */
    private fun checkWebsiteEditText(): Boolean {
        if (websiteEditText.text.toString().isEmpty() || !Patterns.WEB_URL.matcher(websiteEditText.text).matches()) {
            return if (websiteEditText.text.toString().isNotEmpty()) {
                websiteEditText.isActivated = true
                websiteEditText.setTextColor(ContextCompat.getColor(this, R.color.GCUIError))
                false
            } else {
                websiteEditText.isActivated = false
                websiteEditText.setTextColor(Color.BLACK)
                true
            }
        } else {
            websiteEditText.setActivated(false)
            websiteEditText.setTextColor(Color.BLACK)
            return true
        }
    }

    /**
     * Follows the same rule as the website check, but uses EmailValidator. Empty text passes, and
     * non-empty invalid text is marked and fails.
     */
    private fun checkEmailEditText(): Boolean {
        if (emailEditText.text.toString().isEmpty() || !EmailValidator.isValid(emailEditText.text.toString())) {
            return if (emailEditText.text.toString().isNotEmpty()) {
                emailEditText.setActivated(true)
                emailEditText.setTextColor(ContextCompat.getColor(this, R.color.GCUIError))
                false
            } else {
                emailEditText.setActivated(false)
                emailEditText.setTextColor(Color.BLACK)
                true
            }
        } else {
            emailEditText.setActivated(false)
            emailEditText.setTextColor(Color.BLACK)
            return true
        }
    }

}
