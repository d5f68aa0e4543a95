/*
 * Defines the view-type codes that booking adapter rows report and dispatch on.
 */
package com.talbebex.android.ui.screens.events.booking.manage

interface EventBookingManageAdapterItem {
    val typeEventBookingManageAdapterItem: Int

    companion object {
        const val HEADER: Int = 0
        const val ITEM: Int = 1
    }
}
