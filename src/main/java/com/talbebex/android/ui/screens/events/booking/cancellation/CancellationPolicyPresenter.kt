/*
 * Presenter that sends the launcher's policy text and business name to the view on construction,
 * then loads the event once into event.
 */
package com.talbebex.android.ui.screens.events.booking.cancellation

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.EventDataModel
import moxy.InjectViewState

@InjectViewState
class CancellationPolicyPresenter(
    val previewLauncher: CancellationPolicyPreviewLauncher
) : BasePresenter<CancellationPolicyView>() {

    var event: EventDataModel? = null

    init {
        viewState.cancellationText(previewLauncher.cancellationText, previewLauncher.businessName)
        // Keeps only the first value that gets past filterOutOptional; firstOrError fails if the
        // stream ends before any value arrives.
        bindSubscribe(dataManager.observeEvent(previewLauncher.eventId).filterOutOptional().firstOrError()
            .doOnSuccess { eventModel ->
                event = eventModel
            }
        )
    }
}
