/*
 * Carries the optional preselected country code between the activity, the fragment and the
 * presenter. As a Parcelable, its single nullable string is written and read back in the same
 * position, so a null code stays null.
 */
package com.talbebex.android.ui.screens.country.select

import android.os.Parcel
import android.os.Parcelable

class CountrySelectLauncher(val countryCode: String? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CountrySelectLauncher> {

        override fun createFromParcel(parcel: Parcel): CountrySelectLauncher {
            return CountrySelectLauncher(parcel.readString())
        }

        override fun newArray(size: Int): Array<CountrySelectLauncher?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
    }

}
