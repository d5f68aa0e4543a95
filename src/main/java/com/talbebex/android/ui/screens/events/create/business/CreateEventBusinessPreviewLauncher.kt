/*
 * Carries a provider id, an event id, a last selected date and an animation flag as a Parcelable,
 * written as three longs and an int that CREATOR reads back in the same order.
 */
package com.talbebex.android.ui.screens.events.create.business

import android.os.Parcel
import android.os.Parcelable

class CreateEventBusinessPreviewLauncher(
    val providerId: Long,
    val editEventId: Long,
    val lastSelectedDate: Long,
    val animationFromLeft: Boolean = false,
    ): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
        ) {
        // The write order here must match the read order in createFromParcel, because the parcel
        // stores values without names.
        parcel.writeLong(providerId)
        parcel.writeLong(editEventId)
        parcel.writeLong(lastSelectedDate)
        // The flag is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (animationFromLeft) 1 else 0)
        }
        
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateEventBusinessPreviewLauncher> = object : Parcelable.Creator<CreateEventBusinessPreviewLauncher> {
            override fun createFromParcel(source: Parcel): CreateEventBusinessPreviewLauncher {
                return CreateEventBusinessPreviewLauncher(
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readInt() != 0,
                    )
            }

            override fun newArray(size: Int): Array<CreateEventBusinessPreviewLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
