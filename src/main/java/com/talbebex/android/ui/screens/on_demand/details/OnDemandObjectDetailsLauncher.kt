/*
 * Parcelable pair of provider ID and object ID that identifies one on-demand object when it is
 * passed through intent extras.
 */
package com.talbebex.android.ui.screens.on_demand.details

import android.os.Parcel
import android.os.Parcelable

class OnDemandObjectDetailsLauncher(val providerId: Long, val objectId: Long) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is fixed as providerId then objectId, and createFromParcel reads in the same
     * order. Reordering either side would silently swap the two IDs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(providerId)
        parcel.writeLong(objectId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnDemandObjectDetailsLauncher> = object : Parcelable.Creator<OnDemandObjectDetailsLauncher> {
            override fun createFromParcel(source: Parcel): OnDemandObjectDetailsLauncher {
                val providerId = source.readLong()
                val objectId = source.readLong()
                return OnDemandObjectDetailsLauncher(providerId, objectId)
            }

            override fun newArray(size: Int): Array<out OnDemandObjectDetailsLauncher?> = arrayOfNulls(size)
        }
    }
}
