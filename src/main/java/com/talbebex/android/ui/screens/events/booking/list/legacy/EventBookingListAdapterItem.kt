/*
 * Each item reports an integer type, and these constants are the values the adapter dispatches on.
 */
package com.talbebex.android.ui.screens.events.booking.list.legacy

interface EventBookingListAdapterItem {

    val typeEventBookingListAdapter: Int

    companion object {
        const val HEADER = 0
        const val EVENT = 1
        const val LOADING = 2
        const val NO_EVENTS = 3
    }
}
