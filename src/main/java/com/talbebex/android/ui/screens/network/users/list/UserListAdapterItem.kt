package com.talbebex.android.ui.screens.network.users.list

/**
 * Values of userListAdapterItemType are used directly as adapter view types.
 */
interface UserListAdapterItem {
    companion object {
        const val ITEM = 1
        const val NO_ITEMS = 2
    }

    val userListAdapterItemType: Int
}
