/*
 * Packs a user id, a tab flag and a toolbar title into a Parcel and rebuilds them. Reads must
 * follow the write order: long, then int, then string.
 */
package com.talbebex.android.ui.screens.events.calendar

import android.os.Parcel
import android.os.Parcelable

class UserCalendarEventsPreviewLauncher(
  val userId: Long = 0L,
  val isCalendarInTab: Boolean = false,
  val toolbarTitle: String = "",
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(userId)
    // The Boolean goes into the parcel as an int, 1 or 0. createFromParcel treats any nonzero
    // value as true.
    parcel.writeInt(if (isCalendarInTab) 1 else 0)
    parcel.writeString(toolbarTitle)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<UserCalendarEventsPreviewLauncher> {
    override fun createFromParcel(parcel: Parcel): UserCalendarEventsPreviewLauncher {
      return UserCalendarEventsPreviewLauncher(
        userId = parcel.readLong(),
        isCalendarInTab = parcel.readInt() != 0,
        toolbarTitle = parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<UserCalendarEventsPreviewLauncher?> {
      return arrayOfNulls(size)
    }
  }
}
