/*
 * Gives Moxy a new EventBookingPlacesView$$State, which records view commands for the presenter's
 * views.
 */
package com.talbebex.android.ui.screens.events.booking.places

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventBookingPlacesPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return com.talbebex.android.ui.screens.events.booking.places.`EventBookingPlacesView$$State`()
	}
}
