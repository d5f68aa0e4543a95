/*
 * Lets adapter rows report whether they are a header (0) or an item (1).
 */
package com.talbebex.android.ui.screens.events.booking.timeslot

interface EventBookingTimeSlotAdapterItem {
    val typeEventBookingTimeSlotAdapter : Int
    companion object {
        const val HEADER = 0
        const val ITEM = 1
    }
}
