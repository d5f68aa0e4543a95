/*
 * Parcelable picker row carrying an id, the displayed text and the original text, so it can be
 * placed in a Bundle or Intent.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import android.os.Parcel
import android.os.Parcelable

class TextValueAdapterItem(val id: Long, val text: String, val originalText: String = "") :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: id, then text, then
     * originalText.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(text)
        parcel.writeString(originalText)
    }

    class Creator : Parcelable.Creator<TextValueAdapterItem> {
        /**
         * The !! calls hold because writeToParcel always writes both strings from non-null
         * properties.
         */
        override fun createFromParcel(source: Parcel) = TextValueAdapterItem(source.readLong(), source.readString()!!, source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TextValueAdapterItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextValueAdapterItem> = Creator()
    }
}
