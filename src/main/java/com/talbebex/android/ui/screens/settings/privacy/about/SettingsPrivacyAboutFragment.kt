/*
 * Shows the privacy description screen: a toolbar with a title and a back action, plus a progress
 * indicator that the presenter drives through showProgress. Moxy obtains the presenter via
 * providePresenter, which also stores it in the presenter field, and layoutId names the layout
 * used for the screen. The view lookups are lazy, so they run on first use after the view exists.
 * Back presses close the keyboard and pop the fragment back stack.
 */
package com.talbebex.android.ui.screens.settings.privacy.about

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.wigets.ProgressView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Screen with a titled toolbar, the privacy text and a progress indicator; the presenter adds no
 * behaviour of its own.
 */
class SettingsPrivacyAboutFragment : BaseMvpFragment<SettingsPrivacyAboutPresenter>(), SettingsPrivacyAboutView {
    @Inject
    @InjectPresenter
    lateinit var presenter : SettingsPrivacyAboutPresenter

    // Null until the presenter has been injected or provided
    override val providePresenter: SettingsPrivacyAboutPresenter?
        get() = if (this::presenter.isInitialized) presenter else null
    override val layoutId: Int = R.layout.settings_privacy_about_fragment

    @ProvidePresenter
    override fun providePresenter() = SettingsPrivacyAboutPresenter().also { presenter = it }

    /**
     * Throws if first read while view is null, because of view!!; after that the first lookup is
     * cached.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar,R.string.privacy_set_about_privacy_title){ onBackPressed() }
    }

    override fun handleActivityBackPressed() : Boolean{
        closeKeyboard()
        // If fragmentManager is null nothing is popped, yet true is still returned.
        fragmentManager?.popBackStack()
        return true
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

}
