/*
 * Binds purchase list items to view holders. Each item reports its type through
 * typeOnDemandObjectPurchaseListAdapter, getItemViewType returns that value, and
 * onCreateCoreViewHolder builds a holder for it. Every holder receives the click callback.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.list

import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel

class OnDemandObjectPurchaseListAdapter(
    val onOnDemandObjectPurchaseClicked: (OnDemandObjectPurchaseDataModel) -> Unit,
    binding: () -> CompositeDisposable
) : CoreAdapter<OnDemandObjectPurchaseListAdapterItem>(binding) {

    /**
     * Only OnDemandObjectPurchaseListAdapterItem.ITEM (0) has a holder. Any other type returned by
     * an item throws a RuntimeException.
     */
    override fun onCreateCoreViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<OnDemandObjectPurchaseListAdapterItem> {
        return when (viewType) {
            OnDemandObjectPurchaseListAdapterItem.ITEM -> OnDemandObjectPurchaseListItemViewHolder(
                parent,
                onOnDemandObjectPurchaseClicked
            )
            else -> throw RuntimeException("ViewType $viewType is not supported yet")
        }
    }

    /**
     * Reads the type from the item at the given position, so every item in the list must report a
     * supported type.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].typeOnDemandObjectPurchaseListAdapter
}
