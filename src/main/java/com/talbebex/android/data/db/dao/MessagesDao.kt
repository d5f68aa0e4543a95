/*
 * Keeps chat messages in Room and builds the queries for conversation lists, single conversations
 * and unread counts. observeConversationMessages builds an id subquery with
 * buildSQLConversationMessagesIds and wraps it in a join. It passes the result to the raw query
 * observeMessages, whose observedEntities makes the stream emit again whenever MessageModel
 * changes.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.talbebex.android.domain.models.messages.MessageModel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class MessagesDao : BaseDao<MessageModel> {

    @RawQuery(observedEntities = [MessageModel::class])
    protected abstract fun markMessagesAsRead(query: SupportSQLiteQuery): Int

    @RawQuery(observedEntities = [MessageModel::class])
    protected abstract fun getUnReadMessagesCountOfConversation(query: SupportSQLiteQuery): Int

    /**
     * For each authorId and providerId pair, the subquery keeps only the row with the largest id.
     * recipientId is not grouped, so one author's messages to different recipients at one provider
     * collapse into one row.
     */
    @Query(
        """
        Select * from MessageModel where id in (Select max(id) as id from MessageModel
          group by authorId , providerId) order by posted desc"""
    )
    abstract fun observeConversations(): Flowable<List<MessageModel>>

    @RawQuery(observedEntities = [MessageModel::class])
    protected abstract fun observeMessages(query: SupportSQLiteQuery): Flowable<List<MessageModel>>

    fun observeConversationMessages(
        authorId: Long, recipientId: Long, providerId: Long
    ): Observable<List<MessageModel>> =
        observeMessages(
            SimpleSQLiteQuery(
                "select * from MessageModel inner join (" +
                        buildSQLConversationMessagesIds(authorId, recipientId, providerId) +
                        ") as mess on mess.id = MessageModel.id order by posted asc"
            )
        ).toObservable()

    private fun buildSQLConversationMessagesIds(authorId: Long, recipientId: Long, providerId: Long): String =
        with(StringBuilder("select d.id from MessageModel as d")) {
            // Example with providerId 5 and recipientId 0: rows by authorId to recipient 0, plus
            // rows by any author to recipient authorId. With providerId 0, rows go in either
            // direction between the two ids.
            if (providerId != 0L) {
                if (recipientId == 0L)
                    // "like '%'" matches any non-null authorId. The ids are Long values, so only
                    // digits and a minus sign enter the SQL text.
                    append(" where (d.authorId=" + authorId + " AND d.recipientId=0 AND d.providerId=" + providerId + ") OR ((d.authorId like '%') AND d.recipientId=" + authorId + " AND d.providerId=" + providerId + ")")
                else
                    append(" where ((d.authorId like '%') AND d.recipientId=" + recipientId + " AND d.providerId=" + providerId + ") OR ((d.authorId=" + recipientId + ") AND d.recipientId=0 AND d.providerId=" + providerId + ")")
            } else
                append(" where ((d.authorId=" + authorId + ") AND d.recipientId=" + recipientId + " AND d.providerId=" + providerId + ") OR ((d.authorId=" + recipientId + ") AND d.recipientId=" + authorId + " AND d.providerId=" + providerId + ")")
            append(" ORDER BY d.posted desc ")
        }.toString()

    @Query("SELECT * from MessageModel where id in (:ids) order by posted asc")
    abstract fun getMessagesByIds(ids: List<Long>): Single<List<MessageModel>>

    @Query("DELETE FROM MessageModel")
    abstract fun deleteAll()

    /**
     * Counts status 0 rows the user did not write that are sent to the user or to any provider in
     * adminProviders.
     */
    @Query("select Count() from MessageModel where status=0 AND authorId!=:userId AND (recipientId=:userId OR providerId in (:adminProviders))")
    abstract fun observeUnReadMessageCount(userId: Long, adminProviders: List<Long>): Flowable<Int>
}
