/*
 * Carries the event id and provider id into the attendee management screen as one Parcelable,
 * written and read as two longs.
 */
package com.talbebex.android.ui.screens.events.manage

import android.os.Parcel
import android.os.Parcelable

class EventManageAttandancePreviewLauncher(val eventId: Long, val providerId: Long) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        parcel.writeLong(providerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventManageAttandancePreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): EventManageAttandancePreviewLauncher {
            // The reads must follow the write order in writeToParcel, eventId first and then
            // providerId. Swapping them would silently exchange the two ids.
            return EventManageAttandancePreviewLauncher(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<EventManageAttandancePreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
