/*
 * Wraps a phone calendar event model so the calendar events adapter can show it as a phone-event
 * row.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.domain.models.event.PhoneEventModel
import com.talbebex.android.ui.screens.events.calendar.CalendarEventsAdapterItem

class PhoneEventDataModel(
    val phoneEventModel: PhoneEventModel
) : DataModel, CalendarEventsAdapterItem {

    /**
     * The row type is fixed for every instance.
     */
    override val typeCalendarEventsAdapterItem: Int = CalendarEventsAdapterItem.TYPE_PHONE_EVENT
}
