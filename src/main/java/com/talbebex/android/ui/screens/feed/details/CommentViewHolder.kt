/*
 * Binds one feed comment into a feed_comment_item row: author name, instructor badge, avatar,
 * relative post time and text, plus an edit icon. Clicks are not handled here but passed on
 * through the constructor callbacks: onUserClicked gets the author profile and onEditComment gets
 * the whole comment.
 */
package com.talbebex.android.ui.screens.feed.details

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.getRelativeTime
import com.talbebex.android.domain.data_models.FeedCommentDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel

class CommentViewHolder(
    viewGroup: ViewGroup,
    val onEditComment: (FeedCommentDataModel) -> Unit,
    val onUserClicked: (UserProfileDataModel) -> Unit,
) : CoreAdapter.ViewHolder<FeedCommentDataModel>(R.layout.feed_comment_item, viewGroup) {

    /**
     * Each view is found with findViewById once, on first access, and then cached for the life of
     * this holder.
     */
    val imageView by lazy { itemView.findViewById<ImageView>(R.id.comment_author_image) }
    val editImageView by lazy { itemView.findViewById<ImageView>(R.id.comment_iv_edit) }
    val authorNameTextView by lazy { itemView.findViewById<TextView>(R.id.comment_tv_author_name) }
    val authorProTextView by lazy { itemView.findViewById<View>(R.id.comment_tv_author_pro) }
    val authorTimeTextView by lazy { itemView.findViewById<TextView>(R.id.comment_tv_time) }
    val commentTextView by lazy { itemView.findViewById<TextView>(R.id.comment_tv_author_text) }
    val topLineView by lazy { itemView.findViewById<View>(R.id.comment_top_line) }

    override fun show(data: FeedCommentDataModel, position: Int, totalSize: Int) {
        // Holders are reused, so the previous row's avatar listener is cleared first; when the
        // author block below does not run, the avatar stays unclickable instead of opening another
        // user.
        imageView.setOnClickListener(null)
        data.author.doIfPresent { user ->
            authorNameTextView.text = user.fullName
            authorProTextView.visible(user.isInstructor)
            user.image.prepare().into(imageView)
            imageView.setOnClickListener {
                onUserClicked(user)
            }
        }.bindSubscribe()

        authorTimeTextView.text = DateUtils.createFrom(data.posted).getRelativeTime()
        commentTextView.text = data.text
        val authorId = data.authorId
        val currentUserId = data.dataManager().currentLoginUserId
        // The edit icon appears only when the IDs match, so a comment by user 42 shows it only
        // while user 42 is logged in.
        editImageView.visible(authorId == currentUserId)
        topLineView.visible(position == 0)
        editImageView.setOnClickListener { onEditComment(data) }
    }
}
