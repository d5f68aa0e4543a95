/*
 * Caches feed items, readable as a capped Flowable, a single item, or a blocking read by id.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.feed.FeedModel
import io.reactivex.Flowable

@Dao
interface FeedDao : BaseDao<FeedModel> {
    /**
     * With no ORDER BY, SQLite decides which rows fall within the limit; a negative limit returns
     * every row.
     */
    @Query("SELECT * FROM FeedModel LIMIT :limit")
    fun observeFeedPages(limit: Int): Flowable<List<FeedModel>>

    @Query("SELECT * FROM FeedModel WHERE id = :id")
    fun observeFeedItem(id: Long): Flowable<List<FeedModel>>

    @Transaction
    @Query("SELECT * FROM FeedModel WHERE id = :id")
    fun getFeedById(id: Long): FeedModel?

    @Query("DELETE FROM FeedModel WHERE id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM FeedModel")
    fun deleteAll()
}
