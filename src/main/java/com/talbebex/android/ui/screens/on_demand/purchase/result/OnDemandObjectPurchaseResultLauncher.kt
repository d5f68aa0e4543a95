/*
 * Carries the ids that the result screen needs through a Bundle as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order: objectId, providerId, then the
 * optional promotion view id.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.result

import android.os.Parcel
import android.os.Parcelable

class OnDemandObjectPurchaseResultLauncher(
    val objectId: Long,
    val providerId: Long,
    val sponsoredPromotionViewId: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(objectId)
        parcel.writeLong(providerId)
        // A nullable Long is written as an int flag, followed by the value only when it is
        // present. For example, 42 writes 1 and then 42, while null writes just 0.
        if (sponsoredPromotionViewId != null) {
            parcel.writeInt(1)
            parcel.writeLong(sponsoredPromotionViewId)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnDemandObjectPurchaseResultLauncher> {

        override fun createFromParcel(parcel: Parcel): OnDemandObjectPurchaseResultLauncher {
            return OnDemandObjectPurchaseResultLauncher(
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<OnDemandObjectPurchaseResultLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
