/*
 * Carries a provider id across Android parcels: writing stores the single long, and the CREATOR
 * reads that long back to rebuild the object.
 */
package com.talbebex.android.ui.screens.gym

import android.os.Parcel
import android.os.Parcelable

class ProviderProfilePreviewLauncher(val providerId: Long) : Parcelable {

    private constructor(parcel: Parcel) : this(parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeLong(providerId)

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProviderProfilePreviewLauncher> {

        override fun createFromParcel(parcel: Parcel) = ProviderProfilePreviewLauncher(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ProviderProfilePreviewLauncher>(size)
    }
}
