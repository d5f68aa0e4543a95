/*
 * Carries the identifiers needed to open a package details preview and packs them into a Parcel so
 * they can pass between Android components. writeToParcel writes the fields in a fixed order and
 * Creator reads them back in that same order, so both must change together.
 */
package com.talbebex.android.ui.screens.packages.details

import android.os.Parcel
import android.os.Parcelable

class PackageDetailsPreviewLauncher(
    val providerId: Long,
    val packageId: Long,
    val packageType: String,
    var purchaseId: Long? = null,
    val futureBookedEventId: Long = 0L
) : Parcelable {
    companion object {
        /**
         * Exposes CREATOR as a plain static field, which Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDetailsPreviewLauncher> = Creator()
    }

    class Creator : Parcelable.Creator<PackageDetailsPreviewLauncher> {
        override fun createFromParcel(source: Parcel): PackageDetailsPreviewLauncher {
            return PackageDetailsPreviewLauncher(
                source.readLong(), // providerId
                source.readLong(), // packageId
                source.readString()!!, // packageType
                if (source.readInt() != 0) source.readLong() else null, // purchaseId
                source.readLong() // futureBookedEventId
            )
        }
        override fun newArray(size: Int): Array<PackageDetailsPreviewLauncher?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(providerId)
        dest.writeLong(packageId)
        dest.writeString(packageType)
        // The mutable property is copied to a local so the null check can smart-cast.
        val purchaseId = this.purchaseId
        // A 1/0 marker tells the reader whether a long follows; a null purchaseId writes only the
        // 0.
        dest.writeInt(if (purchaseId != null) 1 else 0)
        purchaseId?.let { dest.writeLong(it) }
        dest.writeLong(futureBookedEventId)
    }
}
