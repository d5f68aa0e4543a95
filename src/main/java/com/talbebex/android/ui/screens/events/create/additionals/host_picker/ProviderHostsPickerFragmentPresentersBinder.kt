/*
 * Connects the fragment's presenter field to Moxy. Moxy gets a presenter through the fragment's
 * providePresenter, and bind stores the presenter it is given into the fragment's presenter field.
 */
package com.talbebex.android.ui.screens.events.create.additionals.host_picker

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class ProviderHostsPickerFragmentPresentersBinder : moxy.PresenterBinder<ProviderHostsPickerFragment>() {
  inner class PresenterBinder :
      PresenterField<ProviderHostsPickerFragment>("presenter", null, ProviderHostsPickerPresenter::class.java) {

    override fun bind(delegated: ProviderHostsPickerFragment, presenter: MvpPresenter<*>) {
      // The cast throws if a presenter of another type is passed.
      delegated.presenter = presenter as ProviderHostsPickerPresenter
    }

    override fun providePresenter(delegated: ProviderHostsPickerFragment): MvpPresenter<*> = delegated.providePresenter()
  }

  override fun getPresenterFields(): MutableList<PresenterField<in ProviderHostsPickerFragment>> =
      mutableListOf(PresenterBinder())
}
