/*
 * Parcelable carrier of a provider id, a package type and a package id, written and read back in
 * the order long, string, long.
 */
package com.talbebex.android.ui.screens.on_demand.list

import android.os.Parcel
import android.os.Parcelable

class PackageOnDemandObjectsLauncher(val providerId: Long, val packageType: String, val packageId: Long) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(providerId)
        parcel.writeString(packageType)
        parcel.writeLong(packageId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageOnDemandObjectsLauncher> = Creator()
    }
    class Creator : Parcelable.Creator<PackageOnDemandObjectsLauncher> {
        /**
         * This reads in the same order that writeToParcel wrote; the !! throws if the string comes
         * back null.
         */
        override fun createFromParcel(`in`: Parcel) = PackageOnDemandObjectsLauncher(`in`.readLong(), `in`.readString()!!, `in`.readLong())

        override fun newArray(size: Int) = arrayOfNulls<PackageOnDemandObjectsLauncher>(size)
    }
}
