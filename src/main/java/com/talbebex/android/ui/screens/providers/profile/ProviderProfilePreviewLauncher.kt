/*
 * Wraps one provider id as a Parcelable, so it can be stored in a Parcel and rebuilt from it as a
 * single long.
 */
package com.talbebex.android.ui.screens.providers.profile

import android.os.Parcel
import android.os.Parcelable

class ProviderProfilePreviewLauncher(
    val providerId: Long
) : Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(providerId)
    }

    class Creator : Parcelable.Creator<ProviderProfilePreviewLauncher> {
        override fun createFromParcel(parcel: Parcel) = ProviderProfilePreviewLauncher(parcel.readLong())
        override fun newArray(size: Int): Array<ProviderProfilePreviewLauncher?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderProfilePreviewLauncher> = Creator()
    }

}
