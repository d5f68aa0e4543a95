/*
 * Carries a provider id to the packages list as a Parcelable, and PackagesPresenter uses that id
 * to observe and request the provider's packages.
 */
package com.talbebex.android.ui.screens.packages.list

import android.os.Parcel
import android.os.Parcelable

class ProviderPackagesPreviewLauncher(
        val providerId: Long

): Parcelable {

    /**
     * Only providerId is written, so createFromParcel must read back exactly one long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(providerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProviderPackagesPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): ProviderPackagesPreviewLauncher {
            return ProviderPackagesPreviewLauncher(parcel.readLong())
        }

        override fun newArray(size: Int): Array<ProviderPackagesPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }

}
