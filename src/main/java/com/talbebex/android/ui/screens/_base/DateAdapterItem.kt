/*
 * Wraps a Calendar date as an event-list row whose type is EventListAdapterItem.DATE.
 */
package com.talbebex.android.ui.screens._base

import com.talbebex.android.ui.screens.events.list.EventListAdapterItem
import java.util.Calendar

class DateAdapterItem(var date: Calendar) : EventListAdapterItem {
    override val typeEventListAdapterItem = EventListAdapterItem.DATE
}
