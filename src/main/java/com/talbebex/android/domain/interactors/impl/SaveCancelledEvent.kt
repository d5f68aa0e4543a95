/*
 * Wraps saveEvent as a (SaveEntityHelper, EventDto) -> Long function so it can be passed as a
 * per-item saver.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

internal object SaveCancelledEvent : (SaveEntityHelper, EventDto) -> Long {

    override fun invoke(saveEntityHelper: SaveEntityHelper, event: EventDto): Long {
        return saveEntityHelper.saveEvent(event)
    }
}
