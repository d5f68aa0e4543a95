/*
 * Marks the no-bookings row by reporting the NO_EVENTS adapter type.
 */
package com.talbebex.android.ui.screens.events.booking.list.legacy

class NoEventBookingsAdapterItem : EventBookingListAdapterItem {
    override val typeEventBookingListAdapter: Int = EventBookingListAdapterItem.NO_EVENTS
}
