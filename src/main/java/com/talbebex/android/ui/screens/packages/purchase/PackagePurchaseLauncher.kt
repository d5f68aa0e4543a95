/*
 * Carries the package id, package type, provider id and an optional booked-event id into the
 * purchase activity as a Parcelable intent extra. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order, and CREATOR exposes the creator to the Android parcel
 * system.
 */
package com.talbebex.android.ui.screens.packages.purchase

import android.os.Parcel
import android.os.Parcelable

class PackagePurchaseLauncher(
    val packageId: Long,
    val packageType: String,
    val providerId: Long,
    val futureBookedEventId: Long = 0L
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the fields in the order that createFromParcel reads them back: long, string,
        // long, long.
        parcel.writeLong(packageId)
        parcel.writeString(packageType)
        parcel.writeLong(providerId)
        parcel.writeLong(futureBookedEventId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PackagePurchaseLauncher> {
        override fun createFromParcel(parcel: Parcel): PackagePurchaseLauncher {
            return PackagePurchaseLauncher(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PackagePurchaseLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackagePurchaseLauncher> = Creator()
    }
}
