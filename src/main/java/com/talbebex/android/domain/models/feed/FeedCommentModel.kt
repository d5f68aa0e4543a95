package com.talbebex.android.domain.models.feed

import com.talbebex.android.domain.models.GCStatus

/**
 * Implements GCStatus.Status through the overridden gcStatus property.
 */
class FeedCommentModel (
            val id: Long,
            val feedId: Long,
            override val gcStatus: Int,
            val authorId: Long,
            val posted: Long,
            val text: String
):GCStatus.Status
