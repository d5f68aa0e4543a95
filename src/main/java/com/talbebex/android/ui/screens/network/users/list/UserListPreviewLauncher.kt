/*
 * Carries the arguments for opening the user list screen (provider id, a name, picker flag and ids
 * to leave out) and flattens them into a Parcel so they can be passed between Android components.
 */
package com.talbebex.android.ui.screens.network.users.list

import android.os.Parcel
import android.os.Parcelable

class UserListPreviewLauncher(
    val providerId: Long,
    val name: String = "",
    val pickerMode: Boolean = false,
    val excludeUserIds: List<Long> = emptyList()
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. The boolean comes back as a
     * nonzero int, and the id list is rebuilt from its size prefix.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        List(parcel.readInt()) { parcel.readLong() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(providerId)
        parcel.writeString(name)
        parcel.writeInt(if (pickerMode) 1 else 0)
        // Size first, then each id
        parcel.writeInt(excludeUserIds.size)
        for (id in excludeUserIds) {
            parcel.writeLong(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserListPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): UserListPreviewLauncher {
            return UserListPreviewLauncher(parcel)
        }

        override fun newArray(size: Int): Array<UserListPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
