/*
 * Parcelable launch argument carrying only a provider id.
 */
package com.talbebex.android.ui.screens.courses.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ProviderCoursesLauncher(val providerId: Long) : Parcelable
