/*
 * Parcelable launch arguments carrying a provider id, package type and package id.
 */
package com.talbebex.android.ui.screens.courses.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PackageCoursesLauncher(val providerId: Long, val packageType: String, val packageId: Long) : Parcelable
