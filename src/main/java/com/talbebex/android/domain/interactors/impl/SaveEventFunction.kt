/*
 * Function object that hands each event to the given helper's saveEvent and returns its Long
 * result.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

internal object SaveEventFunction : (SaveEntityHelper, EventDto) -> Long {
    override fun invoke(receiver: SaveEntityHelper, it: EventDto): Long {
        return receiver.saveEvent(it)
    }
}
