/*
 * Carries the picker's starting query, toolbar title and search hint between screens as a
 * Parcelable.
 */
package com.talbebex.android.ui.screens.location_picker

import android.os.Parcel
import android.os.Parcelable

data class PlacePickerPreviewLauncher(
        val location: String,
        val toolbarTitle: String,
        val searchTextHint: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(location)
        parcel.writeString(toolbarTitle)
        parcel.writeString(searchTextHint)
    }

    class Creator : Parcelable.Creator<PlacePickerPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): PlacePickerPreviewLauncher {
            // Reads the three strings in the same order writeToParcel writes them, and a null
            // string fails the non-null assertion.
            return PlacePickerPreviewLauncher(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlacePickerPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlacePickerPreviewLauncher> = Creator()
    }
}
