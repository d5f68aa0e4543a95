/*
 * Lists the integer codes a feed row reports through typeFeedAdapterItem; FeedAdapter switches on
 * them to choose the view holder.
 */
package com.talbebex.android.ui.screens.feed.list.adapter

interface FeedAdapterItem {
    companion object {
        const val POST_TYPE_ATTENDING = 1
        const val POST_TYPE_CHECKIN = 2
        const val POST_TYPE_FREEFORM = 3
        const val POST_TYPE_PROMOTE = 4
        const val POST_TYPE_FOOTER = 901

        const val POST_TYPE_GYMATCH_NOTICE = 100
        const val POST_TYPE_GYMATCH_INVITE_FRIENDS = 101
        const val POST_TYPE_GYMATCH_EVENT = 102
        const val POST_TYPE_GYMATCH_PROVIDER = 103
    }

    val typeFeedAdapterItem: Int
}
