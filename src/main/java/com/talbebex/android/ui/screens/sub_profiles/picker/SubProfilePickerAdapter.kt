/*
 * Feeds the picker's RecyclerView of sub-profiles, turning each list entry into either a
 * selectable profile card or, when the list is empty, a single placeholder row. setItems
 * substitutes the placeholder before handing the list to the base adapter, getItemViewType reads
 * each entry's own type, and onCreateDataBindingViewHolder picks the matching holder. Item rows
 * read the shared view model's selected id to mark their card checked, and send taps back to that
 * view model.
 */
package com.talbebex.android.ui.screens.sub_profiles.picker

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.talbebex.android.R
import com.talbebex.android.base.android.DataBindingAdapter
import com.talbebex.android.databinding.SubProfileItemBinding
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.network.users.list.UserListAdapterItem

class SubProfilePickerAdapter(
    val subProfilePickerViewModel: SubProfilePickerViewModel,
    lifecycleOwner: LifecycleOwner,
) : DataBindingAdapter<UserListAdapterItem>(lifecycleOwner) {
    override fun onCreateDataBindingViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder<UserListAdapterItem> {
        // 1 = sub-profile row, 2 = empty-list placeholder
        val holder = when (viewType) {
            UserListAdapterItem.ITEM -> ItemViewHolder(parent, subProfilePickerViewModel)
            UserListAdapterItem.NO_ITEMS -> NoItemsViewHolder(parent, subProfilePickerViewModel)
            else -> {
                // Any view type other than the two handled above fails here instead of producing a
                // blank row.
                throw RuntimeException("ViewType $viewType is not supported yet")
            }
        }
        // Each holder is typed on its own item kind, so this unchecked cast is what lets both be
        // returned as holders of the shared item type.
        return holder as ViewHolder<UserListAdapterItem>
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].userListAdapterItemType
    }

    override fun setItems(items: List<UserListAdapterItem>) {
        val newItems = arrayListOf<UserListAdapterItem>()
        if (items.isNotEmpty()) {
            newItems.addAll(items)
        } else {
            // Show a placeholder row when there are no sub-profiles
            newItems.add(NoItems())
        }
        super.setItems(newItems)
    }

    inner class ItemViewHolder(
        parent: ViewGroup,
        val subProfilePickerViewModel: SubProfilePickerViewModel,
    ) : ViewHolder<UserProfileDataModel>(R.layout.sub_profile_item, parent) {
        override fun bind(viewModel: UserProfileDataModel, position: Int, totalSize: Int) {
            val b = binding
            if (b !is SubProfileItemBinding) return
            b.viewModel = viewModel
            viewModel.image.prepare().into(b.userAvatar)
            // A card is checked only when its id equals the selected id; cards refresh because the
            // fragment calls notifyDataSetChanged whenever the selection changes.
            b.userCard.isChecked = viewModel.id == subProfilePickerViewModel.selectedSubProfile.value
            b.userCard.setOnClickListener {
                subProfilePickerViewModel.selectSubProfile(viewModel)
            }
        }

    }

    inner class NoItems : UserListAdapterItem {
        override val userListAdapterItemType = UserListAdapterItem.NO_ITEMS
    }

    inner class NoItemsViewHolder(
        parent: ViewGroup,
        val subProfilePickerViewModel: SubProfilePickerViewModel,
    ) : ViewHolder<NoItems>(R.layout.sub_profile_no_item, parent)
}
