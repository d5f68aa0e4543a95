/*
 * Lets a list item report which holder type the adapter should create for it.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.list

interface OnDemandObjectPurchaseListAdapterItem {
    companion object {
        /**
         * The only view type the adapter handles.
         */
        const val ITEM = 0
    }

    val typeOnDemandObjectPurchaseListAdapter: Int
}
