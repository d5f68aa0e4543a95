/*
 * Defines the row type constants the adapter uses to choose between header and record layouts.
 */
package com.talbebex.android.ui.screens.main.my_profile.participation.list

interface UserParticipationInformationListAdapterItem {
    val typeUserParticipationInformationListAdapterItem: Int
    
    companion object {
        const val HEADER = 0
        const val ITEM = 1
    }
}
