/*
 * Carries a selected date as a Long, a list of permission strings, a next-screen code and two
 * display strings between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order, so the two must always change
 * together.
 */
package com.talbebex.android.ui.screens.events.create.additionals.business_picker

import android.os.Parcel
import android.os.Parcelable

class CreateEventBussinessPickerPreviewLauncher(val selectedDate: Long,
                                                val withPermissions: List<String> = emptyList(),
                                                val openTheNextScreen: Int = CREATE_EVENT,
                                                val title: String, val subTitle: String) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A Parcel is read by position, so this write order must match the read order in
     * createFromParcel; reordering either side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(selectedDate)
        dest.writeStringList(withPermissions)
        dest.writeInt(openTheNextScreen)
        dest.writeString(title)
        dest.writeString(subTitle)
    }

    companion object {
        /**
         * These are the values stored in openTheNextScreen, and CREATE_EVENT is the default when
         * the caller passes none.
         */
        const val CREATE_EVENT = 1
        const val CREATE_POST = 2

        @JvmField
        val CREATOR: Parcelable.Creator<CreateEventBussinessPickerPreviewLauncher> =
            object : Parcelable.Creator<CreateEventBussinessPickerPreviewLauncher> {
                // The !! calls mean a parcel that holds null for the list or either string throws
                // here instead of building an object.
                override fun createFromParcel(source: Parcel): CreateEventBussinessPickerPreviewLauncher =
                    CreateEventBussinessPickerPreviewLauncher(source.readLong(),
                        source.createStringArrayList()!!, source.readInt(), source.readString()!!, source.readString()!!
                    )

                override fun newArray(size: Int): Array<CreateEventBussinessPickerPreviewLauncher?> = arrayOfNulls(size)
            }
    }
}
