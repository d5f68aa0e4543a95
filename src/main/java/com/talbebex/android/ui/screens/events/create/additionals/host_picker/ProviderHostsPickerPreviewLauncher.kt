/*
 * Parcelable pair of provider id and user id that carries the picker's launch parameters through
 * the Intent and fragment arguments to the presenter; userId defaults to 0.
 */
package com.talbebex.android.ui.screens.events.create.additionals.host_picker

import android.os.Parcel
import android.os.Parcelable

class ProviderHostsPickerPreviewLauncher(val providerId: Long, val userId: Long = 0) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(providerId)
    parcel.writeLong(userId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ProviderHostsPickerPreviewLauncher> {
    override fun createFromParcel(parcel: Parcel): ProviderHostsPickerPreviewLauncher {
      // Reads in the order writeToParcel writes, providerId then userId.
      return ProviderHostsPickerPreviewLauncher(parcel.readLong(), parcel.readLong())
    }

    override fun newArray(size: Int): Array<ProviderHostsPickerPreviewLauncher?> {
      return arrayOfNulls(size)
    }
  }
}
