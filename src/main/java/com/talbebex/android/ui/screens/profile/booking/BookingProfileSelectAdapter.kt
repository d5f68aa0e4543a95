/*
 * Drives a RecyclerView list for picking a booking profile. setItems wraps the caller's profile
 * rows between a fixed header, a sub-header and a trailing add-profile row, then submits the list.
 * getItemViewType reads each row's type code, and onCreateDataBindingViewHolder maps that code to
 * a holder, with the header reusing the one View passed in. The sub-header and add rows bind the
 * shared BookingProfileSelectViewModel, while profile rows bind their own item and check it
 * against that shared model for the current user.
 */
package com.talbebex.android.ui.screens.profile.booking

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import com.talbebex.android.R
import com.talbebex.android.base.android.DataBindingListAdapter
import com.talbebex.android.base.ext.underline
import com.talbebex.android.databinding.BookingProfileAddItemBinding
import com.talbebex.android.databinding.BookingProfileHeaderItemBinding
import com.talbebex.android.databinding.BookingProfileSelectItemBinding
import com.talbebex.android.ui.screens._base.HeaderAdapterItem

/**
 * The header View is handed to every HEADER holder, and a View can have only one parent, so the
 * list relies on setItems adding a single header row.
 */
class BookingProfileSelectAdapter(
    val header: View,
    val bookingProfileSelectViewModel: BookingProfileSelectViewModel,
    lifecycleOwner: LifecycleOwner
) : DataBindingListAdapter<BookingProfileSelectAdapterItem>(lifecycleOwner, DiffCallback()) {

    override fun onCreateDataBindingViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingListAdapter.ViewHolder<BookingProfileSelectAdapterItem> {
        // Each holder is typed on its own row class, so the result is cast unchecked and bind
        // receives whatever row carried the matching type code.
        return when (viewType) {
            BookingProfileSelectAdapterItem.HEADER -> {
                DataBindingListAdapter.ViewHolder<BookingProfileSelectAdapterItem>(header)
            }
            BookingProfileSelectAdapterItem.SUB_HEADER -> {
                SubHeaderViewHolder(parent, bookingProfileSelectViewModel)
            }
            BookingProfileSelectAdapterItem.ITEM -> {
                ItemViewHolder(parent, bookingProfileSelectViewModel)
            }
            BookingProfileSelectAdapterItem.ADD_ITEM -> {
                AddItemViewHolder(parent, bookingProfileSelectViewModel)
            }
            else -> {
                // Codes outside 0..3 throw, so a new row type needs a branch here as well as a
                // constant.
                throw RuntimeException("ViewType $viewType is not supported yet")
            }
        } as DataBindingListAdapter.ViewHolder<BookingProfileSelectAdapterItem>
    }

    override fun getItemViewType(position: Int): Int {
        // Each row reports its own code: a SubHeaderAdapterItem yields 1, which maps to
        // SubHeaderViewHolder.
        return getItem(position).typeBookingProfileSelectAdapterItem
    }

    class DiffCallback : DiffUtil.ItemCallback<BookingProfileSelectAdapterItem>() {
        override fun areItemsTheSame(oldItem: BookingProfileSelectAdapterItem, newItem: BookingProfileSelectAdapterItem): Boolean {
            // Two BookingProfileViewModel rows are compared by equals; any other row matches only
            // a row of the same type.
            return when (oldItem) {
                is BookingProfileViewModel -> newItem is BookingProfileViewModel && oldItem == newItem
                else -> oldItem.typeBookingProfileSelectAdapterItem == newItem.typeBookingProfileSelectAdapterItem
            }
        }

        /**
         * Fixed rows are always reported unchanged, so a diff never rebinds them; profile rows
         * rebind only when equals differs.
         */
        override fun areContentsTheSame(oldItem: BookingProfileSelectAdapterItem, newItem: BookingProfileSelectAdapterItem): Boolean {
            return when (oldItem) {
                is BookingProfileViewModel -> if (newItem is BookingProfileViewModel) oldItem == newItem else true
                else -> true
            }
        }
    }

    /**
     * The list is rebuilt on every call. Two profiles give five rows (header, sub-header, profile,
     * profile, add row), and an empty list still gives three. The new fixed-row instances still
     * match the old ones because DiffCallback compares only their type codes.
     */
    override fun setItems(items: List<BookingProfileSelectAdapterItem>) {
        val allItems = mutableListOf<BookingProfileSelectAdapterItem>()
        allItems.add(HeaderAdapterItem())
        allItems.add(SubHeaderAdapterItem())
        allItems.addAll(items)
        allItems.add(AddItemAdapterItem())
        submitList(allItems)
    }

    override fun equals(other: Any?): Boolean = super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    /**
     * Created for ITEM codes, so rows with that code must be BookingProfileViewModel.
     */
    inner class ItemViewHolder(
        val parent: ViewGroup,
        val bookingProfileSelectViewModel: BookingProfileSelectViewModel
    ) : DataBindingListAdapter.ViewHolder<BookingProfileViewModel>(R.layout.booking_profile_select_item, parent) {

        // Looked up once per holder on first use and reused across rebinds.
        val vProfileAvatar: ImageView by lazy { itemView.findViewById<ImageView>(R.id.profile_avatar) }

        override fun bind(viewModel: BookingProfileViewModel, position: Int) {
            val userProfile = viewModel.userProfileDataModel
            // bind profile
            (binding as? BookingProfileSelectItemBinding)?.apply {
                // The signed-in user's own profile shows a fixed label instead of their name.
                profileName.text = if (userProfile.id == bookingProfileSelectViewModel.currentUserId) {
                    profileName.context.getString(R.string.booking_for_yourself)
                } else {
                    userProfile.fullName
                }
                this.viewModel = viewModel
                // Applies the binding immediately so the row's views show this profile before it
                // is drawn.
                executePendingBindings()
            }

            // load avatar
            userProfile.image
                .prepare()
                .into(vProfileAvatar)
        }

    }

    /**
     * Carries no data. Equality is identity, so only the type comparison in DiffCallback matches
     * it across lists.
     */
    inner class SubHeaderAdapterItem : BookingProfileSelectAdapterItem {
        override val typeBookingProfileSelectAdapterItem: Int
            get() = BookingProfileSelectAdapterItem.SUB_HEADER

        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    inner class SubHeaderViewHolder(
        val parent: ViewGroup,
        val bookingProfileSelectViewModel: BookingProfileSelectViewModel
    ) : DataBindingListAdapter.ViewHolder<SubHeaderAdapterItem>(R.layout.booking_profile_header_item, parent) {
        /**
         * The row item is ignored; the layout binds to the screen's view model.
         */
        override fun bind(viewModel: SubHeaderAdapterItem, position: Int) {
            (binding as? BookingProfileHeaderItemBinding)?.apply {
                this.viewModel = bookingProfileSelectViewModel
            }
        }
    }

    /**
     * Trailing row whose layout binds the screen's view model.
     */
    inner class AddItemAdapterItem : BookingProfileSelectAdapterItem {
        override val typeBookingProfileSelectAdapterItem: Int
            get() = BookingProfileSelectAdapterItem.ADD_ITEM

        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    inner class AddItemViewHolder(
        val parent: ViewGroup,
        val bookingProfileSelectViewModel: BookingProfileSelectViewModel
    ) : DataBindingListAdapter.ViewHolder<AddItemAdapterItem>(R.layout.booking_profile_add_item, parent) {

        override fun bind(viewModel: AddItemAdapterItem, position: Int) {
            (binding as? BookingProfileAddItemBinding)?.apply {
                this.viewModel = bookingProfileSelectViewModel
                // Reapplied on every bind, so recycled views keep the underline.
                textAddNewProfile.underline()
            }
        }

    }

}
