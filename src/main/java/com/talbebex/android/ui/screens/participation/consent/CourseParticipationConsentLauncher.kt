/*
 * Carries a course id, a provider id and a header flag through an Android Parcel, with
 * writeToParcel and the CREATOR reading and writing them in one fixed order.
 */
package com.talbebex.android.ui.screens.participation.consent

import android.os.Parcel
import android.os.Parcelable

class CourseParticipationConsentLauncher(val courseId: Long, val providerId: Long, val showHeader: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(courseId)
        parcel.writeLong(providerId)
        parcel.writeInt(if (showHeader) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CourseParticipationConsentLauncher> {
        override fun createFromParcel(parcel: Parcel): CourseParticipationConsentLauncher {
            // Reads the values in the order writeToParcel wrote them: two longs, then an int where
            // any nonzero value means true. Swapping either side would exchange courseId and
            // providerId.
            return CourseParticipationConsentLauncher(parcel.readLong(), parcel.readLong(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CourseParticipationConsentLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
