/*
 * Loads and shows the conversation list. A throttled trigger asks the data manager to reload
 * conversations from the server. Each view attach subscribes to the stored conversations and
 * pushes them, with the prompt visibility, into the view state. The trigger subject starts with a
 * value, so the first reload runs as soon as the presenter is built.
 */
package com.talbebex.android.ui.screens.messages.list

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.MessageDataModel
import com.talbebex.android.domain.interactors.PromptSubDataManager
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import moxy.InjectViewState

@InjectViewState
class ConversationsPresenter : BasePresenter<ConversationsView>() {

    val refetchData = BehaviorSubject.createDefault(0)

    init {
        viewState.showProgress(true)

        // refetch conversations from server at most once per minute
        refetchData
            .throttleFirst(1, TimeUnit.MINUTES)
            .doOnNext {
                dataManager.requestConversations()
                    .subscribe({ }, { })
            }.bindSubscribe()
    }

    override fun attachView(view: ConversationsView?) {
        super.attachView(view)

        dataManager.observeConversations()
            .updatingDebounce()
            .doOnNext { messages ->
                viewState.showProgress(false)

                with(viewState) {
                    showMessages(messages)

                    // prompt type 3 is the messages board prompt
                    val isNeedToShowPrompt =
                        dataManager.isPromptEnabled(PromptSubDataManager.MESSAGES_BOARD).blockingGet()
                    // The prompt shows only when its flag is set and the list is empty, and
                    // blockingGet waits for that flag on the emitting thread.
                    showPrompt(isNeedToShowPrompt && messages.isEmpty())
                }
            }.bindAttachedSubscribe()
    }

    fun onCreateNewConversation() {
        viewState.showCreateNewMessages()
    }

    fun onConversationClicked(item: MessageDataModel) {
        viewState.showConversationDetailsScreen(
            ConversationPreviewLauncher(item.authorId, item.recipientId, item.providerId)
        )
    }

    override fun refetchData() {
        refetchData.onNext(0)
    }

    fun onCloseBoarding() {
        dataManager.enablePrompt(false, PromptSubDataManager.MESSAGES_BOARD)
            .subscribe({ }, { })

        viewState.showPrompt(false)
    }
}
