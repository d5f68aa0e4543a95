/*
 * Shows privacy settings as rows with three visibility buttons each, plus a hide-from-search
 * checkbox and a link to an about screen. Taps on these controls go to the presenter. The
 * presenter later calls back into the view to redraw the rows, change one row's buttons, set the
 * checkbox or toggle the progress indicator. Each row is tagged with its privacy key, so a later
 * update can find the row again.
 */
package com.talbebex.android.ui.screens.settings.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.forEach
import com.talbebex.android.R
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.settings.privacy.about.SettingsPrivacyAboutFragment
import com.talbebex.android.ui.wigets.CircularCheckBox
import com.talbebex.android.ui.wigets.ProgressView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SettingsPrivacyFragment : BaseMvpFragment<SettingsPrivacyPresenter>(), SettingsPrivacyView {

    override val layoutId = R.layout.settings_privacy_fragment

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsPrivacyPresenter

    @ProvidePresenter
    override fun providePresenter() =
        SettingsPrivacyPresenter().also { presenter = it }

    /**
     * Returns null until the presenter field has been assigned, either by injection or by
     * providePresenter().
     */
    override val providePresenter: SettingsPrivacyPresenter?
        get() {
            return if (::presenter.isInitialized) {
                presenter
            } else null
        }

    /**
     * These lazy views use view!!, so they must first be read after the view exists, as
     * onViewCreated does.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vSettings by lazy {
        view!!.findViewById<LinearLayout>(R.id.settings_privacy_fragment_list)
    }
    val vAboutPrivacy by lazy { view!!.findViewById<RelativeLayout>(R.id.about_privacy) }
    val vHideFromSearch by lazy {
        view!!.findViewById<CircularCheckBox>(R.id.hide_from_search)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.privacy_settings_toolbar_title) {
            onBackPressed()
        }

        vAboutPrivacy.setOnClickListener {
            presenter.onAboutClick()
        }

        vHideFromSearch.setOnClickListener {
            // Sends the opposite of the current checked state as the requested value. The checkbox
            // itself is only updated when the presenter calls setExcludeFromSearchValue.
            presenter.excludeFromSearch(!vHideFromSearch.isChecked)
        }
    }

    // Visibility codes: 1 = public, 2 = network, 3 = private
    override fun showSettings(settings: List<SettingsPrivacyAdapterItem>) {
        // Clears the old rows first, so calling this again rebuilds the list instead of appending
        // to it.
        vSettings.removeAllViews()
        settings.forEach { item ->
            val v = LayoutInflater.from(requireActivity()).inflate(R.layout.settings_privacy_item,
                    vSettings, false)
            v.findViewById<TextView>(R.id.settings_privacy_item_title).text = item.title
            v.findViewById<TextView>(R.id.settings_privacy_item_message).text = item.description

            v.findViewById<TextView>(R.id.privacy_btn_public).apply {
                isActivated = item.visibility == 1
                setOnClickListener {
                    presenter.onUpdateScopes(item, 1)
                }
            }
            v.findViewById<TextView>(R.id.privacy_btn_private).apply {
                isActivated = item.visibility == 3
                setOnClickListener {
                    presenter.onUpdateScopes(item, 3)
                }
            }
            v.findViewById<TextView>(R.id.privacy_btn_network).apply {
                isActivated = item.visibility == 2
                setOnClickListener {
                    presenter.onUpdateScopes(item, 2)
                }
            }

            // setSettingsValue finds the row through this tag, so each key needs its own row to be
            // reached.
            v.tag = item.privacyKey
            vSettings.addView(v)
        }
    }

    /**
     * Only rows whose tag matches privacyKey are changed. An unknown key changes nothing. With
     * duplicate keys, the return stops at the first match.
     */
    override fun setSettingsValue(privacyKey: String, visibility: Int) {
        vSettings.forEach { child ->
            (child.tag as? String)?.also { it ->
                if (it == privacyKey) {
                    child.findViewById<TextView>(R.id.privacy_btn_public).apply {
                        isActivated = visibility == 1
                    }
                    child.findViewById<TextView>(R.id.privacy_btn_private).apply {
                        isActivated = visibility == 3
                    }
                    child.findViewById<TextView>(R.id.privacy_btn_network).apply {
                        isActivated = visibility == 2
                    }
                    return
                }
            }
        }
    }

    override fun setExcludeFromSearchValue(value: Boolean) {
        vHideFromSearch.setIsChecked(value)
    }

    override fun closeWithSuccess() {
        // If fragmentManager is null, null == 0 is false, so the else branch runs and its ?. call
        // does nothing.
        if(fragmentManager?.backStackEntryCount == 0){
            requireActivity().finish()
        } else {
            fragmentManager?.popBackStack()
        }
    }

    override fun handleActivityBackPressed(): Boolean {
        closeWithSuccess()
        // Returning true tells the activity the back press was handled here.
        return true
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showAboutPrivacyScreen() {
        baseActivity.replaceFragmentWithAnimation(SettingsPrivacyAboutFragment()) {
            // Adding to the back stack means closeWithSuccess on the about screen pops back to
            // this list instead of finishing the activity.
            addToBackStack(null)
        }
    }
}
