/*
 * Stores feed comments, read per feed item and deleted by comment ids, by feed item, or all at
 * once.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.feed.FeedCommentModel
import io.reactivex.Flowable

@Dao
interface FeedCommentDao : BaseDao<FeedCommentModel> {
    /**
     * All comments of one feed item, re-emitted on every change to FeedCommentModel.
     */
    @Query("SELECT * FROM FeedCommentModel WHERE feedId = :id")
    fun observeFeedComments(id: Long): Flowable<List<FeedCommentModel>>

    /**
     * Removes only the listed comments; an empty list deletes nothing.
     */
    @Query("DELETE FROM FeedCommentModel WHERE id IN (:ids)")
    fun deleteAllByIds(ids: List<Long>)

    @Query("DELETE FROM FeedCommentModel WHERE feedId = :id")
    fun deleteAllFeedComments(id: Long)

    @Query("DELETE FROM FeedCommentModel")
    fun deleteAll()
}
