/*
 * Carries an event id, a date value and an animation flag to the personal-event screen as a
 * Parcelable. writeToParcel flattens the three fields, and Creator rebuilds them in the same
 * order.
 */
package com.talbebex.android.ui.screens.events.create.personal

import android.os.Parcel
import android.os.Parcelable

class CreateEventPersonalPreviewLauncher(
        val editEventId: Long,
        val lastSelectedDate: Long,
        val animationFromLeft: Boolean =false): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(editEventId)
        parcel.writeLong(lastSelectedDate)
        // Parcel gets the Boolean as an int, 1 for true and 0 for false.
        parcel.writeInt(if (animationFromLeft) 1 else 0)
    }

    class Creator : Parcelable.Creator<CreateEventPersonalPreviewLauncher> {
        /**
         * Reads two longs and then the flag, in the order writeToParcel wrote them; changing one
         * order without the other shifts every value.
         */
        override fun createFromParcel(parcel: Parcel): CreateEventPersonalPreviewLauncher {
            return CreateEventPersonalPreviewLauncher(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CreateEventPersonalPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CreateEventPersonalPreviewLauncher> = Creator()
    }
}
