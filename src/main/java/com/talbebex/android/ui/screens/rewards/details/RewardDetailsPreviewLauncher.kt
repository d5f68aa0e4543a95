/*
 * Parcelable carrier of a reward's id and title, used to pass them through an intent and on to the
 * fragment.
 */
package com.talbebex.android.ui.screens.rewards.details

import android.os.Parcel
import android.os.Parcelable

class RewardDetailsPreviewLauncher(val id: Long, val title: String) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order, long then string, must match the reads in createFromParcel, or each field
     * is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardDetailsPreviewLauncher> = Creator()
    }

    class Creator : Parcelable.Creator<RewardDetailsPreviewLauncher> {

        override fun createFromParcel(`in`: Parcel): RewardDetailsPreviewLauncher {
            return RewardDetailsPreviewLauncher(
                    `in`.readLong(),
                    `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RewardDetailsPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }

}
