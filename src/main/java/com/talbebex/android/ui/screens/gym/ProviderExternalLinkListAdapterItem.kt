/*
 * Defines the view-type contract for external link rows; ITEM is the only type.
 */
package com.talbebex.android.ui.screens.gym

interface ProviderExternalLinkListAdapterItem {
    val typeProviderExternalLinkListAdapterItem: Int

    companion object {
        const val ITEM = 0
    }
}
