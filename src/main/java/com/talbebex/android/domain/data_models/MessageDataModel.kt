/*
 * Wraps a message with its time in milliseconds and a read flag. It adds profile streams for the
 * author, the recipient and the provider, and a stream for the other party relative to the
 * logged-in user.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.messages.MessageModel
import io.reactivex.Observable

class MessageDataModel(val messageModel: MessageModel) : DataModel {

    /**
     * Evaluated once, at construction, from the model's status.
     */
    val isAlreadyRead = status == MessageModel.STATUS_READ

    val id get() = messageModel.id
    val authorId get() = messageModel.authorId
    val recipientId get() = messageModel.recipientId

    val posted: Long get() {
        // convert to ms
        return messageModel.posted * 1000
    }

    val status get() = messageModel.status
    val providerId get() = messageModel.providerId
    val text get() = messageModel.text
    val updated: Long get() = messageModel.updated

    val authorProfile: Observable<Optional<UserProfileDataModel>> get() {
        return dataManager().observeUserProfile(authorId)
    }

    val recipientProfile: Observable<Optional<UserProfileDataModel>> get() {
        return dataManager().observeUserProfile(recipientId)
    }

    val providerProfile: Observable<Optional<ProviderProfileDataModel>> get() {
        return dataManager().observeProviderProfile(providerId)
    }

    /**
     * If the logged-in user wrote the message, this observes the recipient, otherwise the author.
     * The current user is read on each access.
     */
    val interlocutorProfile:  Observable<Optional<UserProfileDataModel>> get() {
        return dataManager().observeUserProfile(if (authorId == dataManager().getCurrentLoginUserId()) recipientId else authorId)
    }

}
