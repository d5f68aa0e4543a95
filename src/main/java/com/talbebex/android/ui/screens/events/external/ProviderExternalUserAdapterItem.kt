/*
 * Lets the adapter tell header rows from user rows by an int view type.
 */
package com.talbebex.android.ui.screens.events.external

interface ProviderExternalUserAdapterItem {
    val typeExternalProviderUserAdapter: Int
    companion object {
        const val HEADER = 1
        const val ITEM = 2
    }
}
