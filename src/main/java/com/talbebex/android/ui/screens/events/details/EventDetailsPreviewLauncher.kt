/*
 * Carries an event id and a parent event id between screens as a Parcelable. When no parent is
 * given, parentEventId defaults to eventId, so new EventDetailsPreviewLauncher(5) carries 5 and 5.
 */
package com.talbebex.android.ui.screens.events.details

import android.os.Parcel
import android.os.Parcelable

class EventDetailsPreviewLauncher(
    val eventId: Long,
    val parentEventId: Long = eventId
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: eventId first, then
     * parentEventId. Changing only one side swaps the two ids.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        parcel.writeLong(parentEventId)
    }

    class Creator : Parcelable.Creator<EventDetailsPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): EventDetailsPreviewLauncher {
            return EventDetailsPreviewLauncher(
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<EventDetailsPreviewLauncher?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds the factory when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventDetailsPreviewLauncher> = Creator()
    }
}
