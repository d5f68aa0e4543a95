/*
 * Wraps one user id so it can be written to a Parcel and rebuilt from it. writeToParcel stores the
 * single long, and CREATOR reads it back.
 */
package com.talbebex.android.ui.screens.courses.booking.list.legacy

import android.os.Parcel
import android.os.Parcelable

class UserCourseBookingsLauncher(
    val userId: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCourseBookingsLauncher> = object : Parcelable.Creator<UserCourseBookingsLauncher> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // This readLong must mirror the single writeLong in writeToParcel; any added field
                // needs matching writes and reads in the same order.
                UserCourseBookingsLauncher(userId = readLong())
            }

            override fun newArray(size: Int): Array<out UserCourseBookingsLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
