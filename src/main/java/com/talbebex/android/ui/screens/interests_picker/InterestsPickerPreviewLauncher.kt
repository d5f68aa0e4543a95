/*
 * Packs the picker's launch arguments into a Parcel by hand and rebuilds them from it.
 * writeToParcel writes the id count, each id, both flags as ints and then the nullable title.
 * createFromParcel must read them back in exactly that order, or every later field shifts.
 */
package com.talbebex.android.ui.screens.interests_picker

import android.os.Parcel
import android.os.Parcelable

data class InterestsPickerPreviewLauncher(
    val selectedIds: List<Long>,
    val singlePicker: Boolean,
    val withToolbar: Boolean = true,
    val newToolbarTitle: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells the reader how many longs follow, so ids [5, 9] are written as 2,
        // 5, 9.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach {
            dest.writeLong(it)
        }
        dest.writeInt(if(singlePicker) 1 else 0)
        dest.writeInt(if(withToolbar) 1 else 0)
        dest.writeString(newToolbarTitle)
    }

    companion object CREATOR : Parcelable.Creator<InterestsPickerPreviewLauncher> {

        override fun createFromParcel(source: Parcel): InterestsPickerPreviewLauncher {
            var times = source.readInt()
            val selectedIds = ArrayList<Long>(times)

            while(times != 0) {
                selectedIds.add(source.readLong())
                --times
            }

            // Any nonzero int reads back as true.
            val singlePicker = source.readInt() != 0
            val withToolbar = source.readInt() != 0
            val newToolbarTitle = source.readString()

            return InterestsPickerPreviewLauncher(selectedIds, singlePicker, withToolbar, newToolbarTitle)
        }

        override fun newArray(size: Int): Array<InterestsPickerPreviewLauncher?> =
                arrayOfNulls(size)

    }

}
