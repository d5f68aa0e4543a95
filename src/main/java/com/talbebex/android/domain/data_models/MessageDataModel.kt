package com.talbebex.android.domain.data_models

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.messages.MessageModel
import io.reactivex.Observable

class MessageDataModel(val messageModel: MessageModel) : DataModel {

    /**
     * Set once at construction from status 1; later reads of the model do not change it.
     */
    val isAlreadyRead = getStatus() == 1

    fun getId() = messageModel.id
    fun getAuthorId() = messageModel.authorId
    fun getRecipientId() = messageModel.recipientId

    /**
     * Seconds to milliseconds, e.g. 2 becomes 2000.
     */
    fun getPosted(): Long {
        // convert to ms
        return messageModel.posted * 1000
    }

    fun getStatus() = messageModel.status
    fun getProviderId() = messageModel.providerId
    fun getText() = messageModel.text
    fun getUpdated(): Long = messageModel.updated

    fun getAuthorProfile(): Observable<Optional<UserProfileDataModel>> {
        return dataManager().observeUserProfile(getAuthorId())
    }

    fun getRecipientProfile(): Observable<Optional<UserProfileDataModel>> {
        return dataManager().observeUserProfile(getRecipientId())
    }

    fun getProviderProfile(): Observable<Optional<ProviderProfileDataModel>> {
        return dataManager().observeProviderProfile(getProviderId())
    }

    /**
     * Picks the other party in the conversation: the recipient when the current user wrote the
     * message, otherwise the author.
     */
    fun getInterlocutorProfile():  Observable<Optional<UserProfileDataModel>>{
        return dataManager().observeUserProfile(if (getAuthorId() == dataManager().getCurrentLoginUserId()) getRecipientId() else getAuthorId())
    }

}
