/*
 * Carries the provider id, package id and package type to the purchase result screen in a Bundle.
 * writeToParcel and CREATOR must handle the fields in the same order, providerId, packageId,
 * packageType. Reading them in another order would silently swap the two Long ids.
 */
package com.talbebex.android.ui.screens.packages.purchase.result

import android.os.Parcel
import android.os.Parcelable

class PackagePurchaseResultLauncher(
    val providerId: Long,
    val packageId: Long,
    val packageType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(providerId)
        parcel.writeLong(packageId)
        // packageType is non-null, so the readString()!! in createFromParcel gets back a non-null
        // value.
        parcel.writeString(packageType)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackagePurchaseResultLauncher> {
        override fun createFromParcel(parcel: Parcel): PackagePurchaseResultLauncher {
            return PackagePurchaseResultLauncher(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PackagePurchaseResultLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
