/*
 * Adapts SaveEntityHelper.saveEvent into a two-argument function object, passing the helper and
 * the event through and returning its Long result.
 */
package com.talbebex.android.domain.helpers.impl

import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

internal object SaveProviderEventsFunction : Function2<SaveEntityHelper, EventDto, Long> {

    override fun invoke(helper: SaveEntityHelper, event: EventDto): Long = helper.saveEvent(event)
}
