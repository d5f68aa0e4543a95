/*
 * Carries a provider id and a list of user ids to exclude inside an Android Parcel. writeToParcel
 * writes the id, then the list size, then each id. CREATOR reads these values back in exactly that
 * order, so the two methods must change together.
 */
package com.talbebex.android.ui.screens.events.external

import android.os.Parcel
import android.os.Parcelable

class ProviderExternalUserPreviewLauncher(
    val providerId: Long,
    val excludeUsersIds: List<Long>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(providerId)
        // The count goes first so the reader knows how many longs follow. An empty list writes 0
        // and reads back as an empty list.
        dest.writeInt(excludeUsersIds.size)
        excludeUsersIds.forEach {
            dest.writeLong(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProviderExternalUserPreviewLauncher> {
            override fun createFromParcel(source: Parcel): ProviderExternalUserPreviewLauncher {
                val host = source.readLong()
                val size = source.readInt()
                val excludeUsers = mutableListOf<Long>()
                for (i in 0 until size) {
                    excludeUsers.add(source.readLong())
                }
                return ProviderExternalUserPreviewLauncher(
                    providerId = host,
                    excludeUsersIds = excludeUsers
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ProviderExternalUserPreviewLauncher?>(size)
        }
    }
}
