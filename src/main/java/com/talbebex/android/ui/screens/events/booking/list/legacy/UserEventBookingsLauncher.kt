/*
 * Carries the user id whose bookings the presenter fetches, made Parcelable by writing it as one
 * long; Creator reads that long back, so reads and writes must stay in the same order if fields
 * are added.
 */
package com.talbebex.android.ui.screens.events.booking.list.legacy

import android.os.Parcel
import android.os.Parcelable

class UserEventBookingsLauncher(val userId: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
    }

    class Creator : Parcelable.Creator<UserEventBookingsLauncher> {
        override fun createFromParcel(source: Parcel): UserEventBookingsLauncher = UserEventBookingsLauncher(source.readLong())
        override fun newArray(size: Int): Array<UserEventBookingsLauncher?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEventBookingsLauncher> = Creator()
    }
}
