/*
 * Converts feed entries and their comments from API DTOs into FeedModel and FeedCommentModel,
 * requiring only each DTO's id and defaulting other missing values.
 */
package com.talbebex.android.domain.mappers

import com.talbebex.android.data.api.dto.v2.FeedCommentDto
import com.talbebex.android.data.api.dto.v2.FeedDto
import com.talbebex.android.domain.models.feed.FeedCommentModel
import com.talbebex.android.domain.models.feed.FeedModel

class FeedMapper {

    fun mapToFeedModel(feedDto: FeedDto): FeedModel {
        // Nested author, user, gym and event objects are reduced to their ids, so an entry with no
        // feedGymProfile stores 0L in that position.
        return FeedModel(
            feedDto.id!!,
            feedDto.gcStatus ?: 0,
            feedDto.feedType ?: 0,
            feedDto.postType ?: 0,
            feedDto.posted ?: 0L,
            feedDto.postText ?: "",
            feedDto.scope ?: 0,
            feedDto.picture ?: "",
            feedDto.userText ?: "",
            feedDto.authorProfile?.id ?: 0L,
            feedDto.feedUserProfile?.id ?: 0L,
            feedDto.feedGymProfile?.id ?: 0L,
            feedDto.updated ?: 0L,
            feedDto.objectType ?: 0,
            feedDto.objectUserProfile?.id ?: 0,
            feedDto.objectGymProfile?.id ?: 0,
            feedDto.objectEventItem?.id ?: 0
        )
    }

    /**
     * The feed id comes from the caller, tying the comment to its entry; posted is converted to
     * Long before defaulting to 0L.
     */
    fun mapToFeedCommentModel(feedId: Long, feedCommentDto: FeedCommentDto): FeedCommentModel {
        return FeedCommentModel(
            feedCommentDto.id!!,
            feedId,
            feedCommentDto.gcStatus ?: 0,
            feedCommentDto.authorId ?: 0,
            feedCommentDto.posted?.toLong() ?: 0L,
            feedCommentDto.text ?: ""
        )
    }
}
