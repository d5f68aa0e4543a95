/*
 * Carries the provider and course ids into the booking activity as a Parcelable intent extra.
 * writeToParcel and the Parcel constructor must use the same field order. The CREATOR companion
 * lets Android rebuild the object when it reads the extra.
 */
package com.talbebex.android.ui.screens.courses.booking

import android.os.Parcel
import android.os.Parcelable

class CourseBookingLauncher(
    val providerId: Long,
    val courseId: Long
) : Parcelable {

    /**
     * Reads in write order, providerId then courseId. Swapping the order would silently exchange
     * the two ids, since both are longs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(providerId)
        parcel.writeLong(courseId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this Creator through the companion being named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<CourseBookingLauncher> {
        override fun createFromParcel(parcel: Parcel): CourseBookingLauncher {
            return CourseBookingLauncher(parcel)
        }

        override fun newArray(size: Int): Array<CourseBookingLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
