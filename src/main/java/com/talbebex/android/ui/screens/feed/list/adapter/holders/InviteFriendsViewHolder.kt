/*
 * Shows a feed entry as an invite card, with post text as title and user text as message, and
 * passes the entry to a callback when the card is tapped.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.holders

import android.view.ViewGroup
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.FeedEntryDataModel

class InviteFriendsViewHolder(parent: ViewGroup, val onInviteCardClicked: (FeedEntryDataModel) -> Unit) : CoreAdapter.ViewHolder<FeedEntryDataModel>(R.layout.post_type_talbebex_invite_friends, parent) {

    val tvTitle by lazy{
        itemView.findViewById(R.id.post_invite_tv_title) as TextView
    }
    val tvMessage by lazy{
        itemView.findViewById(R.id.post_invite_tv_message) as TextView
    }

    override fun show(data: FeedEntryDataModel, position: Int, totalSize: Int) {
        init(data)
    }

    fun init(feed: FeedEntryDataModel) {
        tvTitle.text = feed.postText
        tvMessage.text = feed.userText
        // Set anew on each bind so a recycled holder reports the entry it currently shows.
        itemView.setOnClickListener { onInviteCardClicked(feed) }
    }
}
