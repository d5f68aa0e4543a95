/*
 * Carries a user id, a provider id and a header flag across Android components as a `Parcelable`.
 */
package com.talbebex.android.ui.screens.participation.consent

import android.os.Parcel
import android.os.Parcelable

class UserParticipationConsentLauncher(val userId: Long, val providerId: Long, val showHeader: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeLong(providerId)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0.
        parcel.writeInt(if(showHeader) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserParticipationConsentLauncher> {
        override fun createFromParcel(parcel: Parcel): UserParticipationConsentLauncher {
            // The fields are read in the same order `writeToParcel` writes them: two longs, then
            // the int flag. Any value other than zero becomes `true`.
            return UserParticipationConsentLauncher(
                userId = parcel.readLong(),
                providerId = parcel.readLong(),
                showHeader = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserParticipationConsentLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
