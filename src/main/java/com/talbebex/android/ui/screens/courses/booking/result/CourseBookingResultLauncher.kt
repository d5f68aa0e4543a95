/*
 * Parcelable launch arguments for the result screen; the promotion id is optional and defaults to
 * null.
 */
package com.talbebex.android.ui.screens.courses.booking.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CourseBookingResultLauncher(
    val providerId: Long,
    val courseId: Long,
    val sponsoredPromotionViewId: Long? = null
) : Parcelable
