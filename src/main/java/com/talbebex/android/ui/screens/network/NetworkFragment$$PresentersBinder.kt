/*
 * Tells Moxy about NetworkFragment's single presenter field: the one binder it returns builds the
 * presenter through the fragment's providePresenter, then assigns the result to the fragment's
 * presenter property.
 */
package com.talbebex.android.ui.screens.network

class `NetworkFragment$$PresentersBinder` : moxy.PresenterBinder<NetworkFragment>() {

	override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in NetworkFragment>> {
		val presenterFields = ArrayList<moxy.presenter.PresenterField<in NetworkFragment>>(1)
		presenterFields.add(PresenterBinder())

		return presenterFields
	}

	inner class PresenterBinder : moxy.presenter.PresenterField<NetworkFragment>(
			"presenter",
			null,
			NetworkPresenter::class.java) {

		override fun bind(target: NetworkFragment, presenter: moxy.MvpPresenter<*>) {
			// A presenter of any other type throws ClassCastException here.
			target.presenter = presenter as NetworkPresenter
		}

		override fun providePresenter(delegated: NetworkFragment): moxy.MvpPresenter<*> {
			return delegated.providePresenter()
		}

	}

}
