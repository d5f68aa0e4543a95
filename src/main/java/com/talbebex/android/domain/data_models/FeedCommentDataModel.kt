/*
 * Wraps a feed comment as a comment-type row of the feed item details list. It converts the posted
 * time to milliseconds and exposes the author's profile as a stream looked up by author id.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.feed.FeedCommentModel
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsAdapterItem
import io.reactivex.Observable

class FeedCommentDataModel(private val feedCommentModel: FeedCommentModel) : DataModel, FeedItemDetailsAdapterItem {

    override val typeFeedItemDetailsAdapterItem: Int get() = FeedItemDetailsAdapterItem.COMMENT

    val id get() = feedCommentModel.id
    val text get() = feedCommentModel.text
    val authorId get() = feedCommentModel.authorId

    val posted: Long get() {
        // convert to ms
        return feedCommentModel.posted * 1000
    }

    /**
     * Each access starts a new profile observation.
     */
    val author: Observable<Optional<UserProfileDataModel>> get() {
        return dataManager().observeUserProfile(authorId)
    }

}
