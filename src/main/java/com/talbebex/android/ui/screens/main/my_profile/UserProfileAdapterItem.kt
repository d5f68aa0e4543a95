/*
 * Gives each profile list item a view-type code; HEADER is 1.
 */
package com.talbebex.android.ui.screens.main.my_profile

interface UserProfileAdapterItem {

    val myProfileAdapterType: Int

    companion object {
        const val HEADER = 1
    }
}
