/*
 * Parcelable data handed to the share screen describing an event, its provider and picture;
 * getImageId simply returns pictureId.
 */
package com.talbebex.android.ui.screens.share

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareEventPreviewLauncher(
    val eventId: Long,
    val providerId: Long,
    val providerName: String,
    val eventName: String,
    val eventDateTimeMillis: Long,
    val hasProviderPostPermission: Boolean,
    val pictureId: String
) : Parcelable {

    fun getImageId(): String = pictureId
}
