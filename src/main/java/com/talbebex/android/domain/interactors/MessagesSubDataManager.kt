/*
 * Declares messaging: conversations, the unread count and one conversation's messages are
 * Observables. Every send or mark-read call is a Completable with no payload.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.domain.data_models.MessageDataModel
import io.reactivex.Completable
import io.reactivex.Observable

interface MessagesSubDataManager {
    fun observeConversations(): Observable<List<MessageDataModel>>
    fun observeUnReadMessageCount(): Observable<Int>
    /**
     * A conversation is addressed by three ids together, sender, recipient and provider.
     * markConversationAsRead takes the same three in the same order.
     */
    fun observeConversationMessages(senderId: Long, recipientId: Long, providerId: Long): Observable<List<MessageDataModel>>
    fun requestConversations(): Completable
    fun sendMessageAsUserToProvider(providerId: Long, messageText: String): Completable
    fun sendMessageAsAdminToUser(recipientId: Long, messageText: String, providerId: Long): Completable
    fun markConversationAsRead(senderId: Long, recipientId: Long, providerId: Long): Completable
    fun sendMessageAsUserToUser(recipientId: Long, messageText: String): Completable
    fun sendMessageToEventAttendeesUsers(eventId: Long, text: String): Completable
}
