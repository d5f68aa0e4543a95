/*
 * Shows a tappable comment count for a feed entry, or hides the whole section when there are no
 * comments.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.sections

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talbebex.android.R
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class CommentSection(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {
	val tvComment: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.post_tv_comments_count) }
	// Own JVM name so the getter does not collide with View.getRootView()
	@get:JvmName("getRootView_2")
	val rootView: CommentSection by lazy { findViewById<CommentSection>(R.id.section_comment_root) }

	fun init(commentsCount: Int, feedEntryDataModel: FeedEntryDataModel ,onCommentClick: (FeedEntryDataModel) -> Unit) {
		// A zero or negative count hides the section, and the click listener is attached only when
		// the section is visible.
		if (commentsCount > 0) {
			rootView.visibility = VISIBLE
			setCommentsCount(commentsCount)
			rootView.setOnClickListener { onCommentClick(feedEntryDataModel) }
		} else {
			rootView.visibility = GONE
		}
	}

	private fun setCommentsCount(commentsCount: Int) {
		// The plural label is used only above one: a count of 1 gives "1" plus feed_comment, while
		// 3 gives "3" plus feed_comments.
		tvComment.text = "${commentsCount} ${if (commentsCount > 1) context.getString(R.string.feed_comments) else context.getString(R.string.feed_comment)}"
	}
}
