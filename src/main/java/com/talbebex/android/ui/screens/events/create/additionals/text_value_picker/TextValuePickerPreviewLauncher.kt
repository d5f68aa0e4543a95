/*
 * Carries the picker's setup inside a Bundle: an optional preselected item, the behaviour that
 * loads the list, and the toolbar title.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import android.os.Parcel
import android.os.Parcelable

class TextValuePickerPreviewLauncher(
    val selected: TextValueAdapterItem? = null,
    val loadDataBehaviour: LoadDataBehaviour,
    val toolbarTitle: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        with(parcel) {
            // A 1 or 0 flag is written first, so the reader knows whether the item's fields
            // follow.
            if (selected != null) {
                writeInt(1)
                selected.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
            // writeValue only succeeds if loadDataBehaviour is a type that Parcel can write, such
            // as a Parcelable or a Serializable.
            writeValue(loadDataBehaviour)
            writeString(toolbarTitle)
        }
    }

    companion object CREATOR : Parcelable.Creator<TextValuePickerPreviewLauncher> {
        /**
         * Values must be read in the same order writeToParcel writes them: the flag and item, then
         * the behaviour, then the title.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            TextValuePickerPreviewLauncher(
                if (readInt() != 0)
                    TextValueAdapterItem.CREATOR.createFromParcel(parcel)
                else null,
                readValue(LoadDataBehaviour::class.java.classLoader) as LoadDataBehaviour,
                readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TextValuePickerPreviewLauncher>(size)
    }
}
