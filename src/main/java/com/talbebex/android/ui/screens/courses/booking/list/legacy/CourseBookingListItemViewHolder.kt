/*
 * Binds one CourseBookingDataModel into the course_list_item row: a tap on the row reports that
 * booking through the supplied callback, and each present value of the booking's optional course
 * stream is shown in the CourseListItemView.
 */
package com.talbebex.android.ui.screens.courses.booking.list.legacy

import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.domain.data_models.CourseBookingDataModel
import com.talbebex.android.ui.screens.courses.CourseListItemView

class CourseBookingListItemViewHolder(val viewGroup: ViewGroup,
                                      val onCourseBookingClicked: (CourseBookingDataModel) -> Unit) :
    CoreAdapter.ViewHolder<CourseBookingDataModel>(R.layout.course_list_item, viewGroup) {

    val courseItem by lazy { itemView.findViewById<CourseListItemView>(R.id.course_list_item) }

    override fun show(data: CourseBookingDataModel, position: Int, totalSize: Int) {
        super.show(data, position, totalSize)
        // The listener is replaced on every show, so a recycled holder always reports the booking
        // it currently displays, not an earlier one.
        itemView.setOnClickListener { onCourseBookingClicked(data) }
        prepareBinder(courseItem)
        // filterOutOptional drops empty values, so the row only redraws when a course is actually
        // present.
        data.course.filterOutOptional().doOnNext { courseItem.showCourse(it) }.bindSubscribe(bindName = "course")
    }
}
