/*
 * Parcelable that carries only a provider id, written to and read from the parcel as a single
 * long.
 */
package com.talbebex.android.ui.screens.on_demand.list

import android.os.Parcel
import android.os.Parcelable

class ProviderOnDemandObjectsLauncher(val providerId: Long) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(providerId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderOnDemandObjectsLauncher> = Creator()
    }
    class Creator : Parcelable.Creator<ProviderOnDemandObjectsLauncher> {
        override fun createFromParcel(`in`: Parcel) = ProviderOnDemandObjectsLauncher(`in`.readLong())

        override fun newArray(size: Int) = arrayOfNulls<ProviderOnDemandObjectsLauncher>(size)
    }
}
