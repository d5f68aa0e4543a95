/*
 * Gives each list row a view type code: HEADER 0 for the header, ITEM 1 for records.
 */
package com.talbebex.android.ui.screens.participation.list.provider

interface ProviderParticipationInformationListAdapterItem {
    val typeProviderParticipationInformationListAdapterItem: Int

    companion object {
        const val HEADER: Int = 0
        const val ITEM: Int = 1
    }
}
