/*
 * Carries a toolbar title and a provider id across a Parcel. The title is written first as a
 * string and the id second as a long, and createFromParcel reads them back in that same order.
 */
package com.talbebex.android.ui.screens.events.calendar

import android.os.Parcel
import android.os.Parcelable

class ProviderCalendarEventsPreviewLauncher(
  val toolbarTitle: String = "",
  val providerId: Long = 0L,
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(toolbarTitle)
    parcel.writeLong(providerId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ProviderCalendarEventsPreviewLauncher> {
    override fun createFromParcel(parcel: Parcel): ProviderCalendarEventsPreviewLauncher {
      // The title property is a non-null String, so the string read back is asserted non-null.
      return ProviderCalendarEventsPreviewLauncher(
        toolbarTitle = parcel.readString()!!,
        providerId = parcel.readLong(),
      )
    }

    override fun newArray(size: Int): Array<ProviderCalendarEventsPreviewLauncher?> {
      return arrayOfNulls(size)
    }
  }
}
