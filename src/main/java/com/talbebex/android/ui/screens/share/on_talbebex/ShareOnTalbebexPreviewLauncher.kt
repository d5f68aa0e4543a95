/*
 * Carries the kind of item being shared (GYM or EVENT) and its id as a Parcelable. This lets it
 * travel in the fragment's argument Bundle and be rebuilt intact.
 */
package com.talbebex.android.ui.screens.share.on_talbebex

import android.os.Parcel
import android.os.Parcelable

class ShareOnTalbebexPreviewLauncher(val type: Int, val id: Long) : Parcelable {

    companion object {
        const val GYM = 1
        const val EVENT = 2

        @JvmField
        val CREATOR: Parcelable.Creator<ShareOnTalbebexPreviewLauncher> = Creator()
    }


    class Creator : Parcelable.Creator<ShareOnTalbebexPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): ShareOnTalbebexPreviewLauncher {
            return ShareOnTalbebexPreviewLauncher(parcel)
        }

        override fun newArray(size: Int): Array<ShareOnTalbebexPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because there are no file descriptors among the contents.
        return 0
    }

    /**
     * Writes the int type first and the long id second. The private constructor must read them in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(type)
            writeLong(id)
        }
    }

    private constructor(parcel: Parcel) : this(
        type = parcel.readInt(),
        id = parcel.readLong())
}
