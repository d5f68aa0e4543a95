/*
 * Placeholder list entry whose only content is the NO_ITEMS view type.
 */
package com.talbebex.android.ui.screens.on_demand.list

class NoItemsAdapterItem() : OnDemandObjectListAdapterItem {

    override val typeOnDemandObjectListAdapter: Int = OnDemandObjectListAdapterItem.NO_ITEMS

}
