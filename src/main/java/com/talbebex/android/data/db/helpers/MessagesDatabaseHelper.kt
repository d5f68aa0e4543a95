/*
 * Exposes local message storage: the conversation list, the messages between an author and a
 * recipient under a provider, an unread count for a user across their admin providers, single
 * inserts and a one-shot lookup by a list of ids.
 */
package com.talbebex.android.data.db.helpers

import com.talbebex.android.domain.models.messages.MessageModel
import io.reactivex.Observable
import io.reactivex.Single

interface MessagesDatabaseHelper {
    fun observeConversations(): Observable<List<MessageModel>>
    fun observeConversationMessages(authorId: Long, recipientId: Long, providerId: Long): Observable<List<MessageModel>>
    fun observeUnReadMessageCount(userId: Long, adminProviders: List<Long>): Observable<Int>
    fun insert(item: MessageModel)

    fun getMessagesByIds(ids: List<Long>): Single<List<MessageModel>>
}
