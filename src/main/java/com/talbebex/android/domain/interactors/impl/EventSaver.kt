/*
 * Singleton function object that saves an EventDto with the given SaveEntityHelper and returns the
 * Long saveEvent yields.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

internal object EventSaver : (SaveEntityHelper, EventDto) -> Long {

    override fun invoke(receiver: SaveEntityHelper, data: EventDto): Long {
        return receiver.saveEvent(data)
    }
}
