/*
 * Carries the feed entry id to the details screen as a Parcelable, writing only that long and
 * reading it back in createFromParcel.
 */
package com.talbebex.android.ui.screens.feed.details

import android.os.Parcel
import android.os.Parcelable

class FeedItemDetailsPreviewLauncher(val id: Long) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR, which gives the static creator field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<FeedItemDetailsPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): FeedItemDetailsPreviewLauncher {
            return FeedItemDetailsPreviewLauncher(parcel.readLong())
        }

        override fun newArray(size: Int): Array<FeedItemDetailsPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }

}
