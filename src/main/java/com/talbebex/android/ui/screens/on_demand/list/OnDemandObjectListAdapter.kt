/*
 * Feeds the on-demand object list and shows a placeholder row when there is nothing to list.
 * setItems substitutes a NoItemsAdapterItem for an empty list, getItemViewType reads each item's
 * own type, and onCreateCoreViewHolder maps that type to a holder.
 */
package com.talbebex.android.ui.screens.on_demand.list

import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel

class OnDemandObjectListAdapter(
        val onOnDemandObjectClicked: (OnDemandObjectDataModel) -> Unit,
        binding: () -> CompositeDisposable
) : CoreAdapter<OnDemandObjectListAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<OnDemandObjectListAdapterItem> {
        // Any type other than ITEM or NO_ITEMS throws, so a new item type needs its own branch
        // here.
        return when (viewType) {
            OnDemandObjectListAdapterItem.ITEM -> OnDemandObjectListItemViewHolder(parent, onOnDemandObjectClicked)
            OnDemandObjectListAdapterItem.NO_ITEMS -> NoItemsViewHolder(parent)
            else -> throw RuntimeException("ViewType $viewType is not supported yet")
        }
    }

    /**
     * Example: an empty list becomes one NoItemsAdapterItem, whose NO_ITEMS type yields a
     * NoItemsViewHolder; a non-empty list is passed on unchanged.
     */
    override fun setItems(items: List<OnDemandObjectListAdapterItem>) {
        val newItems = mutableListOf<OnDemandObjectListAdapterItem>()
        if (items.isNotEmpty()) {
            newItems.addAll(items)
        } else {
            newItems.add(NoItemsAdapterItem())
        }
        super.setItems(newItems)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeOnDemandObjectListAdapter
    }

}
