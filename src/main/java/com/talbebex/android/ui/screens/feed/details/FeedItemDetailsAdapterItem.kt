/*
 * Row kinds for the feed details list, with their type constants.
 */
package com.talbebex.android.ui.screens.feed.details

interface FeedItemDetailsAdapterItem {
    val typeFeedItemDetailsAdapterItem: Int

    companion object {
        const val HEADER = 1
        const val COMMENT = 2
    }
}
