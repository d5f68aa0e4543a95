/*
 * Drives the conversation details screen, choosing at construction between an event broadcast
 * thread (nonzero eventId) and a direct or provider conversation. For a conversation it streams
 * messages to the view, marks the thread read once, and makes one snapshot check of whether the
 * user may write. The messages stream also updates threadCreatorUserId and
 * threadCreatorRecipientId, which onSendClicked later reads to pick a provider send path.
 * onSendClicked picks among event, user-to-user, admin-to-user and user-to-provider sends, putting
 * the typed text back into the input whenever a send errors.
 */
package com.talbebex.android.ui.screens.messages.details

import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserPermissionsDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.exceptions.MessageException
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import moxy.InjectViewState

@InjectViewState
class ConversationDetailsPresenter(val conversationPreviewLauncher: ConversationPreviewLauncher) : BasePresenter<ConversationDetailsView>() {

    /**
     * Starts as the logged-in user and is overwritten with the first message's author on every
     * emission of the message list.
     */
    var threadCreatorUserId = 0L
    /**
     * Stays 0 until a message arrives, and 0 together with the current user as creator is what
     * allows a user-to-provider send.
     */
    var threadCreatorRecipientId = 0L

    init {
        threadCreatorUserId = dataManager.getCurrentLoginUserId()
        // Input starts disabled with the normal placeholder until the access check below decides
        // otherwise.
        viewState.showProgress(show = true)
        viewState.setCanSendMessage(false, getHintForInput(true, ""))
        // Event threads load no messages, so progress is hidden and input enabled at once.
        if (conversationPreviewLauncher.eventId != 0L) {
            viewState.showProgress(show = false)
            viewState.setCanSendMessage(true, getHintForInput(true, ""))
            // The subtitle is set only if the event's first emission holds a value.
            bindSubscribe(dataManager.observeEvent(conversationPreviewLauncher.eventId).firstOptional()
                    .doIfPresent {
                        viewState.showSubTitle(it.title)
                    })
        } else {
            bindSubscribe(dataManager.observeConversationMessages(
                    conversationPreviewLauncher.authorId,
                    conversationPreviewLauncher.recipientId,
                    conversationPreviewLauncher.providerId
            ).doOnNext { messages ->
                messages.firstOrNull()?.let {
                    threadCreatorUserId = it.authorId
                    threadCreatorRecipientId = it.recipientId
                }
                viewState.showMessages(messages)
                viewState.showProgress(show = false)
            })

            observeConversationDetails()

            bindSubscribe(dataManager.markConversationAsRead(
                    conversationPreviewLauncher.authorId,
                    conversationPreviewLauncher.recipientId,
                    conversationPreviewLauncher.providerId
            ))
        }
    }

    /**
     * Returns the other party. With current user 5, author 7 and recipient 5, it gives 7; with
     * current user 7 it gives 5.
     */
    fun getRecipientId(): Long {
        return if (dataManager.getCurrentLoginUserId() == conversationPreviewLauncher.recipientId) {
            conversationPreviewLauncher.authorId
        } else {
            conversationPreviewLauncher.recipientId
        }

    }

    fun onSendClicked(text: String) {
        // Offline sends leave the input untouched.
        if (!checkInternetConnections()) {
            return
        }
        // Input is cleared before sending; every path puts the text back on error.
        viewState.setSendInput("")
        if (conversationPreviewLauncher.eventId != 0L) {
            // Progress is hidden again only on error, since success closes the screen.
            viewState.showProgress(show = true)
            bindSubscribe(dataManager
                    .sendMessageToEventAttendeesUsers(conversationPreviewLauncher.eventId, text)
                    .doOnError {
                        viewState.showProgress(show = false)
                        viewState.setSendInput(text)
                    }
                    .doOnComplete {
                        // The screen closes only once the message has been sent.
                        viewState.closeWithSuccess()
                    })
        } else {
            // A zero providerId means a plain user-to-user thread, sent with no progress
            // indicator.
            if (conversationPreviewLauncher.providerId == 0L) {
                bindSubscribe(dataManager.sendMessageAsUserToUser(getRecipientId(), text)
                        .doOnError {
                            viewState.setSendInput(text)
                        })
            } else {
                // first(emptyList()) takes one snapshot of the user's trainer providers; an empty
                // snapshot makes the user a non-admin.
                bindSubscribe(dataManager
                        .observeTrainerProviders(dataManager.getCurrentLoginUserId())
                        .first(emptyList())
                        .flatMapCompletable { trainers ->
                            val currentUserProviderIds = trainers.map {
                                it.id
                            }
                            // Admin when the thread's provider is one the current user trains for.
                            val isAdminScenario = currentUserProviderIds.contains(conversationPreviewLauncher.providerId)
                            when {
                                isAdminScenario -> {
                                    val userId = when {
                                        // A zero recipientId means the thread was addressed to the
                                        // provider, so the admin replies to its author.
                                        conversationPreviewLauncher.recipientId == 0L -> conversationPreviewLauncher.authorId
                                        else -> conversationPreviewLauncher.recipientId
                                    }
                                    dataManager
                                            .sendMessageAsAdminToUser(
                                                    userId,
                                                    text,
                                                    conversationPreviewLauncher.providerId
                                            )
                                }
                                // With current user 5, creator 5 and recipient 0, or creator 9 and
                                // recipient 5, the message goes to the provider. Creator 5 with
                                // recipient 9 falls to permission_denied.
                                !isAdminScenario &&
                                        (dataManager.getCurrentLoginUserId() == threadCreatorUserId &&
                                                threadCreatorRecipientId == 0L
                                                || (dataManager.getCurrentLoginUserId() == threadCreatorRecipientId && threadCreatorUserId != dataManager.getCurrentLoginUserId()
                                                && conversationPreviewLauncher.providerId != 0L)) -> dataManager
                                        .sendMessageAsUserToProvider(
                                                conversationPreviewLauncher.providerId,
                                                text
                                        )
                                else -> Completable.error(MessageException(R.string.permission_denied))
                            }
                        }
                        .doOnError {
                            // Also restores text for the permission_denied error raised in the
                            // when above.
                            viewState.setSendInput(text)
                        })
            }
        }
    }

