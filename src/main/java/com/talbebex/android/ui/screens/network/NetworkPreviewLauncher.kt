/*
 * Carries an id, a display name, a current-user flag and the id kind for the network screen, and
 * writes them to a Parcel so they can be passed between Android components.
 */
package com.talbebex.android.ui.screens.network

import android.os.Parcel
import android.os.Parcelable

class NetworkPreviewLauncher(
    val id: Long,
    val name: String = "",
    val isCurrentUser: Boolean = false,
    val idType: Int = USER_ID
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // The boolean is written as an int; on reading, any nonzero value means true.
        parcel.writeInt(if (isCurrentUser) 1 else 0)
        parcel.writeInt(idType)
    }

    companion object {
        const val USER_ID = 1
        const val GYM_ID = 2

        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<NetworkPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): NetworkPreviewLauncher {
            // Fields must be read in the order writeToParcel wrote them: long, string, int, int.
            return NetworkPreviewLauncher(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NetworkPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
