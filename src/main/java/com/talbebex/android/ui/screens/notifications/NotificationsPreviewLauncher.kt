/*
 * A field-less Parcelable launcher for the notifications screen. It writes a single marker int,
 * and its Creator rebuilds an instance only when that int is non-zero.
 */
package com.talbebex.android.ui.screens.notifications

import android.os.Parcel
import android.os.Parcelable

class NotificationsPreviewLauncher : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationsPreviewLauncher> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This marker is always 1, so createFromParcel returns an instance for anything written
        // here.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<NotificationsPreviewLauncher> {
        override fun createFromParcel(source: Parcel): NotificationsPreviewLauncher? {
            return if (source.readInt() != 0) {
                NotificationsPreviewLauncher()
            } else {
                // A zero marker yields null instead of a launcher.
                null
            }
        }

        override fun newArray(size: Int): Array<NotificationsPreviewLauncher?> {
            return arrayOfNulls(size)
        }

    }

}
