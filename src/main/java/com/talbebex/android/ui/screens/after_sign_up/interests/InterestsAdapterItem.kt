/*
 * Tags adapter rows as header or item so the adapter can pick their view type.
 */
package com.talbebex.android.ui.screens.after_sign_up.interests

interface InterestsAdapterItem {

    companion object {
        const val HEADER: Int = 0
        const val ITEM: Int = 1
    }

    val interestsAdapterItemType: Int

}
