package com.talbebex.android.ui.screens.share

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only constructor properties, so new fields belong in the constructor.
 */
@Parcelize
data class ShareProviderPreviewLauncher(
    val id: Long,
    val name: String,
    val hasPostPermission: Boolean,
    val logo: String,
    val pictureId: String
) : Parcelable {

    // Falls back to the picture when no logo is set
    fun getImageId(): String = if (logo.isEmpty()) pictureId else logo
}
