/*
 * Lets each row of the on-demand object list report its view type, either ITEM or NO_ITEMS,
 * through typeOnDemandObjectListAdapter.
 */
package com.talbebex.android.ui.screens.on_demand.list

interface OnDemandObjectListAdapterItem {

    companion object {
        const val ITEM = 0
        const val NO_ITEMS = 1
    }

    val typeOnDemandObjectListAdapter: Int
}
