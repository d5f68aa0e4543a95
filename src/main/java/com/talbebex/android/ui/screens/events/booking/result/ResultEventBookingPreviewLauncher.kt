/*
 * Carries the event id, the number of booked places and an optional sponsored promotion id across
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must read and
 * write the fields in the same order.
 */
package com.talbebex.android.ui.screens.events.booking.result

import android.os.Parcel
import android.os.Parcelable

/**
 * sponsoredPromotionViewId defaults to null when the booking has no sponsored promotion to show.
 */
class ResultEventBookingPreviewLauncher(
    val eventId: Long,
    val bookedPlaces: Int,
    val sponsoredPromotionViewId: Long? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResultEventBookingPreviewLauncher> = Creator()
    }

    class Creator : Parcelable.Creator<ResultEventBookingPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): ResultEventBookingPreviewLauncher {
            return ResultEventBookingPreviewLauncher(
                parcel.readLong(),
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<ResultEventBookingPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because none of the three fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(eventId)
            writeInt(bookedPlaces)
            // The flag 1 plus the id are written only when the promotion id is present, and a lone
            // 0 is written otherwise. Changing this layout requires the same change in
            // createFromParcel.
            sponsoredPromotionViewId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
        }
    }
}
