/*
 * Holds the row type codes that each item reports to PackagePurchaseListAdapter.
 */
package com.talbebex.android.ui.screens.packages.purchase.list

interface PackagePurchaseListAdapterItem {
    val typePackagePurchaseListAdapter: Int

    companion object {
        const val TITLE = 0
        const val ITEM = 1
    }
}
