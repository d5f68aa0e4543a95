/*
 * Binds one CourseDataModel into a list row by handing it to the embedded CourseListItemView after
 * prepareBinder, and wires row taps to the given callback.
 */
package com.talbebex.android.ui.screens.courses.list

import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.ui.screens.courses.CourseListItemView

class CourseListItemViewHolder(
    val viewGroup: ViewGroup,
    val onCourseClicked: (CourseDataModel) -> Unit
) : CoreAdapter.ViewHolder<CourseDataModel>(R.layout.course_list_item, viewGroup) {

    val courseItem: CourseListItemView by lazy { itemView.findViewById<CourseListItemView>(R.id.course_list_item) }

    override fun show(data: CourseDataModel, position: Int, totalSize: Int) {
        super.show(data, position, totalSize)
        // The listener is set again on every bind, so a recycled row reports the course it shows
        // now rather than an earlier one.
        itemView.setOnClickListener { onCourseClicked.invoke(data) }
        courseItem.apply {
            prepareBinder(this)
            showCourse(data)
        }
    }
}
