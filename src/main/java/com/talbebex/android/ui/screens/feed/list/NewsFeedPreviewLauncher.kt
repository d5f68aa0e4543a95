/*
 * Parcelable launcher for the news feed screen that carries no data and writes only the flag 1,
 * which its Creator checks when rebuilding it.
 */
package com.talbebex.android.ui.screens.feed.list

import android.os.Parcel
import android.os.Parcelable

class NewsFeedPreviewLauncher() : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewsFeedPreviewLauncher> = Creator()
    }

    class Creator : Parcelable.Creator<NewsFeedPreviewLauncher> {

        /**
         * A flag of 0 yields null. Any other value gives a new launcher.
         */
        override fun createFromParcel(source: Parcel): NewsFeedPreviewLauncher? {
            val id = source.readInt()
            return if (id != 0) NewsFeedPreviewLauncher()
            else null
        }

        override fun newArray(size: Int): Array<out NewsFeedPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
