/*
 * Renders course booking rows: each view holder observes the booking's user profile LiveData under
 * the adapter's lifecycle owner and fills the row's avatar and name from it.
 */
package com.talbebex.android.ui.screens.courses.details.booking

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.talbebex.android.R
import com.talbebex.android.base.android.DataBindingAdapter
import com.talbebex.android.databinding.CourseDetailsBookingListItemBinding
import com.talbebex.android.domain.data_models.CourseBookingDataModel

class CourseDetailsBookingListAdapter(
    lifecycleOwner: LifecycleOwner,
) : DataBindingAdapter<CourseBookingDataModel>(lifecycleOwner) {


    override fun onCreateDataBindingViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<CourseBookingDataModel> =
        ItemViewHolder(parent)

    inner class ItemViewHolder(
        val parent: ViewGroup,
    ) : ViewHolder<CourseBookingDataModel>(R.layout.course_details_booking_list_item, parent) {

        override fun bind(viewModel: CourseBookingDataModel, position: Int, totalSize: Int) {
            // Rows whose binding is not this layout's binding class are left unbound.
            val itemBinding = binding as? CourseDetailsBookingListItemBinding ?: return

            observeRow(viewModel.userProfileLiveData, lifecycleOwner, Observer { userProfile ->
                userProfile?.let { dataModel ->
                    dataModel.image.prepare().into(itemBinding.userAvatar)
                }
                // Set outside the null check, so a null profile clears the name while the avatar
                // keeps its last image.
                itemBinding.userName.text = userProfile?.fullName
            })
        }
    }
}
