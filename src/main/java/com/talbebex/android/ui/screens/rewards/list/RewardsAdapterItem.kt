/*
 * Each row item reports HEADER or BODY, which selects its holder.
 */
package com.talbebex.android.ui.screens.rewards.list

interface RewardsAdapterItem {
    companion object {
        const val HEADER = 1
        const val BODY = 2
    }

    val typeRewardsAdapterItem: Int
}
