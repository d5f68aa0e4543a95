/*
 * Carries one flag, whether the add-card screen offers the save-card checkbox, so it can be passed
 * through a Parcel. The flag is written as 1 or 0 and read back as "not zero".
 */
package com.talbebex.android.ui.screens.card

import android.os.Parcel
import android.os.Parcelable

class CreateCardPreviewLauncher(val showSavingOptions: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showSavingOptions) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CreateCardPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): CreateCardPreviewLauncher =
            CreateCardPreviewLauncher(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<CreateCardPreviewLauncher?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * Android reads this static field by name when it rebuilds the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreateCardPreviewLauncher> = Creator()
    }
}
