/*
 * Shows a settings screen with one toggle for cancelled sessions. Toggle changes go to the
 * presenter, which stores them, and the presenter sets the toggle through showCancelledSessions.
 * Views are looked up lazily, so they are first read in onViewCreated, once the view exists.
 */
package com.talbebex.android.ui.screens.settings.pro

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.wigets.Toggle
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SettingsProFragment : BaseMvpFragment<SettingsProPresenter>(), SettingsProView {

	override val layoutId: Int = R.layout.settings_pro_fragment

	@Inject
	@InjectPresenter
	lateinit var presenter: SettingsProPresenter

	// Null until the presenter has been injected or created.
	override val providePresenter: SettingsProPresenter? get() = if (::presenter.isInitialized) presenter else null

	/**
	 * Moxy calls this only when it holds no presenter; the field is set so providePresenter
	 * returns the same instance.
	 */
	@ProvidePresenter
	override fun providePresenter(): SettingsProPresenter {
		presenter = SettingsProPresenter()
		return presenter
	}

	/**
	 * view!! throws if this is first read while the fragment has no view, and lazy caches the
	 * first widget it finds.
	 */
	val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
	val vShowCancelledSessionsBtn: Toggle by lazy {
		view!!.findViewById<Toggle>(
			R.id.show_cancelled_sessions_switch_button
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupToolbar(vToolbar, getString(R.string.settings_pro_title)) { onBackPressed() }
		// The listener only forwards the new state; the presenter decides what to store.
		vShowCancelledSessionsBtn.setOnCheckedListener { _, isChecked ->
			presenter.onShowCancelledSessionClicked(isChecked = isChecked)
		}
	}

	override fun handleActivityBackPressed(): Boolean {
		// Pops this fragment's back stack entry and returns true after the pop.
		fragmentManager?.popBackStack()
		return true
	}

	override fun showCancelledSessions(isChecked: Boolean) {
		vShowCancelledSessionsBtn.setChecked(isChecked)
	}
}
