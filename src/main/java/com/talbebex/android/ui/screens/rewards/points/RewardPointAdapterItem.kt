/*
 * Row kinds for the reward points list: a header row or a point row.
 */
package com.talbebex.android.ui.screens.rewards.points

interface RewardPointAdapterItem {
    val typeRewardPointAdapterItem: Int

    companion object {
        const val HEADER = 1
        const val BODY = 2
    }
}
