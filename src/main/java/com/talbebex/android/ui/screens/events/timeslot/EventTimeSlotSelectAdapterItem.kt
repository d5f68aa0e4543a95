/*
 * Holds the view-type codes HEADER (0) and ITEM (1) that the adapter switches on.
 */
package com.talbebex.android.ui.screens.events.timeslot

interface EventTimeSlotSelectAdapterItem {
    companion object {
        const val HEADER = 0
        const val ITEM = 1
    }

    val typeEventTimeSlotSelectAdapterItem: Int
}
