/*
 * Binds a notice entry to a user-style header that shows the Talbebex image in place of an avatar,
 * with the entry's post text as its title and its posted time as the date.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.holders

import android.view.View
import android.view.ViewGroup

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.ui.screens.feed.list.adapter.sections.PostSectionUser

class TalbebexNoticeViewHolder(
    parent: ViewGroup
) : CoreAdapter.ViewHolder<FeedEntryDataModel>(
    R.layout.post_type_talbebex_notice,
    parent
) {

    /**
     * Binding depends only on the entry; position and totalSize are not used.
     */
    override fun show(data: FeedEntryDataModel, position: Int, totalSize: Int) {
        init(data)
    }

    val postSection by lazy {
        itemView.findViewById<PostSectionUser>(com.talbebex.android.prod.R.id.post_section_user_root)
    }

    fun init(feed: FeedEntryDataModel) {

        // Notices show the Talbebex image instead of a user avatar. Both visibilities are set so
        // that neither depends on the layout's defaults.
        postSection.userImageView.visibility = View.GONE
        postSection.talbebexImageView.visibility = View.VISIBLE

        postSection.setTitle(feed.postText)
        // The posted value is turned by DateUtils.createFrom into whatever setDate takes, and this
        // is set again on each bind.
        postSection.setDate(DateUtils.createFrom(feed.posted))

    }

}
