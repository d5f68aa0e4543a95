/*
 * Gives each packages list item a view type, TITLE or ITEM.
 */
package com.talbebex.android.ui.screens.packages.list

interface PackagesAdapterItem {

    val typePackagesAdapter: Int

    companion object {

        const val TITLE = 0
        const val ITEM = 1
    }
}
