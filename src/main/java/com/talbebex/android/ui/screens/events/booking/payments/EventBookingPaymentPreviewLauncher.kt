/*
 * Carries the booking-payment launch arguments between Android components as a Parcelable.
 * writeToParcel and createFromParcel must use the same field order and encoding, because a change
 * to one that is not mirrored in the other shifts every later read.
 */
package com.talbebex.android.ui.screens.events.booking.payments

import android.os.Parcel
import android.os.Parcelable

class EventBookingPaymentPreviewLauncher(
    val eventId: Long = 0L,
    val isAppointmentEvent: Boolean,
    val placesCount: Int = 1,
    var selectedAppointmentTime: Long? = null,
    val emailAddress: String? = null,
    val includesSubProfiles: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<EventBookingPaymentPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): EventBookingPaymentPreviewLauncher {
            // Reads follow writeToParcel's order, and booleans are rebuilt from ints, where any
            // non-zero value means true.
            return EventBookingPaymentPreviewLauncher(
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EventBookingPaymentPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        parcel.writeInt(if (isAppointmentEvent) 1 else 0)
        parcel.writeInt(placesCount)
        // A local copy of the var lets the smart cast to Long hold after the null check.
        val selectedAppointmentTime = this.selectedAppointmentTime
        // The nullable time is written as a flag int followed by the value: 1 then the Long, or
        // only 0 for null, which the reader turns back into null.
        if (selectedAppointmentTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(selectedAppointmentTime)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns it, so emailAddress needs no flag.
        parcel.writeString(emailAddress)
        parcel.writeInt(if (includesSubProfiles) 1 else 0)
    }
}
