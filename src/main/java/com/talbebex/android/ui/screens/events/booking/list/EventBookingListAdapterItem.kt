/*
 * Tags each row of the event booking list with a type code the adapter uses as view type.
 */
package com.talbebex.android.ui.screens.events.booking.list

interface EventBookingListAdapterItem {
    val typeEventBookingListAdapterItem: Int

    companion object {
        const val HEADER: Int = 0
        const val ITEM: Int = 1
        const val NO_ITEMS: Int = 2
    }
}
