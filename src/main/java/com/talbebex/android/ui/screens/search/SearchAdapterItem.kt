/*
 * Type codes the search list uses to pick a view holder for each item.
 */
package com.talbebex.android.ui.screens.search

interface SearchAdapterItem {
    companion object {
        const val HEADER = 1
        const val FOOTER = 2
        const val USER = 3
        const val EVENT = 4
        const val GYM = 5
    }

    val typeSearchAdapterItem: Int
}
