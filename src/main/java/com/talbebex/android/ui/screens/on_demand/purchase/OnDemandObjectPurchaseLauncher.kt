package com.talbebex.android.ui.screens.on_demand.purchase

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable carrying the object and provider ids into the purchase activity, written as two longs
 * in a fixed order.
 */
class OnDemandObjectPurchaseLauncher(val objectId: Long, val providerId: Long) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(objectId)
        dest.writeLong(providerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnDemandObjectPurchaseLauncher> {
        override fun createFromParcel(source: Parcel): OnDemandObjectPurchaseLauncher {
            // Reads must follow the write order, objectId first and then providerId, or the two
            // ids swap.
            val objectId =
                source.readLong()
            val providerId =
                source.readLong()
            return OnDemandObjectPurchaseLauncher(objectId, providerId)
        }

        override fun newArray(size: Int): Array<OnDemandObjectPurchaseLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnDemandObjectPurchaseLauncher> = Creator()
    }
}
