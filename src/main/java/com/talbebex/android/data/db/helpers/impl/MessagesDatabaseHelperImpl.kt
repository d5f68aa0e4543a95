/*
 * Delegates message storage to the messages DAO in AppDatabase. It covers single inserts, a
 * one-shot lookup by ids, and live streams of conversations, of one conversation's messages and of
 * the unread count.
 */
package com.talbebex.android.data.db.helpers.impl

import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.data.db.helpers.MessagesDatabaseHelper
import com.talbebex.android.domain.models.messages.MessageModel
import io.reactivex.Observable
import io.reactivex.Single

class MessagesDatabaseHelperImpl(
    val appDatabase: AppDatabase,
) : MessagesDatabaseHelper {

    override fun insert(item: MessageModel) {
        appDatabase.messagesDao.insert(item)
    }

    override fun observeConversations(): Observable<List<MessageModel>> =
        appDatabase.messagesDao.observeConversations().toObservable()

    /**
     * This DAO query already yields an Observable, so it is returned without conversion; the
     * author, recipient and provider ids are passed positionally in that order.
     */
    override fun observeConversationMessages(
        authorId: Long,
        recipientId: Long,
        providerId: Long,
    ): Observable<List<MessageModel>> =
        appDatabase.messagesDao.observeConversationMessages(
            authorId,
            recipientId,
            providerId,
        )

    override fun getMessagesByIds(ids: List<Long>): Single<List<MessageModel>> =
        appDatabase.messagesDao.getMessagesByIds(ids)

    /**
     * The DAO's count stream is converted with toObservable(); how userId and adminProviders
     * combine is decided inside the query.
     */
    override fun observeUnReadMessageCount(
        userId: Long,
        adminProviders: List<Long>,
    ): Observable<Int> =
        appDatabase.messagesDao.observeUnReadMessageCount(userId, adminProviders).toObservable()
}
