/*
 * Presenter for the place-selection screen. Each time a view attaches, it subscribes to the event
 * for launcher.eventId, filters the stream through filterOutOptional, and shows every event it
 * receives. A place choice hides the progress indicator and passes the count to the view, which
 * routes it on.
 */
package com.talbebex.android.ui.screens.events.booking.places

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.ui.screens.events.booking.EventBookingPreviewLauncher
import moxy.InjectViewState

@InjectViewState
class EventBookingPlacesPresenter(
        val launcher: EventBookingPreviewLauncher
) : BasePresenter<EventBookingPlacesView>() {

    /**
     * The event subscription is started on every attach, after the base class has attached the
     * view.
     */
    override fun attachView(view: EventBookingPlacesView) {
        super.attachView(view)
        observeEvent()
    }

    fun onPlaceSelected(placesCount: Int) {
        // The progress indicator is hidden before the count is handed on.
        viewState.showProgress(false)
        viewState.selectPlaces(placesCount)
    }

    private fun observeEvent() {
        bindAttachedSubscribe(dataManager
                .observeEvent(launcher.eventId)
                .filterOutOptional()
                .doOnNext { viewState.showEvent(it) }
        )
    }

}
