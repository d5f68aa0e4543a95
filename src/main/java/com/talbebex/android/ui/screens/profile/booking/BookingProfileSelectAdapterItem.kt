/*
 * Row contract for the booking profile list: each row reports one of four type codes that select
 * its view holder.
 */
package com.talbebex.android.ui.screens.profile.booking

interface BookingProfileSelectAdapterItem {

    companion object {
        const val HEADER = 0
        const val SUB_HEADER = 1
        const val ITEM = 2
        const val ADD_ITEM = 3
    }

    override fun equals(other: Any?): Boolean

    val typeBookingProfileSelectAdapterItem: Int

    override fun hashCode(): Int
}
