/*
 * Row-type codes NetworkAdapter uses to choose a view holder per row.
 */
package com.talbebex.android.ui.screens.network

interface NetworkAdapterItem {

    val networkAdapterItemType: Int

    companion object {
        const val TITLE = 1
        const val GYM_ITEM = 3
        const val FRIEND_ITEM = 4
    }

}
