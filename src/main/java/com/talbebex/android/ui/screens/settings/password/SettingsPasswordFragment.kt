/*
 * Shows the change-password screen with three text fields, a submit button and a progress
 * indicator, each found in the inflated view. Edits to the new and repeat fields re-run isValid,
 * which flags the first failing field as activated. A tap on the button reaches the presenter only
 * when isValid passes, and passes the new password before the old one. The presenter is built by
 * providePresenter and then drives the screen through closeWithSuccess and showProgress.
 */
package com.talbebex.android.ui.screens.settings.password

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.ext.openKeyboard
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SettingsPasswordFragment : BaseMvpFragment<SettingsPasswordPresenter>(),
    SettingsPasswordView {

    @InjectPresenter
    lateinit var presenter: SettingsPasswordPresenter

    override val layoutId = R.layout.settings_password_fragment


    // Null until Moxy has injected the presenter.
    override val providePresenter: SettingsPasswordPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter() = SettingsPasswordPresenter().also {
        presenter = it
    }

    /**
     * These lazy lookups use view!!, so they must not be read before onCreateView has returned a
     * view; after the first read the found widget is kept and not looked up again.
     */
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val oldPassword: EditText by lazy { view!!.findViewById<EditText>(R.id.change_password_old) }
    val newPassword: EditText by lazy { view!!.findViewById<EditText>(R.id.change_password_new) }
    val repeatPassword: EditText by lazy { view!!.findViewById<EditText>(R.id.change_password_repeat) }
    val button: RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.change_password_button) }

    val vProgress: ProgressView by lazy { view!!.findViewById<ProgressView>(R.id.progress) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, getString(R.string.settings_item_change_password)) {
            onBackPressed()
        }

        newPassword.addTextWatcher {
            isValid()
        }

        repeatPassword.addTextWatcher {
            isValid()
        }

        button.setOnClickListener {
            if (isValid()) {
                closeKeyboard()
                presenter.onUpdateClicked(newPassword.text.toString(), oldPassword.text.toString())
            }
        }

        oldPassword.requestFocus()
        // postDelayed runs openKeyboard on the field's message queue 300 ms after focus is
        // requested, not right after requestFocus.
        oldPassword.postDelayed({ oldPassword.openKeyboard() }, 300)
    }


    override fun closeWithSuccess() {
        onBackPressed()
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun handleActivityBackPressed(): Boolean {
        closeKeyboard()
        requireActivity().supportFragmentManager.popBackStackImmediate()
        return true
    }

    /**
     * Checks run in order and stop at the first failure, so at most one field changes its flag per
     * call. For example, with the old password empty, only that field is flagged and the new and
     * repeat fields keep their previous state. A pass needs old and new to be non-empty and repeat
     * to equal new; whitespace counts as content.
     */
    fun isValid(): Boolean {
        val old = oldPassword.text.toString()
        val new = newPassword.text.toString()
        val repeat = repeatPassword.text.toString()
        if (old.isEmpty()) {
            oldPassword.isActivated = true
            return false
        } else
            oldPassword.isActivated = false
        if (new.isEmpty()) {
            newPassword.isActivated = true
            return false
        } else
            newPassword.isActivated = false

        // Repeat has no separate empty check: with new non-empty, an empty repeat fails here as a
        // mismatch.
        if (new != repeat) {
            repeatPassword.isActivated = true
            return false
        } else
            repeatPassword.isActivated = false

        return true
    }
}
