/*
 * Flattens pairs of a user profile and that user's customer records into a single list of header
 * rows and record rows, and binds each row to its own layout. setGroupedItems builds the flat
 * list, getItemViewType reads each row's type constant, and onCreateDataBindingViewHolder picks
 * the matching holder. Record rows pass taps to the list view model's select and observe the
 * record's provider profile through the binding's lifecycle owner.
 */
package com.talbebex.android.ui.screens.main.my_profile.participation.list

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.talbebex.android.R
import com.talbebex.android.base.android.DataBindingAdapter
import com.talbebex.android.databinding.ProviderItemBinding
import com.talbebex.android.databinding.UserProfileHeaderItemBinding
import com.talbebex.android.domain.data_models.CustomerRecordDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel

class UserParticipationInformationListAdapter(
    val listViewModel: UserParticipationInformationListViewModel,
    lifecycleOwner: LifecycleOwner
) :
    DataBindingAdapter<UserParticipationInformationListAdapterItem>(lifecycleOwner) {
    
    /**
     * Any view type other than HEADER or ITEM throws, so every row added to the list must report
     * one of these two constants.
     */
    override fun onCreateDataBindingViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<UserParticipationInformationListAdapterItem> =
        when (viewType) {
            UserParticipationInformationListAdapterItem.HEADER -> HeaderViewHolder(parent)
            UserParticipationInformationListAdapterItem.ITEM -> ItemViewHolder(parent, listViewModel)
            else -> throw RuntimeException("ViewType $viewType is not supported yet")
        } as ViewHolder<UserParticipationInformationListAdapterItem>
    
    override fun getItemViewType(position: Int): Int =
        items[position].typeUserParticipationInformationListAdapterItem
    
    /**
     * Users without records get no header. Example: [(A, [r1, r2]), (B, []), (C, [r3])] becomes
     * [Header A, r1, r2, Header C, r3], which is five rows.
     */
    fun setGroupedItems(items: List<Pair<UserProfileDataModel, List<CustomerRecordDataModel>>>) {
        val groupedItems = mutableListOf<UserParticipationInformationListAdapterItem>()
        items.forEach {
            val (userProfile, customerRecords) = it
            if (customerRecords.isNotEmpty()) {
                groupedItems += HeaderItem(userProfile)
                // Records are added as rows themselves, which compiles only because
                // CustomerRecordDataModel is a UserParticipationInformationListAdapterItem.
                groupedItems += customerRecords
            }
        }
        setItems(groupedItems)
    }
    
    inner class HeaderItem(
        val userProfileDataModel: UserProfileDataModel
    ) : UserParticipationInformationListAdapterItem {
        override val typeUserParticipationInformationListAdapterItem: Int =
            UserParticipationInformationListAdapterItem.HEADER
    }
    
    inner class ItemViewHolder(
        parent: ViewGroup,
        val listViewModel: UserParticipationInformationListViewModel
    ) :
        DataBindingAdapter.ViewHolder<CustomerRecordDataModel>(R.layout.provider_item, parent) {
        
        override fun bind(viewModel: CustomerRecordDataModel, position: Int, totalSize: Int) {
            binding?.let {
                if (it is ProviderItemBinding) {
                    it.providerCard.setOnClickListener {
                        listViewModel.select(viewModel)
                    }
                    // lifecycleOwner!! throws if the binding has no lifecycle owner. Each update
                    // sets the model, reloads the avatar and runs the pending bindings at once.
                    observeRow(viewModel.providerProfileDataModel, it.lifecycleOwner!!, Observer { model ->
                        it.viewModel = model
                        model.defaultImage.prepare().into(it.providerAvatar)
                        it.executePendingBindings()
                    })
                }
            }
        }
        
    }
    
    inner class HeaderViewHolder(parent: ViewGroup) :
        DataBindingAdapter.ViewHolder<HeaderItem>(R.layout.user_profile_header_item, parent) {
        
        override fun bind(viewModel: HeaderItem, position: Int, totalSize: Int) {
            binding?.let {
                if (it is UserProfileHeaderItemBinding) {
                    it.viewModel = viewModel.userProfileDataModel
                }
            }
        }
    }
}
