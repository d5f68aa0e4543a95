/*
 * Carries the picked interest ids back through a Parcel as a count followed by each id as a long,
 * and rebuilds the list in the same order.
 */
package com.talbebex.android.ui.screens.interests_picker

import android.os.Parcel
import android.os.Parcelable

data class PickedInterestsResult(
    val interests: List<Long>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(interests.size)
        interests.forEach { dest.writeLong(it) }
    }

    companion object CREATOR : Parcelable.Creator<PickedInterestsResult> {

        override fun createFromParcel(source: Parcel): PickedInterestsResult {
            var times = source.readInt()
            val interests = ArrayList<Long>(times)

            // The loop reads exactly the written count, so an empty list writes 0 and comes back
            // as an empty list.
            while(times != 0) {
                interests.add(source.readLong())
                --times
            }

            return PickedInterestsResult(interests)
        }

        override fun newArray(size: Int): Array<PickedInterestsResult?> =
            arrayOfNulls(size)

    }

}
