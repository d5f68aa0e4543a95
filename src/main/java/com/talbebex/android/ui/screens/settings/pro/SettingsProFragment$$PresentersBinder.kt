/*
 * Lets Moxy attach a SettingsProPresenter to SettingsProFragment through one field named
 * "presenter": providePresenter asks the fragment for a new instance, and bind stores the
 * presenter Moxy keeps in the fragment's field.
 */
package com.talbebex.android.ui.screens.settings.pro

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SettingsProFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsProFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<in SettingsProFragment>> {
		return mutableListOf(PresenterBinder())
	}

	inner class PresenterBinder : PresenterField<SettingsProFragment>("presenter",  null, SettingsProPresenter::class.java) {
		override fun bind(target: SettingsProFragment, presenter: MvpPresenter<*>) {
			// The cast throws ClassCastException if Moxy hands over any other presenter type.
			target.presenter = presenter as SettingsProPresenter
		}

		override fun providePresenter(delegated: SettingsProFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
