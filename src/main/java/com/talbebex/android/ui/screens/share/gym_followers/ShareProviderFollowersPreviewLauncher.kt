/*
 * Passes the provider id and the event id, where 0 means no event, through a Parcel. writeToParcel
 * writes providerId then eventId.
 */
package com.talbebex.android.ui.screens.share.gym_followers

import android.os.Parcel
import android.os.Parcelable

class ShareProviderFollowersPreviewLauncher(
        val providerId: Long,
        val eventId: Long = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(providerId)
        parcel.writeLong(eventId)
    }

    class Creator : Parcelable.Creator<ShareProviderFollowersPreviewLauncher> {
        override fun createFromParcel(source: Parcel): ShareProviderFollowersPreviewLauncher {
            // Kotlin evaluates arguments left to right, so the first readLong is providerId,
            // matching the write order; swapping them would mix up the ids.
            return ShareProviderFollowersPreviewLauncher(source.readLong(), source.readLong())
        }

        override fun newArray(size: Int): Array<ShareProviderFollowersPreviewLauncher?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareProviderFollowersPreviewLauncher> = Creator()
    }
}
