/*
 * Asks the view model's data manager, with a suspending call, for the status of the event whose id
 * comes from the wrapped item model.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import kotlinx.coroutines.CoroutineScope

internal class TimeSlotSelectionStatusRequest(
    private val model: EventWithStatusItemModel,
    private val viewModel: EventDetailsViewModel,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        viewModel.dataManager.requestEventStatusSuspend(model.eventItemModel.id)
    }
}
