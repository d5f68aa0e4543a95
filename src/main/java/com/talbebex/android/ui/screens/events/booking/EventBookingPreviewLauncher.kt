/*
 * Carries an event id and a boolean flag between booking screens as a Parcelable, writing the long
 * first and then the flag as an int.
 */
package com.talbebex.android.ui.screens.events.booking

import android.os.Parcel
import android.os.Parcelable

class EventBookingPreviewLauncher(
    val eventId: Long = 0,
    val isEventAppointment: Boolean
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel wrote them, so any nonzero int becomes
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        parcel.writeInt(if (isEventAppointment) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventBookingPreviewLauncher> {
            override fun createFromParcel(parcel: Parcel) = EventBookingPreviewLauncher(parcel)

            override fun newArray(size: Int): Array<EventBookingPreviewLauncher?> = arrayOfNulls(size)
        }
    }
}
