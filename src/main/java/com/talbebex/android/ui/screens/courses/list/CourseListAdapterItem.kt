/*
 * Tags course-list entries with a view type; ITEM is the only type defined.
 */
package com.talbebex.android.ui.screens.courses.list

interface CourseListAdapterItem {
    val typeCourseListAdapter: Int

    companion object {
        const val ITEM = 0
    }
}
