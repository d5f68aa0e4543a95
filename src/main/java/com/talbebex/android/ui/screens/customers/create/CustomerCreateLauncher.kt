/*
 * Carries a provider id into the customer-creation screen through Intent extras and fragment
 * arguments. It is flattened to one long, and CREATOR reads that long back.
 */
package com.talbebex.android.ui.screens.customers.create

import android.os.Parcel
import android.os.Parcelable

class CustomerCreateLauncher(val providerId: Long) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CustomerCreateLauncher> {
        override fun createFromParcel(parcel: Parcel): CustomerCreateLauncher {
            return CustomerCreateLauncher(parcel.readLong())
        }

        override fun newArray(size: Int): Array<CustomerCreateLauncher?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must stay in step with the single readLong in createFromParcel.
        parcel.writeLong(providerId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
