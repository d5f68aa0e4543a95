/*
 * Holds five booking values and moves them through a Parcel. writeToParcel writes provider id,
 * course id, optional receipt email, place count and sub-profile flag in that order. CREATOR reads
 * them back in exactly that sequence, so both sides must change together.
 */
package com.talbebex.android.ui.screens.courses.booking.payment

import android.os.Parcel
import android.os.Parcelable

class CourseBookingPaymentLauncher(
    val providerId: Long,
    val courseId: Long,
    val receiptEmailAddress: String?,
    val placesToBook: Int = 1,
    val includesSubProfiles: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(providerId)
        writeLong(courseId)
        // writeString accepts null, so a missing receipt address comes back as null from
        // readString.
        writeString(receiptEmailAddress)
        writeInt(placesToBook)
        // The Boolean travels as an int, 1 or 0, and the reader treats any non-zero value as true.
        writeInt(if (includesSubProfiles) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseBookingPaymentLauncher> = object : Parcelable.Creator<CourseBookingPaymentLauncher> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                CourseBookingPaymentLauncher(
                    providerId = readLong(),
                    courseId = readLong(),
                    receiptEmailAddress = readString(),
                    placesToBook = readInt(),
                    includesSubProfiles = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<out CourseBookingPaymentLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
