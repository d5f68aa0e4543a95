/*
 * Connects the fragment's presenter property to Moxy. The binder reports one presenter field. That
 * field asks the fragment to build the presenter, then writes the presenter that Moxy hands back
 * into the fragment.
 */
package com.talbebex.android.ui.screens.events.booking.places

class `EventBookingPlacesFragment$$PresentersBinder` : moxy.PresenterBinder<com.talbebex.android.ui.screens.events.booking.places.EventBookingPlacesFragment>() {
	override fun getPresenterFields(): kotlin.collections.List<moxy.presenter.PresenterField<in com.talbebex.android.ui.screens.events.booking.places.EventBookingPlacesFragment>> {
		return kotlin.collections.listOf<moxy.presenter.PresenterField<in com.talbebex.android.ui.screens.events.booking.places.EventBookingPlacesFragment>>(
			PresenterBinder())
	}

	/**
	 * The field is keyed by the tag "presenter", a null id and the presenter class.
	 */
	inner class PresenterBinder : moxy.presenter.PresenterField<com.talbebex.android.ui.screens.events.booking.places.EventBookingPlacesFragment>(
		"presenter", null, com.talbebex.android.ui.screens.events.booking.places.EventBookingPlacesPresenter::class.java) {
		override fun bind(target: com.talbebex.android.ui.screens.events.booking.places.EventBookingPlacesFragment, presenter: moxy.MvpPresenter<*>) {
			// The unchecked cast throws ClassCastException if Moxy passes a presenter of another
			// type.
			target.presenter = presenter as com.talbebex.android.ui.screens.events.booking.places.EventBookingPlacesPresenter
		}

		/**
		 * Presenter creation is delegated to the fragment, which reads its launcher argument
		 * there.
		 */
		override fun providePresenter(delegated: com.talbebex.android.ui.screens.events.booking.places.EventBookingPlacesFragment) = delegated.providePresenter()
	}
}
