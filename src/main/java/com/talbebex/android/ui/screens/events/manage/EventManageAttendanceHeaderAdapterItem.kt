/*
 * Adapter row holding the attendee count and limit, tagged with the HEADER type so the adapter can
 * choose its row layout.
 */
package com.talbebex.android.ui.screens.events.manage

class EventManageAttendanceHeaderAdapterItem(val count: Int, val limit: Int) : EventManageAttandanceAdapterItem {
    override val typeEventManageAttandanceAdapterItem: Int
        get() = EventManageAttandanceAdapterItem.HEADER
}
