/*
 * Turns a list of booking items into RecyclerView rows through DataBindingAdapter, picking a
 * holder from each item's typeCourseBookingListAdapter value. setItems swaps an empty list for a
 * single NoItems placeholder, so the list never has zero rows. Booking rows pass clicks to the
 * view model's selectCourseBooking and redraw from the course LiveData. The placeholder row binds
 * the same view model into its layout.
 */
package com.talbebex.android.ui.screens.courses.booking.list

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.talbebex.android.R
import com.talbebex.android.base.android.DataBindingAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.base.rx.CompositeDisposableImpl
import com.talbebex.android.databinding.CourseBookingListNoItemBinding
import com.talbebex.android.domain.data_models.CourseBookingDataModel
import com.talbebex.android.ui.screens.courses.CourseListItemView
import com.talbebex.android.ui.screens.courses.booking.list.legacy.CourseBookingListAdapterItem

class CourseBookingListAdapter( val courseBookingListViewModel: CourseBookingListViewModel, lifecycleOwner: LifecycleOwner
):
    DataBindingAdapter<CourseBookingListAdapterItem>(lifecycleOwner) {

    // View type 1 is a booking item, 2 the empty-list placeholder
    @Suppress("UNCHECKED_CAST")
    override fun onCreateDataBindingViewHolder(parent: ViewGroup, viewType: Int): DataBindingAdapter.ViewHolder<CourseBookingListAdapterItem> = when(viewType) {
        // The casts are unchecked because each holder is typed to its own item class while the
        // adapter is typed to CourseBookingListAdapterItem; this is only consistent if items
        // reporting a type match the holder made for that type.
        CourseBookingListAdapterItem.ITEM -> ItemViewHolder(parent,
            courseBookingListViewModel
        ) as DataBindingAdapter.ViewHolder<CourseBookingListAdapterItem>
        CourseBookingListAdapterItem.NO_ITEMS -> NoItemsViewHolder(
            parent,
            courseBookingListViewModel
        ) as DataBindingAdapter.ViewHolder<CourseBookingListAdapterItem>
        else -> throw RuntimeException("ViewType $viewType is not supported yet")
    }

    /**
     * This value routes each item to a holder in onCreateDataBindingViewHolder, and any value
     * other than ITEM or NO_ITEMS throws there.
     */
    override fun getItemViewType(position: Int) = items[position].typeCourseBookingListAdapter

    override fun setItems(items: List<CourseBookingListAdapterItem>) {
        val itemsToDisplay = ArrayList<CourseBookingListAdapterItem>()

        // An empty list shows a single placeholder row instead
        if (items.isNotEmpty()) {
            itemsToDisplay.addAll(items)
        } else {
            // For example, an empty input becomes a one-element list holding NoItems, so
            // getItemViewType(0) returns NO_ITEMS.
            itemsToDisplay.add(NoItems())
        }

        super.setItems(itemsToDisplay)
    }

    inner class ItemViewHolder(
        parent: ViewGroup,
        val courseBookingListViewModel: CourseBookingListViewModel
    ) : DataBindingAdapter.ViewHolder<CourseBookingDataModel>(R.layout.course_booking_list_item, parent) {

        /**
         * A holder keeps one container for the whole of its life and reuses it on every bind.
         */
        var compositeDisposable: CompositeDisposable = CompositeDisposableImpl()

        val courseItem: CourseListItemView by lazy {
            itemView.findViewById<CourseListItemView>(R.id.course_list_item)
        }

        override fun bind(viewModel: CourseBookingDataModel, position: Int, totalSize: Int) {

            // Disposing first drops subscriptions from the item this holder showed before, so they
            // cannot keep updating a row that now shows a different item.
            compositeDisposable.dispose()
            courseItem.prepareBinder { compositeDisposable }

            // The listener is replaced on each bind, so a click selects the item bound most
            // recently.
            courseItem.setOnClickListener {
                courseBookingListViewModel.selectCourseBooking(viewModel)
            }

            // Course details come from LiveData observed with the adapter's lifecycleOwner, and
            // each emitted value redraws the course view.
            observeRow(viewModel.courseLiveData, lifecycleOwner, Observer {
                courseItem.showCourse(it)
            })
        }
    }

    /**
     * Holds no data, only the placeholder type.
     */
    inner class NoItems: CourseBookingListAdapterItem {
        override val typeCourseBookingListAdapter: Int = CourseBookingListAdapterItem.NO_ITEMS
    }

    inner class NoItemsViewHolder(
        parent: ViewGroup,
        val courseBookingListViewModel: CourseBookingListViewModel
    ) :
        DataBindingAdapter.ViewHolder<NoItems>(R.layout.course_booking_list_no_item, parent) {
        override fun bind(viewModel: NoItems, position: Int, totalSize: Int) {
            // The view model is set only when the binding exists and is the placeholder layout's
            // generated class; otherwise bind does nothing.
            binding?.let {
                if (it is CourseBookingListNoItemBinding) {
                    it.viewModel = courseBookingListViewModel
                }
            }
        }
    }
}
