/*
 * Carries a single user id through a Bundle as a Parcelable; writeToParcel writes one long and
 * Creator reads that long back in the same order.
 */
package com.talbebex.android.ui.screens.main.my_profile.participation

import android.os.Parcel
import android.os.Parcelable

class ParticipationProvidersLauncher(val userId: Long) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
    }

    class Creator : Parcelable.Creator<ParticipationProvidersLauncher> {
        override fun createFromParcel(parcel: Parcel): ParticipationProvidersLauncher {
            return ParticipationProvidersLauncher(parcel.readLong())
        }

        override fun newArray(size: Int): Array<ParticipationProvidersLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParticipationProvidersLauncher> = Creator()
    }
}
