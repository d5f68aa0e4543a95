/*
 * Carries the user id for the purchase list screen across an Android Parcel. The value is written
 * as a single long and read back as a single long.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.list

import android.os.Parcel
import android.os.Parcelable

class OnDemandObjectPurchaseListLauncher(val userId: Long) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnDemandObjectPurchaseListLauncher> {
        override fun createFromParcel(parcel: Parcel): OnDemandObjectPurchaseListLauncher {
            // Reads back the one long that writeToParcel wrote; any new field must be written and
            // read in the same order.
            return OnDemandObjectPurchaseListLauncher(parcel.readLong())
        }

        override fun newArray(size: Int): Array<OnDemandObjectPurchaseListLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnDemandObjectPurchaseListLauncher> = Creator()
    }
}
