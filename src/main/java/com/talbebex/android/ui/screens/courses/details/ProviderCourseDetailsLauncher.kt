/*
 * Parcelable holding a provider id and a course id, generated by @Parcelize.
 */
package com.talbebex.android.ui.screens.courses.details

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ProviderCourseDetailsLauncher(
    val providerId: Long,
    val courseId: Long
) : Parcelable
