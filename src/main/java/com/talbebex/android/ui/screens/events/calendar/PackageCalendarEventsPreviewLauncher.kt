/*
 * Carries a provider id, a package id and a package type through a Parcel, for example inside an
 * Intent or Bundle. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order, two longs and then a string, or the values come back mixed up.
 */
package com.talbebex.android.ui.screens.events.calendar

import android.os.Parcel
import android.os.Parcelable

class PackageCalendarEventsPreviewLauncher(
        val providerId: Long,
        val packageId: Long,
        val packageType: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(providerId)
        parcel.writeLong(packageId)
        parcel.writeString(packageType)
    }

    class Creator : Parcelable.Creator<PackageCalendarEventsPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): PackageCalendarEventsPreviewLauncher {
            return PackageCalendarEventsPreviewLauncher(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PackageCalendarEventsPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageCalendarEventsPreviewLauncher> = Creator()
    }
}
