/*
 * Adapter rows report one of these view-type constants through their type property.
 */
package com.talbebex.android.ui.screens.courses.booking.list.legacy

interface CourseBookingListAdapterItem {

    val typeCourseBookingListAdapter: Int

    companion object {
        const val HEADER = 0
        const val ITEM = 1
        const val NO_ITEMS = 2
    }
}
