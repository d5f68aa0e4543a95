/*
 * Shows one fixed header row followed by customer records in a data-binding list. setItems puts a
 * HeaderItem in front of the given records, and getItemViewType reads each item's type code.
 * onCreateDataBindingViewHolder then maps the HEADER and ITEM codes to their holders. A record row
 * passes a tap to the list view model's select. It also observes that record's profile data to
 * rebind itself and load the avatar whenever the data changes.
 */
package com.talbebex.android.ui.screens.participation.list.provider

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.talbebex.android.R
import com.talbebex.android.base.android.DataBindingAdapter
import com.talbebex.android.databinding.SubProfileItemBinding
import com.talbebex.android.databinding.TextBodyItemBinding
import com.talbebex.android.domain.data_models.CustomerRecordDataModel

class ProviderParticipationInformationListAdapter(
    val listViewModel: ProviderParticipationInformationListViewModel,
    lifecycleOwner: LifecycleOwner
)
    : DataBindingAdapter<ProviderParticipationInformationListAdapterItem>(lifecycleOwner) {

    override fun onCreateDataBindingViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ProviderParticipationInformationListAdapterItem> {
        return when(viewType) {
            // The casts are needed because each holder is typed to its own item type. Any view
            // type other than HEADER or ITEM throws.
            ProviderParticipationInformationListAdapterItem.HEADER -> HeaderViewHolder(parent) as ViewHolder<ProviderParticipationInformationListAdapterItem>
            ProviderParticipationInformationListAdapterItem.ITEM -> ItemViewHolder(parent, listViewModel) as ViewHolder<ProviderParticipationInformationListAdapterItem>
            else -> throw RuntimeException("ViewType $viewType is not supported yet")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the item itself, so records must report ITEM for their row to be
        // created.
        return items[position].typeProviderParticipationInformationListAdapterItem
    }

    override fun setItems(items: List<ProviderParticipationInformationListAdapterItem>) {
        // The header always comes first, followed by the given items
        val newItems = mutableListOf<ProviderParticipationInformationListAdapterItem>()
        // The header takes position 0, so adapter position n shows record n-1. An empty record
        // list still shows the header alone.
        newItems.add(HeaderItem())
        newItems.addAll(items)

        super.setItems(newItems)
    }

    inner class HeaderItem : ProviderParticipationInformationListAdapterItem {
        override val typeProviderParticipationInformationListAdapterItem: Int = ProviderParticipationInformationListAdapterItem.HEADER
    }

    inner class HeaderViewHolder(val parent: ViewGroup) : ViewHolder<HeaderItem>(R.layout.text_body_item, parent) {
        override fun bind(viewModel: HeaderItem, position: Int, totalSize: Int) {
            (binding as? TextBodyItemBinding)?.let {
                // The header shows only a fixed string resource. HeaderItem carries no data to
                // bind.
                it.text.text = parent.context.getString(R.string.participation_information_for_profiles)
            }
        }
    }

    inner class ItemViewHolder(parent: ViewGroup, val listViewModel: ProviderParticipationInformationListViewModel)
        : ViewHolder<CustomerRecordDataModel>(R.layout.sub_profile_item, parent) {

        override fun bind(viewModel: CustomerRecordDataModel, position: Int, totalSize: Int) {
            (binding as? SubProfileItemBinding)?.let {
                // Each bind replaces the listener, so a recycled row selects the record it is
                // showing now, not an earlier one.
                it.userCard.setOnClickListener {
                    listViewModel.select(viewModel)
                }

                // The !! throws if the binding has no lifecycle owner. The observer rebinds the
                // row's view model on each emission.
                observeRow(viewModel.userProfileDataModel, it.lifecycleOwner!!, Observer { subProfileData ->
                    it.viewModel = subProfileData

                    // The avatar is loaded again every time the profile data emits, not only on
                    // the first bind.
                    subProfileData.image.prepare()
                        .into(it.userAvatar)
                })
            }
        }
    }
}
