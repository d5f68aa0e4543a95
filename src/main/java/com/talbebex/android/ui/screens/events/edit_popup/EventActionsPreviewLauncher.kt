/*
 * Carries four permission flags across an Intent into the event action sheet, writing each Boolean
 * to the Parcel as an int, 1 for true and 0 for false, and reading any nonzero int back as true.
 */
package com.talbebex.android.ui.screens.events.edit_popup

import android.os.Parcel
import android.os.Parcelable

class EventActionsPreviewLauncher(
    val canUpdate: Boolean,
    val canCancel: Boolean,
    val canManageAttendees: Boolean,
    val canMessageAttendees: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel, because the Parcel holds
     * no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canUpdate) 1 else 0)
        parcel.writeInt(if (canCancel) 1 else 0)
        parcel.writeInt(if (canManageAttendees) 1 else 0)
        parcel.writeInt(if (canMessageAttendees) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EventActionsPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel) =
            EventActionsPreviewLauncher(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<EventActionsPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
