/*
 * Packs four long ids, authorId, recipientId, providerId and eventId, into a Parcel so they can be
 * passed between Android components. eventId defaults to 0 when a caller omits it.
 */
package com.talbebex.android.ui.screens.messages.details

import android.os.Parcel
import android.os.Parcelable

data class ConversationPreviewLauncher(
    val authorId: Long,
    val recipientId: Long,
    val providerId: Long,
    val eventId: Long = 0
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, because a Parcel stores
     * values by position and has no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(authorId)
        parcel.writeLong(recipientId)
        parcel.writeLong(providerId)
        parcel.writeLong(eventId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ConversationPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): ConversationPreviewLauncher {
            return ConversationPreviewLauncher(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ConversationPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationPreviewLauncher> = Creator()
    }
}
