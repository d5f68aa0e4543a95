/*
 * Keeps the local message store in step with the messaging API and exposes it as Rx streams for
 * the UI. Reads come from DatabaseHelper observables. Writes go through ApiHelper, and any
 * messages the server returns are saved with SaveEntityHelper, so open database observers pick
 * them up. requestConversations does an incremental sync from a last-update time kept in
 * PreferenceHelper, and markConversationAsRead runs that sync after its mark request. Chains are
 * given worker and ui executors through scheduleOn.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.toOptional
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.checkResponseOnError
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.request.MessageAttendeesBody
import com.talbebex.android.data.api.request.MessageRequestWrapper
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.data_models.MessageDataModel
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.MessagesSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.messages.MessageModel
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Calendar
import java.util.HashMap

class MessagesSubDataManagerImpl(
        val databaseHelper: DatabaseHelper,
        val apiHelper: ApiHelper,
        val saveEntityHelper: SaveEntityHelper,
        val errorMapper: ErrorMapper,
        val preferenceHelper: PreferenceHelper,
        val threadsExecutors: ThreadsExecutors,
        val currentLoginUserProvider: CurrentLoginUserProvider)
    : MessagesSubDataManager {

    override fun observeUnReadMessageCount(): Observable<Int> {
        // switchMap drops the count stream of the previous login user whenever a new id is
        // emitted. The admin provider list is read once, with blockingFirst and an empty default,
        // so provider ids stay fixed until the login user emits again.
        return currentLoginUserProvider.observeLoginUser().switchMap { id ->
            val providerIds = databaseHelper
                    .observeAdminProviders(id)
                    .blockingFirst(emptyList())
                    .map { it.providerId }

            databaseHelper.observeUnReadMessageCount(id, providerIds)
        }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun observeConversations(): Observable<List<MessageDataModel>> {
        return databaseHelper.observeConversations()
                .map { models ->
                    val currentUserId = currentLoginUserProvider.getLoginUserId()
                    // Collapses all messages into one entry per conversation, keeping only the
                    // latest message of each.
                    val conversationsMap = HashMap<String, MessageModel>(models.size)
                    for (m in models) {
                        // Provider threads end in "p" and are keyed by the non-provider user,
                        // which is the author when recipientId is 0. Direct threads end in "g" and
                        // put the current user first, so both directions share a key. For current
                        // user 5, messages 5→9 and 9→5 both map to "5u9g". Provider 3 messages
                        // from 7 with recipient 0, and replies to 7, both map to "7u3p".
                        val conversationKey = when {
                            m.providerId != 0L -> if (m.recipientId == 0L) {
                                "${m.authorId}u${m.providerId}p"
                            } else {
                                "${m.recipientId}u${m.providerId}p"
                            }
                            m.authorId == currentUserId -> "${m.authorId}u${m.recipientId}g"
                            else -> "${m.recipientId}u${m.authorId}g"
                        }
                        val otherMessage = conversationsMap[conversationKey]
                        // an unread incoming message keeps the conversation unread
                        val status = when {
                            // Otherwise the message takes the status already stored for its
                            // conversation, or read when it is the first message seen for that
                            // key.
                            m.status == MessageModel.STATUS_UREAD && (
                                    m.recipientId == currentUserId ||
                                            (m.providerId != 0L && m.recipientId == 0L && m.authorId != currentUserId)) -> MessageModel.STATUS_UREAD
                            else -> otherMessage?.status ?: MessageModel.STATUS_READ
                        }

                        // This changes the model object the database stream emitted.
                        m.status = status

                        when {
                            otherMessage == null -> {
                                conversationsMap[conversationKey] = m
                            }
                            // The newer message replaces the stored one and carries the merged
                            // status with it. With equal posted values the one seen first stays.
                            otherMessage.posted < m.posted -> {
                                conversationsMap[conversationKey] = m
                            }
                        }
                    }

                    // Newest conversation first. The next map unwraps the Optional with an empty
                    // list as the default.
                    conversationsMap.values.toList().sortedByDescending { it.posted }.toOptional()
                }.map {
                    it.getOrDefault(emptyList()).map {
                        MessageDataModel(it)
                    }
                }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun requestConversations(): Completable {
        return getLastConversationsUpdateTimestampInMillis()
                .flatMap {
                    // The stored time is in milliseconds, so 90500 becomes 90. When ifNull gives
                    // null, 0 is sent.
                    apiHelper.getAllUserMessages(it.ifNull?.let { it / 1000 } ?: 0) // we need to convert to seconds
                }
                .doOnSuccess { response ->
                    saveEntityHelper.saveListInTransaction(response.messages) {
                        saveEntityHelper.saveMessage(it)
                    }
                }
                .flatMapCompletable {
                    // The new mark is the device clock after the save, not a server time. It is
                    // written only when the fetch and save succeeded.
                    updateLastConversationsUpdateTimestampInMillis(Calendar.getInstance().timeInMillis)
                }.handleErrors(errorMapper)
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun observeConversationMessages(
            authorId: Long,
            recipientId: Long,
            providerId: Long): Observable<List<MessageDataModel>> {
        return databaseHelper.observeConversationMessages(authorId, recipientId, providerId)
                .map { it.map { MessageDataModel(it) } }
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun sendMessageAsUserToUser(recipientId: Long, messageText: String): Completable {
        // Type "user" with provider 0 sends a plain user-to-user message.
        return sendMessage(
                "user",
                recipientId,
                messageText,
                0L
        ).scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun sendMessageAsAdminToUser(recipientId: Long, messageText: String, providerId: Long): Completable {
        // Same endpoint and type as a user message, but the provider id goes in the body.
        return sendMessage(
                "user",
                recipientId,
                messageText,
                providerId
        ).scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun sendMessageAsUserToProvider(recipientProvider: Long, text: String): Completable {
        // Type "gym" sends to a provider, so the id here is a provider id.
        return sendMessage(
                "gym",
                recipientProvider,
                text,
                0L
        ).scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun markConversationAsRead(authorId: Long, recipientId: Long, providerId: Long): Completable {
        // Each source is reduced to its first emission, with an empty list as the default, so the
        // zip completes once.
        return Single.zip(
                databaseHelper.observeAdminProviders(currentLoginUserProvider.getLoginUserId()).first(emptyList()),
                databaseHelper.observeConversationMessages(authorId, recipientId, providerId).first(emptyList()),
                BiFunction<List<UserAdminProviderModel>, List<MessageModel>, Pair<List<UserAdminProviderModel>, List<MessageModel>>> { t1, t2 ->
                    t1 to t2
                }).flatMapCompletable {
            // userId is the other party. When a recipient is set and it is the login user, that is
            // the author, otherwise the recipient. With login 5, author 9 and recipient 5 it gives
            // 9. Provider broadcasts with recipient 0 use the author.
            val userId = if (recipientId != 0L) {
                val loginUserId = currentLoginUserProvider.getLoginUserId()
                if (loginUserId == recipientId) authorId else recipientId
            } else {
                authorId
            }

            if (providerId != 0L) {
                val adminProviderIds = it.first.map { it.providerId }
                // An admin of this provider marks the provider's thread with one user. Otherwise
                // the login user marks its own thread with the provider.
                if (adminProviderIds.contains(providerId)) {
                    markMessagesAsRead("gym", providerId, userId)
                } else {
                    markMessagesAsRead("gym", providerId)
                }
            } else {
                // Direct conversations are marked by user id alone.
                markMessagesAsRead("user", userId)
            }
        }.handleErrors(errorMapper, true)
                .andThen(requestConversations())
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun sendMessageToEventAttendeesUsers(eventId: Long, text: String): Completable {
        return apiHelper
                .sendMessageToAttendees(
                        eventId,
                        MessageAttendeesBody(text)
                ).doOnSuccess { wrapper ->
                    saveEntityHelper.saveListInTransaction(wrapper.messages ?: emptyList()) {
                        saveEntityHelper.saveMessage(it)
                    }
                }.handleErrors(errorMapper, true)
                .ignoreElement()
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Shared path for the three send methods. The returned message, if any, is saved so the
     * conversation stream shows it.
     */
    private fun sendMessage(type: String,
                            recipientId: Long,
                            text: String,
                            providerId: Long): Completable {
        return apiHelper.sendMessage(
                type,
                recipientId,
                MessageRequestWrapper(providerId, text)
        ).doOnSuccess {
            it.message?.let{
                saveEntityHelper.saveMessage(it)
            }
        }.ignoreElement()
                .handleErrors(errorMapper, true)
    }

    /**
     * A null userId selects the two-argument API call. A given userId narrows the mark to that
     * user.
     */
    private fun markMessagesAsRead(recipientType: String, recipientId: Long, userId: Long? = null): Completable {
        val request = when {
            userId != null -> apiHelper.markMessageAsRead(recipientType, recipientId, userId)
            else -> apiHelper.markMessageAsRead(recipientType, recipientId)
        }

        // Error checking runs on the response before its body is dropped.
        return request.checkResponseOnError()
                .ignoreElement()
    }

    private fun getLastConversationsUpdateTimestampInMillis(): Single<Optional<Long>> {
        // The preference is read at subscription, not at call time. A stored 0 means no sync has
        // finished yet and is emitted as an empty Optional.
        return Single.create { emitter ->
            val lastTimestamp = preferenceHelper.get(LAST_UPDATE_DATE, 0L)
            if (lastTimestamp == 0L) {
                emitter.onSuccess(Optional.empty())
            } else {
                emitter.onSuccess(lastTimestamp.toOptional())
            }
        }
    }

    private fun updateLastConversationsUpdateTimestampInMillis(timestampInMillis: Long): Completable {
        // fromAction defers the write until the Completable is subscribed, which makes it the last
        // step of requestConversations.
        return Completable.fromAction {
            preferenceHelper.save(LAST_UPDATE_DATE, timestampInMillis)
        }
    }

    companion object {
        /**
         * Preference key for the time in milliseconds of the last finished conversation sync.
         */
        const val LAST_UPDATE_DATE = "LAST_UPDATE_DATE"
    }
}
