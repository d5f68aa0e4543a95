/*
 * Wraps a follow-state code; any value other than FOLLOW reads as not following.
 */
package com.talbebex.android.domain.data_models

class ProviderProfileNetworkState(private val state: Int) {
    companion object {
        const val FOLLOW = 1
        const val UN_FOLLOW = 2
    }

    val isFollow: Boolean
        get() = state == FOLLOW
}
