/*
 * Carries a provider id, a waiver id and a waiver acceptance date inside an Android Parcel, so the
 * three values can travel together in an Intent or Bundle. writeToParcel and
 * CREATOR.createFromParcel are mirror images and must stay in step.
 */
package com.talbebex.android.ui.screens.participation.waiver.history.detail

import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar

class ParticipationWaiverHistoryDetailLauncher constructor(
    val providerId: Long,
    val waiverId: Long,
    val waiverAcceptedDate: Calendar
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order: two longs, then the Calendar as a Serializable.
     * createFromParcel reads them back positionally, so reordering either side silently swaps or
     * corrupts values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(providerId)
        dest.writeLong(waiverId)
        dest.writeSerializable(waiverAcceptedDate)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ParticipationWaiverHistoryDetailLauncher> = object :
            Parcelable.Creator<ParticipationWaiverHistoryDetailLauncher> {

            override fun createFromParcel(source: Parcel): ParticipationWaiverHistoryDetailLauncher {
                // The first long read becomes providerId and the second waiverId, matching the
                // write order. The Serializable is cast back to Calendar.
                return ParticipationWaiverHistoryDetailLauncher(
                    source.readLong(),
                    source.readLong(),
                    source.readSerializable() as Calendar
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ParticipationWaiverHistoryDetailLauncher?>(size)
        }
    }
}