    /**
     * Runs once on first snapshots, and the zip result true is only there to complete the Single.
     */
    private fun observeConversationDetails() {
        if (conversationPreviewLauncher.providerId != 0L) {
            // If the permissions stream ends without a value, firstOrError fails the zip and
            // neither the input state nor the subtitle is updated.
            bindSubscribe(Single.zip(dataManager.observeUserProviders(dataManager.getCurrentLoginUserId()).first(emptyList()),
                    dataManager.observeUserPermissions(dataManager.getCurrentLoginUserId()).firstOrError(),
                    dataManager.observeProviderProfile(conversationPreviewLauncher.providerId).firstOptional(),
                    Function3 { userProviders: List<ProviderProfileDataModel>, userPermissions: UserPermissionsDataModel, provider: Optional<ProviderProfileDataModel> ->
                        val providerPermission = userPermissions.providerPermissionsDataModel.find {
                            it.providerId == conversationPreviewLauncher.providerId
                        }
                        // Being in the sender network only means the permissions list has an entry
                        // for this provider.
                        val userInSenderNetwork = providerPermission != null
                        // Decisive only when an entry exists. An entry lacking "directMessage"
                        // yields false below, while no entry yields true regardless.
                        val hasPermission = userPermissions.hasPermission(conversationPreviewLauncher.providerId, "directMessage")
                        val providerName = provider.map {
                            it.name
                        }.getOrDefault("")
                        // Messaging is only restricted when the provider is known but the permission is missing
                        val canSendMessage = userInSenderNetwork && hasPermission || !userInSenderNetwork
                        viewState.setCanSendMessage(canSendMessage, getHintForInput(canSendMessage, providerName))
                        // A missing provider profile gives an empty name here and in the disabled
                        // hint.
                        viewState.showSubTitle(String.format(application.getString(R.string.with), providerName))
                        true
                    }))
        } else {
            // Direct threads are writable only when the other party is among the current user's
            // friends.
            bindSubscribe(Single.zip(dataManager
                    .observeUserNetwork(dataManager.getCurrentLoginUserId(), UserNetworkDataModel.STATE_FRIENDS)
                    .first(emptyList()),
                    dataManager.observeUserProfile(getRecipientId()).firstOptional(),
                    BiFunction { userNetwork: List<UserNetworkDataModel>, userProfile: Optional<UserProfileDataModel> ->
                        val userProfileIdsInNetwork = userNetwork.map {
                            it.userProfileDataModel.id
                        }
                        // A missing profile is looked up as id 0, which counts only if some friend
                        // has id 0.
                        val isUserInNetwork = userProfileIdsInNetwork.contains(userProfile.getIfNull()?.id ?: 0L)
                        val userName = userProfile.map {
                            it.fullName
                        }.getOrDefault("")
                        viewState.setCanSendMessage(isUserInNetwork, getHintForInput(isUserInNetwork, userName))
                        viewState.showSubTitle(String.format(application.getString(R.string.with), userName))
                        true
                    }))
        }
    }

    /**
     * title is used only in the disabled hint, whose wording depends on whether the thread has a
     * provider.
     */
    private fun getHintForInput(canWriteAMessage: Boolean, title: String): String {
        return if (canWriteAMessage) {
            application.getString(R.string.msg_text_placeholder)
        } else {
            val stringId = if (conversationPreviewLauncher.providerId != 0L) {
                R.string.gym_is_no_longer_in_network
            } else {
                R.string.user_is_no_longer_in_network
            }
            // The name is passed as the format argument of the chosen string resource.
            application.getString(stringId, title)
        }
    }
}
