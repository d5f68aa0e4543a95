/*
 * Gives each provider profile list entry a view-type code for the adapter.
 */
package com.talbebex.android.ui.screens.gym

interface ProviderProfileAdapterItem {

    companion object {
        const val HEADER = 1
    }

    val gymProfileAdapterType: Int
}
