/*
 * Room entity for one comment on a feed post, linked by feedId, exposing gcStatus through the
 * GCStatus.Status interface.
 */
package com.talbebex.android.domain.models.feed

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talbebex.android.domain.models.GCStatus

@Entity
class FeedCommentModel (
            @PrimaryKey val id: Long,
            val feedId: Long,
            override val gcStatus: Int,
            val authorId: Long,
            val posted: Long,
            val text: String
):GCStatus.Status
