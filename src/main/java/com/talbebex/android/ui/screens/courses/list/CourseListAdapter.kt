/*
 * Builds rows for the course list and gives each ITEM row a holder that forwards clicks on a
 * course to onCourseClicked.
 */
package com.talbebex.android.ui.screens.courses.list

import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.CourseDataModel

class CourseListAdapter(
    val onCourseClicked: (CourseDataModel) -> Unit,
    binding: () -> CompositeDisposable?
) : CoreAdapter<CourseListAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<CourseListAdapterItem> {
        return when (viewType) {
            // ITEM is the only handled type. Any other value reported by an item throws here when
            // RecyclerView asks for a holder.
            CourseListAdapterItem.ITEM -> CourseListItemViewHolder(
                parent,
                onCourseClicked
            )
            else -> throw RuntimeException("ViewType $viewType is not supported yet")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the item itself, so every entry must report ITEM (0).
        return items[position].typeCourseListAdapter
    }
}
