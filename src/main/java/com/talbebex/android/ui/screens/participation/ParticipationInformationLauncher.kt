/*
 * Carries a provider id and a user id between screens as a Parcelable.
 */
package com.talbebex.android.ui.screens.participation

import android.os.Parcel
import android.os.Parcelable

class ParticipationInformationLauncher(
    val providerId: Long,
    val userId: Long
) : Parcelable {

    /**
     * Write order must match createFromParcel: providerId first, then userId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(providerId)
        parcel.writeLong(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParticipationInformationLauncher> {
        override fun createFromParcel(parcel: Parcel): ParticipationInformationLauncher {
            // Kotlin evaluates arguments left to right, so the first readLong becomes providerId
            // and the second becomes userId.
            return ParticipationInformationLauncher(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<ParticipationInformationLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
