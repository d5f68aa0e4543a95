/*
 * Carries the settings for opening the package list for one event and lets them travel inside an
 * Intent as a Parcelable; writeToParcel and CREATOR must write and read the same four fields in
 * the same order.
 */
package com.talbebex.android.ui.screens.packages.list

import android.os.Parcel
import android.os.Parcelable

class EventPackagesPreviewLauncher(
        val eventId: Long,
        val onlyWithMultiBooking: Boolean = false,
        val futureBookedEventId: Long = 0,
        var futureBookedPlaces: Int = -1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel treats
        // any non-zero value as true.
        parcel.writeInt(if (onlyWithMultiBooking) 1 else 0)
        parcel.writeLong(futureBookedEventId)
        parcel.writeInt(futureBookedPlaces)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EventPackagesPreviewLauncher> = object : Parcelable.Creator<EventPackagesPreviewLauncher> {
            override fun createFromParcel(parcel: Parcel): EventPackagesPreviewLauncher {
                return EventPackagesPreviewLauncher(parcel.readLong(),
                        parcel.readInt() != 0,
                        parcel.readLong(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<EventPackagesPreviewLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
