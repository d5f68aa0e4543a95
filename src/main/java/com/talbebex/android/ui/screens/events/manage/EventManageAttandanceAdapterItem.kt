/*
 * Each attendance-list item reports one of these codes, and the adapter uses it as the view type.
 */
package com.talbebex.android.ui.screens.events.manage

interface EventManageAttandanceAdapterItem {
    val typeEventManageAttandanceAdapterItem: Int

    companion object {
        const val HEADER = 1
        const val ITEM = 2
        const val TITLE = 3
    }
}
