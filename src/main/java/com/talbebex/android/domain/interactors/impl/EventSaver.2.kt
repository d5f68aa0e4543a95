package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

/**
 * Wraps saveEvent as a Function2 so it can be passed as a function value.
 */
object EventSaver : Function2<SaveEntityHelper, EventDto, Long> {
    override fun invoke(helper: SaveEntityHelper, event: EventDto): Long {
        return helper.saveEvent(event)
    }
}
