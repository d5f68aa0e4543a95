/*
 * Holds one row's data; a null eventId marks a header.
 */
package com.talbebex.android.ui.screens.events.details

import java.util.Calendar

class EventDayAdapterItem(
    val eventId: Long? = null,
    val title: String,
    val date: Calendar
)
