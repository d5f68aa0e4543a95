/*
 * Shows course bookings in a list whose first row is always a header view passed in by the caller.
 * setItems puts a HeaderAdapterItem in front of whatever list it receives. getItemViewType reads
 * each row's type constant, and onCreateCoreViewHolder uses it to choose between the shared header
 * holder and a booking holder wired to the click callback.
 */
package com.talbebex.android.ui.screens.courses.booking.list.legacy

import android.view.View
import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.CourseBookingDataModel
import com.talbebex.android.ui.screens._base.HeaderAdapterItem
import com.talbebex.android.ui.screens.courses.booking.list.legacy.CourseBookingListAdapterItem.Companion.HEADER
import com.talbebex.android.ui.screens.courses.booking.list.legacy.CourseBookingListAdapterItem.Companion.ITEM

class CourseBookingListAdapter(
        val header: View,
        val onCourseBookingClicked: ((CourseBookingDataModel) -> Unit),
        binding: () -> CompositeDisposable
) : CoreAdapter<CourseBookingListAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(parent: ViewGroup,
                                        viewType: Int): ViewHolder<CourseBookingListAdapterItem> {
        return when (viewType) {
            HEADER -> {
                // The same header view instance is wrapped for every header holder.
                ViewHolder(header)
            }
            ITEM -> {
                CourseBookingListItemViewHolder(parent, onCourseBookingClicked)
            }
            else -> {
                // Any other view type, NO_ITEMS included, ends in this exception.
                throw RuntimeException("ViewType $viewType is not supported yet")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeCourseBookingListAdapter
    }

    override fun setItems(items: List<CourseBookingListAdapterItem>) {
        super.setItems(ArrayList<CourseBookingListAdapterItem>().apply {
            // Position 0 is therefore the header, so the booking at index n sits at position n+1.
            add(HeaderAdapterItem())
            addAll(items)
        })
    }
}
