/*
 * Carries a single list position as a Parcelable. The position is written as one int, and
 * createFromParcel reads that int back.
 */
package com.talbebex.android.ui.screens.participation.new_booking_flow.consentform

import android.os.Parcel
import android.os.Parcelable

class ConsentFormLauncher(val position: Int) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(position)
  }

  /**
   * Returns 0 because only an int is written.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ConsentFormLauncher> {
    override fun createFromParcel(parcel: Parcel): ConsentFormLauncher {
      return ConsentFormLauncher(parcel.readInt())
    }

    override fun newArray(size: Int): Array<ConsentFormLauncher?> {
      return arrayOfNulls(size)
    }
  }
}
