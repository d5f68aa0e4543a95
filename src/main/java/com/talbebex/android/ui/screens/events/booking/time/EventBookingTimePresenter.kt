/*
 * Drives the time screen for the event named by the launcher. Each attach starts observing that
 * event and passes what remains after filterOutOptional to showEvent. A time choice turns on
 * progress and then sends the time back to the view.
 */
package com.talbebex.android.ui.screens.events.booking.time

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.ui.screens.events.booking.EventBookingPreviewLauncher
import moxy.InjectViewState

@InjectViewState
class EventBookingTimePresenter(val launcher: EventBookingPreviewLauncher) : BasePresenter<EventBookingTimeView>() {

    override fun attachView(view: EventBookingTimeView?) {
        super.attachView(view)
        // The observation starts again on every attach, not once per presenter.
        observeEvent()
    }

    fun onSelectedTimeClicked(timeInMilis: Long) {
        viewState.showProgress(true)
        // Nothing here turns progress off again after the time is handed on.
        viewState.selectTime(timeInMilis)
    }

    private fun observeEvent() {
        dataManager
                .observeEvent(launcher.eventId)
                .filterOutOptional()
                .doOnNext { event ->
                    viewState.showEvent(event)
                }
                .bindAttachedSubscribe()
    }
}
