/*
 * Declares what the conversation list screen can be told to do. By default each call is kept as
 * latest-only state for replay, while the two navigation calls run once.
 */
package com.talbebex.android.ui.screens.messages.list

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.MessageDataModel
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ConversationsView : BaseView, ProgressView {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCreateNewMessages()

    /**
     * Inherits the interface default, so only the latest list is kept for a view that attaches
     * later.
     */
    fun showMessages(conversations: List<MessageDataModel>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showConversationDetailsScreen(conversationPreviewLauncher: ConversationPreviewLauncher)

    fun showPrompt(show: Boolean)
}
