/*
 * Packs a user id and first name into a Parcel and rebuilds them through the nested creator, which
 * must read fields in the same order they are written.
 */
package com.talbebex.android.ui.screens.profile

import android.os.Parcel
import android.os.Parcelable

class UserProfilePreviewLauncher(
    val userId: Long,
    val firstName: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Written as the long first, then the string, matching the read order in createFromParcel.
        parcel.writeLong(userId)
        parcel.writeString(firstName)
    }

    class Creator : Parcelable.Creator<UserProfilePreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): UserProfilePreviewLauncher =
            UserProfilePreviewLauncher(
                userId = parcel.readLong(),
                firstName = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<UserProfilePreviewLauncher?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfilePreviewLauncher> = Creator()
    }
}
